/*
 * When the play button fires a change event, gives button feedback and starts a transition, built
 * with ScreenTransition.create(0.75f), from the menu to a new MatchScreen that shares the menu's
 * game.
 */
package com.beltenix.nzfour.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.beltenix.nzfour.transition.ScreenTransition;
import com.beltenix.nzfour.util.UiFeedback;

final class PlayListener extends ChangeListener {
    final MenuScreen menu;

    PlayListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ScreenTransition effect = ScreenTransition.create(0.75f);
        UiFeedback.INSTANCE.onButtonPressed();
        menu.game.startTransition(new MatchScreen(menu.game), effect);
    }
}

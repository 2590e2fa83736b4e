package com.beltenix.nzfour.screen;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.beltenix.nzfour.transition.TransitionEffect;
import com.beltenix.nzfour.util.UiFeedback;

/**
 * Play button handler: gives press feedback, then moves to a new MatchScreen using a 0.75
 * transition effect.
 */
final class PlayListener extends com.badlogic.gdx.scenes.scene2d.b.f {
    final MenuScreen menu;

    PlayListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void changed(com.badlogic.gdx.scenes.scene2d.b.g event, b_2 actor) {
        TransitionEffect effect = TransitionEffect.create(0.75f);
        UiFeedback.INSTANCE.onButtonPressed();
        menu.game.startTransition(new MatchScreen(menu.game), effect);
    }
};

package com.beltenix.nzfour.screen;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.beltenix.nzfour.transition.TransitionEffect;
import com.beltenix.nzfour.util.UiFeedback;

/**
 * Same as the play handler but opens a new RulesScreen; each press builds a new screen instance.
 */
final class RulesListener extends com.badlogic.gdx.scenes.scene2d.b.f {
    final MenuScreen menu;
    RulesListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void changed(com.badlogic.gdx.scenes.scene2d.b.g event, b_2 actor) {
        TransitionEffect effect = TransitionEffect.create(0.75f);
        UiFeedback.INSTANCE.onButtonPressed();
        menu.game.startTransition(new RulesScreen(menu.game), effect);
    }
};

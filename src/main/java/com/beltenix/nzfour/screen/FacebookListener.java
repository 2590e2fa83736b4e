package com.beltenix.nzfour.screen;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.beltenix.nzfour.GameScreen;

/**
 * Opens the page through the GameScreen facebook helper; menu.game must be a GameScreen, or the
 * cast throws.
 */
final class FacebookListener extends com.badlogic.gdx.scenes.scene2d.b.f {
    final MenuScreen menu;

    FacebookListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void changed(com.badlogic.gdx.scenes.scene2d.b.g event, b_2 actor) {
        ((GameScreen) menu.game).facebook.openPage("fb://page/EXAMPLE_PAGE_ID", "https://facebook.com/examplegames");
    }
};

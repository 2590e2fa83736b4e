package com.beltenix.nzfour.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.beltenix.nzfour.GameScreen;

/**
 * Opens the page through the GameScreen's link opener; menu.game must be a GameScreen, or the
 * cast throws.
 */
final class FacebookListener extends ChangeListener {
    final MenuScreen menu;

    FacebookListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ((GameScreen) menu.game).linkOpener.openLink("fb://page/EXAMPLE_PAGE_ID", "https://facebook.com/examplegames");
    }
}

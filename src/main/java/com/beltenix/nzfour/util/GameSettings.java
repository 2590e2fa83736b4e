/*
 * Uses Gdx.app, so load works only once the libGDX application is running; the returned
 * Preferences are not kept.
 */
package com.beltenix.nzfour.util;

import com.badlogic.gdx.Gdx;

/**
 * Opens the game's preferences at start; no setting is read from them yet.
 */
public final class GameSettings {
    public static final GameSettings INSTANCE = new GameSettings();

    private GameSettings() {
    }

    public final void load() {
        Gdx.app.getPreferences("nzfour");
    }
}

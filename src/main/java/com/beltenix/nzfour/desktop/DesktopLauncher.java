/*
 * Desktop entry point: it opens an 800 by 480 window titled NzFour, the screen size the tests
 * assume, and runs the game in it.
 */
package com.beltenix.nzfour.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.beltenix.nzfour.GameScreen;

/**
 * Desktop start. Its LinkOpener does the host's part: it opens the web address.
 */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("NzFour");
        config.setWindowedMode(800, 480);
        // The app link is ignored here; only the web address goes to the system browser.
        new Lwjgl3Application(new GameScreen((appUrl, webUrl) -> Gdx.net.openURI(webUrl)), config);
    }
}

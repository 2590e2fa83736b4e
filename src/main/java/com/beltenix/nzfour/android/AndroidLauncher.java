/*
 * Android entry activity: it runs the game with default libGDX Android settings and hands this
 * activity to SocialLinkOpener, so page links go to the Facebook app when it is installed.
 */
package com.beltenix.nzfour.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.beltenix.nzfour.GameScreen;

/**
 * Android start: the game with a LinkOpener that prefers the Facebook app.
 */
public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new GameScreen(new SocialLinkOpener(this)), config);
    }
}

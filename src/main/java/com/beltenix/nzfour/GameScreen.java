package com.beltenix.nzfour;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.TransitionGame;
import com.beltenix.nzfour.screen.IntroScreen;
import com.beltenix.nzfour.transition.ScreenTransition;
import com.beltenix.nzfour.util.LinkOpener;
import com.beltenix.nzfour.util.GameSettings;

/* 
 * This class is the first game enrty point, it loads the Assets, Skins etc and presents the Intro screen
 */
public final class GameScreen extends TransitionGame {
	
	public LinkOpener linkOpener;

	/**
	 * The link opener is stored as given; create() itself does not read it.
	 */
	public GameScreen(LinkOpener linkOpener) {
		this.linkOpener = linkOpener;
	}

	@Override
	public final void create() {
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		// Assets and settings load before IntroScreen is built, so every asset field is already
		// set when it starts.
		Assets.INSTANCE.load(new AssetManager());
		GameSettings.INSTANCE.load();
        ScreenTransition transition = ScreenTransition.create(1f);
		startTransition(new IntroScreen(this), transition);
	}
}

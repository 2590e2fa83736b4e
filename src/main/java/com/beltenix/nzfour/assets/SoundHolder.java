/*
 * Fetches the game's sound effects by path from an asset manager that must already have finished
 * loading them. Each field keeps a reference to a manager-owned sound, so the sounds are freed
 * when that manager is disposed.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public final class SoundHolder {
	final Assets owner;

	public final Sound cardDrop;
	public final Sound cardFlip;
	public final Sound cardDeal;
	public final Sound roundComplete;
	public final Sound cardReveal;
	public final Sound ouch;
	public final Sound smallWin;
	public final Sound click;
	
	public SoundHolder (Assets owner, AssetManager loader) {
		this.owner = owner;
		// Each path must match one queued by Assets.load, because the manager's get() fails for
		// assets it has not loaded.
		cardDrop = loader.get("sounds/carddrop.wav", Sound.class);
		cardFlip = loader.get("sounds/cardflip.wav", Sound.class);
		cardDeal = loader.get("sounds/carddeal.wav", Sound.class);
		roundComplete = loader.get("sounds/roundcomplete.wav", Sound.class);
		cardReveal = loader.get("sounds/cardreveal.wav", Sound.class);
		ouch = loader.get("sounds/ouch.wav", Sound.class);
		smallWin = loader.get("sounds/smallwin.wav", Sound.class);
		click = loader.get("sounds/click.wav", Sound.class);
	}
}

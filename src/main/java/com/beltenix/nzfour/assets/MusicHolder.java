/*
 * Fetches the background music from an asset manager that must already have loaded
 * "music/bgm.mp3".
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

public final class MusicHolder {
	final Assets owner;
	public final Music music;
	public MusicHolder (Assets owner, AssetManager loader) {
        this.owner = owner;
		this.music = loader.get("music/bgm.mp3", Music.class);
    }
}

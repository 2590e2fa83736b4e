/*
 * Holds the region named by the key plus "_button", for example "transparent" gives
 * "transparent_button", with its owning Assets.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class ButtonImage {
	final Assets owner;
	public final AtlasRegion region;
	
	public ButtonImage(Assets assets, TextureAtlas pack, String nameKey) {
		this.owner = assets;
		this.region = pack.findRegion(nameKey + "_button");
	}

}

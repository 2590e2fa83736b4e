/*
 * Holds the atlas region named "bet", with a reference back to the Assets instance that built it.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class BetImage {
	final Assets owner;
	public final AtlasRegion region;

	public BetImage (Assets owner, TextureAtlas pack) {
		this.owner = owner;
		this.region = pack.findRegion("bet");
	}
}

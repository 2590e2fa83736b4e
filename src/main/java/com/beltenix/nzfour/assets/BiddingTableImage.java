/*
 * Holds the atlas region named "biddingtable", with a reference back to the Assets instance that
 * built it.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class BiddingTableImage {
	final Assets owner;
	public final AtlasRegion region;

	public BiddingTableImage (Assets owner, TextureAtlas atlas) {
		this.owner = owner;
		this.region = atlas.findRegion("biddingtable");
	}
}

/*
 * Holds the atlas region whose name is given as-is, with a reference back to the owning Assets
 * instance.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class ButtonRegion {
	final Assets owner;
	public final AtlasRegion region;

	public ButtonRegion (Assets owner, TextureAtlas atlas, String friendlyName) {
		this.owner = owner;
		this.region = atlas.findRegion(friendlyName);
	}
}

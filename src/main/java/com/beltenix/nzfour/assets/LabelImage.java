/*
 * Holds the atlas region whose name is passed in as text, with a reference to the owning Assets.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class LabelImage {
	final Assets owner;
	public final AtlasRegion region;

	public LabelImage (Assets owner, TextureAtlas pack, String text) {
		this.owner = owner;
		this.region = pack.findRegion(text);
	}
}

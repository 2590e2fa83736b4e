/*
 * Holds the atlas region named by the colour followed by "bar", for example "red" gives "redbar".
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class BarImage {
	final Assets owner;
	public final AtlasRegion region;

	public BarImage (Assets owner, TextureAtlas pack, String color) {
		this.owner = owner;
		this.region = pack.findRegion(color+"bar");
	}
}

/*
 * Holds the atlas region named "message", with a reference back to the Assets instance that built
 * it.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class MessageImage {
	final Assets owner;
	public final AtlasRegion region;

	public MessageImage (Assets owner, TextureAtlas pack) {
		this.owner = owner;
		this.region = pack.findRegion("message");
	}
}

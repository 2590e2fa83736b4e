/*
 * Holds the atlas region named "player" followed by the colour, for example "blue" gives
 * "playerblue".
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class PlayerBar {
	final Assets owner;
	public final AtlasRegion region;

	public PlayerBar (Assets owner, TextureAtlas pack, String color) {
		this.owner = owner;
		this.region = pack.findRegion("player"+color);
	}
}

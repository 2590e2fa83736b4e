/*
 * Holds the atlas region named exactly by the given key; callers add any "card_" prefix
 * themselves.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class CardImage {
	final Assets owner;
	public final AtlasRegion region;

	public CardImage (Assets owner, TextureAtlas atlas, String cardKey) {
		this.owner = owner;
		this.region = atlas.findRegion(cardKey);
	}
}

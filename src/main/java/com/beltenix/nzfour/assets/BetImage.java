package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.z;

/**
 * Built from the play pack using the fixed name "bet".
 */
public final class BetImage {
	final Assets owner;
	public final z region;

	public BetImage (Assets owner, TextureAtlas pack) {
		this.owner = owner;
		this.region = pack.a("bet");
	}
}

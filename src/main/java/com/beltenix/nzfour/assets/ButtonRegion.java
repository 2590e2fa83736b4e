package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.z;

public final class ButtonRegion {
	final Assets owner;
	public final z region;

	/**
	 * friendlyName is used unchanged, for example "dealbutton".
	 */
	public ButtonRegion (Assets owner, TextureAtlas atlas, String friendlyName) {
		this.owner = owner;
		this.region = atlas.a(friendlyName);
	}
}

/*
 * Loads one bitmap font file three times and scales the copies to full, half and quarter size.
 * Each font is a separate instance because scale is kept in the font's own data, so scaling one
 * copy leaves the others unchanged. Every copy's texture gets linear filtering so the scaled-down
 * glyphs are drawn smoothly.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class FontSet {
	final Assets owner;
	
	public final BitmapFont fontLarge;
	public final BitmapFont fontMedium;
	public final BitmapFont fontSmall;

	public FontSet (Assets owner) {
		this.owner = owner;
		this.fontLarge = new BitmapFont(Gdx.files.internal("images/arial-15.fnt"), false);
		this.fontMedium = new BitmapFont(Gdx.files.internal("images/arial-15.fnt"), false);
		this.fontSmall = new BitmapFont(Gdx.files.internal("images/arial-15.fnt"), false);
		this.fontLarge.getData().setScale(1f, 1f);
		this.fontMedium.getData().setScale(.5f, .5f);
		this.fontSmall.getData().setScale(.25f, .25f);
		
		this.fontLarge.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.fontMedium.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.fontSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
}

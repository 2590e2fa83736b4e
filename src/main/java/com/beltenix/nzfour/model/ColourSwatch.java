package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;

public final class ColourSwatch extends Element {
    public String bidName;
    public TextureRegion texture;
    public TextureRegion transparentTexture;
    
    /**
     * bidName and "transparent" must both be keys in buttonImages. Every swatch gets the same
     * transparent overlay region.
     */
    public ColourSwatch(final String bidName) {
        this.bidName = bidName;
        this.texture = Assets.INSTANCE.buttonImages.get(bidName).region;
        this.transparentTexture = Assets.INSTANCE.buttonImages.get("transparent").region;
    }
}

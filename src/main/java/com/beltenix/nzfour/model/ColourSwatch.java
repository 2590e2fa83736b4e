package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.ButtonImage;

public final class ColourSwatch extends Element {
    public String colourName;
    public TextureRegion texture;
    public TextureRegion transparentTexture;
    
    /**
     * colourName and "transparent" must both be keys in buttonImages. Every swatch gets the same
     * transparent overlay region.
     */
    public ColourSwatch(final String colourName) {
        this.colourName = colourName;
        this.texture = Assets.INSTANCE.buttonImages.get(colourName).region;
        this.transparentTexture = Assets.INSTANCE.buttonImages.get("transparent").region;
    }
}

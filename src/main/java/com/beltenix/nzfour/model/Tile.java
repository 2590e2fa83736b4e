/*
 * Background element covering the whole 128 by 80 table from the origin, drawn with the table
 * texture from Assets.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;

public final class Tile extends Element {
    public Tile() {
        size.set(128f, 80f);
        position.set(0f, 0f);
        texture = Assets.INSTANCE.table.region;
    }

    public TextureRegion texture;
}

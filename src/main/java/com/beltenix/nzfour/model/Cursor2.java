package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;

/**
 * Uses the same 128 by 80 values and table texture as Tile, and starts hidden and inactive.
 */
public final class Cursor2 extends Element {
    public Cursor2() {
        size.set(128f, 80f);
        position.set(0f, 0f);
        this.bounds.set(position.x, position.y, size.x, size.y);
        visible = false;
    }
    public boolean visible;
    public boolean active = false;
    public Cursor hitbox = new Cursor();
    public TextureRegion texture = Assets.INSTANCE.table.region;

}

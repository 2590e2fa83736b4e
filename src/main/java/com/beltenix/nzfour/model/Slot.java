package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;

/**
 * Selectable element with normal and hover textures from Assets; bounds are set from its starting
 * position and size.
 */
public final class Slot extends Element {
    public Slot() {
        position.set(32f, 25f);
        size.set(64f, 44f);
        this.bounds.set(position.x, position.y, size.x, size.y);
    }

    public boolean locked = false;
    public Cursor bounds2 = new Cursor();
    public int index;
    public int value;
    public TextureRegion normalTexture = Assets.INSTANCE.biddingTable.region;
    public TextureRegion hoverTexture = Assets.INSTANCE.coinImage.region;
    public boolean selected;
    public TextureRegion icon;
}

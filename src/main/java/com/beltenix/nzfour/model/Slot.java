package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.ae;
import com.beltenix.nzfour.assets.Assets;

/**
 * Selectable element with normal and hover textures from Assets; bounds are set from its starting
 * position and size.
 */
public final class Slot extends Element {
    public Slot() {
        position.a(32f, 25f);
        size.a(64f, 44f);
        this.bounds.set(position.d, position.e, size.d, size.e);
    }

    public boolean locked = false;
    public Cursor bounds2 = new Cursor();
    public int index;
    public int value;
    public ae normalTexture = Assets.INSTANCE.buttonImages.region;
    public ae hoverTexture = Assets.INSTANCE.coinImage.region;
    public boolean selected;
    public ae icon;
}

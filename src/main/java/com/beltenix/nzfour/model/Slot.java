package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;

/**
 * The round's result panel, with its background and coin textures from Assets; bounds are set from
 * its starting position and size.
 */
public final class Slot extends Element {
    public Slot() {
        position.set(32f, 25f);
        size.set(64f, 44f);
        this.bounds.set(position.x, position.y, size.x, size.y);
    }

    public boolean shown = false;
    public Cursor button = new Cursor();
    public int bid;
    public int score;
    public TextureRegion background = Assets.INSTANCE.biddingTable.region;
    public TextureRegion coin = Assets.INSTANCE.coinImage.region;
    public boolean won;
    public TextureRegion icon;
}

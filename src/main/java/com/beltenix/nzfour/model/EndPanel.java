/*
 * A plain holder whose fields the game sets: the tests expect shown and redWon to be set when a
 * count reaches 24, and shown to be cleared when a new match starts.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;

/**
 * The match's end panel. It uses the same 128 by 80 values and table texture as Tile, and starts hidden.
 */
public final class EndPanel extends Element {
    public EndPanel() {
        size.set(128f, 80f);
        position.set(0f, 0f);
        this.bounds.set(position.x, position.y, size.x, size.y);
        redWon = false;
    }
    public boolean redWon;
    public boolean shown = false;
    public Cursor button = new Cursor();
    public TextureRegion texture = Assets.INSTANCE.table.region;

}

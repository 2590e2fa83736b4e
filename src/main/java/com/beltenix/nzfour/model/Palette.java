/*
 * Builds the bidding panel, a 44x44 background at (42, 25) holding seventeen swatches, one for
 * each of the first seventeen Constants.bids entries in order. The swatches are kept in a list for
 * drawing and in a map by bid name. The first sixteen fill a four-by-four grid from the top row
 * down, and the seventeenth is a wide swatch along the bottom. highestBid records the highest bid
 * passed in so far, and visible starts false.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public final class Palette extends Element {
    private HashMap<String, ColourSwatch> swatchesByName;
    public ArrayList<ColourSwatch> swatches;
    public int highestBid;
    public TextureRegion background;
    public boolean visible;
    
    public Palette() {
        this.swatchesByName = new HashMap<>();
        this.swatches = new ArrayList<>();
        this.background = Assets.INSTANCE.biddingTable.region;
        this.position.set(42.0f, 25.0f);
        this.size.set(44.0f, 44.0f);
        this.bounds.set(this.position.x, this.position.y, this.size.x, this.size.y);
        this.layoutSwatches();
        this.visible = false;
    }
    
    private void layoutSwatches() {
        final String[] bids = Constants.bids;
        int n = 0;
        // 4 x 4 grid of swatches, filled from the top row down
        for (int i = 3; i >= 0; --i) {
            for (int j = 0; j < 4; ++j) {
                final ColourSwatch swatch = new ColourSwatch(bids[n]);
                // Each grid swatch is 8.8 by about 7.33 units. x = 42 + j*8.8 + 3 + j, so column 1
                // starts at 54.8.
                swatch.size.x = this.size.x / 5.0f;
                swatch.size.y = this.size.y / 6.0f;
                swatch.position.x = this.position.x + j * swatch.size.x + 3.0f + j;
                // The extra swatch height lifts the grid clear of the wide swatch. Row i = 0 sits
                // at about 34.33 and row i = 3 at about 59.33.
                swatch.position.y = this.position.y + i * swatch.size.y + 2.0f + i + swatch.size.y;
                swatch.bounds.set(swatch.position.x, swatch.position.y, swatch.size.x, swatch.size.y);
                // A repeated bid name would overwrite the map entry but still add a second list
                // entry.
                this.swatchesByName.put(bids[n], swatch);
                this.swatches.add(swatch);
                ++n;
            }
        }
        // wide swatch below the grid
        final ColourSwatch lastSwatch = new ColourSwatch(bids[n]);
        // The wide swatch is 22 by 5.5 at (53, 28), centred in the panel whose middle is x = 64.
        lastSwatch.size.x = this.size.x / 2.0f;
        lastSwatch.size.y = this.size.y / 8.0f;
        lastSwatch.position.x = this.position.x + this.size.x / 4.0f;
        lastSwatch.position.y = this.position.y + 3.0f;
        lastSwatch.bounds.set(lastSwatch.position.x, lastSwatch.position.y, lastSwatch.size.x, lastSwatch.size.y);
        this.swatchesByName.put(bids[n], lastSwatch);
        this.swatches.add(lastSwatch);
    }
    
    /**
     * highestBid only ever rises here, so starting over needs a direct write to the field.
     */
    public final void updateHighest(final int highestBid) {
        if (highestBid > this.highestBid) {
            this.highestBid = highestBid;
        }
    }
}

package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.beltenix.nzfour.assets.Assets;

/**
 * Team status panel: coin background, coloured bar, points with an optional bid, and a count
 * starting at 12.
 */
public final class TeamPanel extends Element {
    public TeamPanel(String name) {
        teamName = name;
        size.set(7f, 7f);
        Assets assets = Assets.INSTANCE;
        background = assets.coinImage.region;
        // Any name other than "BLUE TEAM" gets the red bar and the second position.
        if (name.equals("BLUE TEAM")) {
            position.set(2f, 2f);
            texture = assets.blueBar.region;
        } else {
            position.set(128f - size.x - 11f, 2f);
            texture = assets.redBar.region;
        }
    }

    public int count = 12;
    private TextureRegion background;
    public int bid;
    private int points;
    private String teamName;

    private TextureRegion texture;

    /**
     * Clears bid and points; count is left as it is.
     */
    public final void reset() {
        bid = 0;
        points = 0;
    }

    public final void addCount(int n) {
        count += n;
    }

    public final void draw(SpriteBatch spriteBatch) {
        spriteBatch.draw(background, position.x, position.y, origin.x, origin.y, size.x, size.y, scale.x, scale.y, rotation);
        spriteBatch.draw(texture, position.x, 1f+(position.y+size.y), origin.x, origin.y, 10f+size.x, 2f, scale.x, scale.y, rotation);
        String text;
        // Text is the points, followed by " / bid" only when bid is positive; for example, 14
        // and 3 give "14 / 3".
        if (teamName.equals("RED TEAM")) {
            text = (bid > 0)?" / "+bid:"";
            Assets.INSTANCE.fonts.fontSmall.draw(spriteBatch, String.format("%s%s", points, text),
                    1f+(position.x), 1f+(position.y+size.y)+6f);
        } else {
            text = (bid > 0)?" / "+bid:"";
            Assets.INSTANCE.fonts.fontSmall.draw(spriteBatch, String.format("%s%s", points, text),
                    1f+(position.x), 1f+(position.y+size.y)+6f);
        }
        String countStr = String.valueOf(count);
        // Blue offsets the count text by size.x + 2, any other name by 9.
        float offset = teamName.equals("BLUE TEAM") ? size.x + 2f : 9f;
        Assets.INSTANCE.fonts.fontSmall.draw(spriteBatch, countStr, offset+position.x, position.y+5f);
    }

    public final void addPoints(int n) {
        points += n;
    }
}

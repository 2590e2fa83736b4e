package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.w;
import com.beltenix.nzfour.assets.Assets;

/**
 * Team status panel: coin background, coloured bar, points with an optional bonus, and a count
 * starting at 12.
 */
public final class TeamPanel extends Element {
    public TeamPanel(String name) {
        teamName = name;
        size.a(7f, 7f);
        Assets assets = Assets.INSTANCE;
        background = assets.coinImage.region;
        // Any name other than "BLUE TEAM" gets the red bar and the second position.
        if (name.equals("BLUE TEAM")) {
            position.a(2f, 2f);
            texture = assets.blueBar.region;
        } else {
            position.a(128f - size.d - 11f, 2f);
            texture = assets.redBar.region;
        }
    }

    public int count = 12;
    private ae background;
    public int bonus;
    private int points;
    private String teamName;

    private ae texture;

    /**
     * Clears bonus and points; count is left as it is.
     */
    public final void reset() {
        bonus = 0;
        points = 0;
    }

    public final void addCount(int n) {
        count += n;
    }

    public final void draw(w spriteBatch) {
        spriteBatch.a(background, position.d, position.e, velocity.d, velocity.e, size.d, size.e, scale.d, scale.e, rotation);
        spriteBatch.a(texture, position.d, 1f+(position.e+size.e), velocity.d, velocity.e, 10f+size.d, 2f, scale.d, scale.e, rotation);
        String text;
        // Text is the points, followed by " / bonus" only when bonus is positive; for example, 14
        // and 3 give "14 / 3".
        if (teamName.equals("RED TEAM")) {
            text = (bonus > 0)?" / "+bonus:"";
            Assets.INSTANCE.fonts.points.a(spriteBatch, String.format("%s%s", points, text),
                    1f+(position.d), 1f+(position.e+size.e)+6f);
        } else {
            text = (bonus > 0)?" / "+bonus:"";
            Assets.INSTANCE.fonts.points.a(spriteBatch, String.format("%s%s", points, text),
                    1f+(position.d), 1f+(position.e+size.e)+6f);
        }
        String countStr = String.valueOf(count);
        // Blue offsets the count text by size.d + 2, any other name by 9.
        float offset = teamName.equals("BLUE TEAM") ? size.d + 2f : 9f;
        Assets.INSTANCE.fonts.count.a(spriteBatch, countStr, offset+position.d, position.e+5f);
    }

    public final void addPoints(int n) {
        points += n;
    }
}

/*
 * Static helpers that share one Random across the game.
 */
package com.beltenix.nzfour.util;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * The game's random numbers, the screen to world mapping and the count that a bid puts at stake.
 */
public final class Rng {
    public static final Random random = new Random();

    private Rng() {
    }

    /**
     * unproject scales screen pixels to the camera's world units and flips y, from screen-down to
     * world-up.
     */
    public static Vector2 toWorld(int x, int y, Camera camera) {
        Vector3 point = camera.unproject(new Vector3(x, y, 0));
        return new Vector2(point.x, point.y);
    }

    /** 1 below 200, 2 from 200, 3 from 250. */
    public static int pointsForBid(int bid) {
        // For example 240 fails this test and passes the next one, giving 2; 300 gives 3.
        if (bid >= 250) {
            return 3;
        }
        return bid >= 200 ? 2 : 1;
    }
}

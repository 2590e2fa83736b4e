/*
 * A single shared counter that starts at zero; each begin call adds one and logs the new number,
 * so the first match logs 1.
 */
package com.beltenix.nzfour.util;

import com.badlogic.gdx.Gdx;

/**
 * Counts the matches begun in this run of the game.
 */
public final class MatchSession {
    public static final MatchSession instance = new MatchSession();
    private int matches;

    private MatchSession() {
    }

    public final void begin() {
        matches++;
        Gdx.app.log("MatchSession", "Match " + matches + " begun");
    }
}

/*
 * Numbered from 1 in the order a round runs; the tests show SCORING going back to DEALING, and
 * FINISHED going back to SETUP.
 */
package com.beltenix.nzfour.assets;

/**
 * Plain int constants; GameState.phase holds one of these.
 */
public final class MatchPhase {
    public static final int SETUP = 1;
    public static final int DEALING = 2;
    public static final int BIDDING = 3;
    public static final int PLAYING = 4;
    public static final int SCORING = 5;
    public static final int FINISHED = 6;

    private MatchPhase() {
    }
}

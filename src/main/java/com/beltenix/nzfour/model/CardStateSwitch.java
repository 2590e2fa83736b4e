/*
 * A lookup table with no logic of its own.
 */
package com.beltenix.nzfour.model;

/**
 * MatchScreen's animation case for each CardState, indexed by state - 1; 0 leaves the card
 * where it is.
 */
public final class CardStateSwitch {
    /**
     * For example COLLECTED, which is 6, reads cases[5] and gets 5; a state outside 1 to 9 would
     * fall outside the array.
     */
    public static final int[] cases = {
            0, // DEFAULT
            2, // UNPLACED: the shuffle's bounces
            0, // RESTING
            3, // DEALING
            4, // PLACED
            5, // COLLECTED
            6, // TRUMP
            6, // REVEALED
            7, // RETURNED
    };

    private CardStateSwitch() {
    }
}

/*
 * Each colour has one card of each shape, so the deck holds 4 times 6, which is 24 cards.
 */
package com.beltenix.nzfour.util;

import java.util.Arrays;

/**
 * The deck's colours and shapes, and the bids. A shape's value is both its points and its rank.
 */
public final class Constants {
    public static final String[] colours = {"s", "h", "c", "d"};

    // Highest first; values[i] belongs to shapes[i].
    public static final String[] shapes = {"j", "9", "a", "10", "k", "q"};
    /**
     * One colour sums to 30 + 20 + 11 + 10 + 3 + 2 = 76, so the whole deck is worth 304, the total
     * the tests expect from a full round.
     */
    public static final int[] values = {30, 20, 11, 10, 3, 2};

    // The palette's 17 swatches in order: 16 numeric bids, then pass.
    public static final String[] bids = {"150", "160", "170", "180", "190", "200", "210", "220",
            "230", "240", "250", "260", "270", "280", "290", "300", "pass"};

    // The bids a bot can make: the numeric ones.
    public static final String[] bidValues = Arrays.copyOf(bids, bids.length - 1);

    // One bid button image for each bid.
    public static final String[] BUTTON_TYPES = bids;

    // One suit image for each colour, shown for the trump.
    public static final String[] EXTRA_CARD_KEYS = colours;

    private Constants() {
    }
}

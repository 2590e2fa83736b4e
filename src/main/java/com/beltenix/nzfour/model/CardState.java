/*
 * CardStateSwitch.cases is read at state - 1, so these values must stay numbered 1 to 9, with no
 * gaps and in the same order as that table.
 */
package com.beltenix.nzfour.model;

/**
 * Plain int constants from 1; Card.state holds one of these.
 */
public final class CardState {
    public static final int DEFAULT = 1;
    public static final int UNPLACED = 2;
    public static final int RESTING = 3;
    public static final int DEALING = 4;
    public static final int PLACED = 5;
    public static final int COLLECTED = 6;
    public static final int TRUMP = 7;
    public static final int REVEALED = 8;
    public static final int RETURNED = 9;

    private CardState() {
    }
}

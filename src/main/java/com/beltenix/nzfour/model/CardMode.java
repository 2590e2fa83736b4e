/*
 * Values start at 1; the tests expect dealt cards SHOWN only in the local seat's hand.
 */
package com.beltenix.nzfour.model;

/**
 * Card.visibility holds one of these: HIDDEN draws the back, SHOWN the face.
 */
public final class CardMode {
    public static final int HIDDEN = 1;
    public static final int SHOWN = 2;

    private CardMode() {
    }
}

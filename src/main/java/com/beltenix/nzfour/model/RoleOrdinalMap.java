/*
 * A lookup table with no logic of its own.
 */
package com.beltenix.nzfour.model;

/**
 * GameState.reset's case for placing a seat's tag, indexed by handSide - 1: LARGE above the seat,
 * MEDIUM to its right, SMALL to its left, DEFAULT below it.
 */
public final class RoleOrdinalMap {
    /**
     * For example handSide SMALL, which is 3, reads ordinals[2] and gets case 2, the seat's left.
     */
    public static final int[] ordinals = {3, 1, 2, 4};

    private RoleOrdinalMap() {
    }
}

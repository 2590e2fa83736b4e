package com.beltenix.nzfour.model;

/**
 * Plain int constants; Team.handDirection holds one of these.
 */
public final class Direction {
    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;
    private static final int[] VALUES = {ASCENDING, DESCENDING};

    protected Direction() {
    }
}

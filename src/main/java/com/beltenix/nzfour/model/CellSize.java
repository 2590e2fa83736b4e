/*
 * Numbered from 1 so that handSide - 1 indexes RoleOrdinalMap.ordinals; a new value needs an entry
 * there too.
 */
package com.beltenix.nzfour.model;

/**
 * Plain int constants from 1; Team.handSide holds one of these.
 */
public final class CellSize {
    public static final int LARGE = 1;
    public static final int MEDIUM = 2;
    public static final int SMALL = 3;
    public static final int DEFAULT = 4;

    private CellSize() {
    }
}

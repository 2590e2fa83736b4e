/*
 * Int constants for a team's role; Team sets every new team to DEFENDER.
 */
package com.beltenix.nzfour.model;

public final class PlayerRole {
    public static final int ATTACKER = 1;
    public static final int DEFENDER = 2;
    private static final int[] VALUES = {ATTACKER, DEFENDER};

    protected PlayerRole() {
    }
}

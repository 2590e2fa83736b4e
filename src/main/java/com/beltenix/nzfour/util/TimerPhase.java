/*
 * Numbered from 1, so a zero phase is none of them; TimerState starts at IDLE.
 */
package com.beltenix.nzfour.util;

/**
 * Plain int constants; TimerState.phase holds one of these.
 */
public final class TimerPhase {
    public static final int IDLE = 1;
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;

    private TimerPhase() {
    }
}

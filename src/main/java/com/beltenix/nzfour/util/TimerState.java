/*
 * Plain fields with no logic; phase starts at IDLE, and duration and startTime start at zero.
 */
package com.beltenix.nzfour.util;

/**
 * A wait measured in milliseconds.
 */
public final class TimerState {
    public int phase = TimerPhase.IDLE;
    public long duration;
    public long startTime;
}

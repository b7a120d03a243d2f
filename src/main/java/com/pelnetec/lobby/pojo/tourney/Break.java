/*
 * Extends Level with a break's duration and number; breakIndex is static, so one value is shared
 * by all Break objects.
 */
package com.pelnetec.lobby.pojo.tourney;

public class Break extends Level {

    public static int breakIndex = 0;
    private int breakDuration;
    private int breakNumber;

    public int getBreakDuration() {
        return breakDuration;
    }

    public void setBreakDuration(int breakDuration) {
        this.breakDuration = breakDuration;
    }

    public void setBreakNumber(int breakNumber) {
        this.breakNumber = breakNumber;
    }
}

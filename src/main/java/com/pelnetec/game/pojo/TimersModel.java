/*
 * Carries timer settings that Gson reads from snake_case keys, with the field initializers as the
 * values kept when a key is missing; split_timer has no getter here.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class TimersModel {
    @SerializedName("turn_timer")
    public int turn_timer = 30;
    @SerializedName("first_turn_timer")
    public int firstTurnTimer = 45;
    @SerializedName("split_timer")
    public int splitTimer = 20;
    @SerializedName("max_extra_timer")
    public int maxExtraTimer = -1;
    @SerializedName("rejoin_timer")
    public int rejoin_timer = 20;

    public int getFirstTurnTimer() {
        return firstTurnTimer;
    }
    public int getMaxExtraTimer() {
        return maxExtraTimer;
    }
    public int getRejoinTimer() {
        return rejoin_timer;
    }
    public int getTurnTimer() {
        return turn_timer;
    }

    /**
     * Delegates to Object, so each instance keeps its own hash even when two models hold equal
     * timers.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}

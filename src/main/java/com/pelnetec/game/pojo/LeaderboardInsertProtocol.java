/*
 * Gson target for a leaderboard insert message: the leaderboards list, an enabled flag and an
 * isNewLb flag. The booleans read false and the list reads null when their keys are absent.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaderboardInsertProtocol {

    @SerializedName("leaderboards")
    private ArrayList<LeaderboardModel> leaderboards;

    @SerializedName("isEnabled")
    private boolean isEnabled ;

    @SerializedName("isNewLb")
    private boolean isNewLb;

    public ArrayList<LeaderboardModel> getLeaderboards() {
        return leaderboards;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isNewLb() {
        return isNewLb;
    }
}

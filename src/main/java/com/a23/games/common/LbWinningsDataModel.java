/*
 * Maps one leaderboard winning record from JSON; winAmount is a double, while rank is kept as a
 * string.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

public class LbWinningsDataModel {
    @SerializedName("userId")String userId;
    @SerializedName("ldId")String ldId;
    @SerializedName("winAmount")double winAmount;
    @SerializedName("rank")String rank;
    @SerializedName("winType")String winType;
    @SerializedName("lbName")String lbName;
}

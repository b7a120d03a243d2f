/*
 * Public fields that Gson reads from capitalised keys: player prizes, a total prize and two string
 * flags. The flags stay "" when their keys are missing.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpinRummyPrizeModel {
    @SerializedName("Prize")
    public ArrayList<String> playerPrizes;
    @SerializedName("TotalPrize")
    public String totalPrize;
    @SerializedName("SplitAvailable")
    public String splitAvailable = "";
    @SerializedName("isFromRefresh")
    public String isFromRefresh = "";
}

/*
 * Holds the sit-out counts and user id that Gson reads, plus a local sit-out flag.
 */
package com.pelnetec.game.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SitoutDetails {
    @SerializedName("remainingCount")
    @Expose
    private int remainingCount;
    @SerializedName("maxCount")
    @Expose
    private int maxCount;
    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * isSitout carries no Gson annotations and is changed through setSitout.
     */
    private boolean isSitout;

    public int getRemainingCount() {
        return remainingCount;
    }

    public boolean isSitout() {
        return isSitout;
    }

    public void setSitout(boolean sitout) {
        isSitout = sitout;
    }
}

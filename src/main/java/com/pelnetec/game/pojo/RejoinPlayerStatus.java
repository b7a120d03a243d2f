/*
 * One entry of a rejoin status list, read by Gson as a status string and a user id; both are null
 * when absent.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class RejoinPlayerStatus {
    @SerializedName("status")
    private String status;
    @SerializedName("userId")
    private String userId;

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}

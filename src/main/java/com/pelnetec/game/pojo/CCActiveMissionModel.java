/*
 * Gson model of a mission response. Status, message, error and missionId come from JSON keys with
 * the same names, while missionUserID is read from "missionIdUserId".
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class CCActiveMissionModel {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("error")
    public String error;

    @SerializedName("missionIdUserId")
    public String missionUserID;

    @SerializedName("missionId")
    public String missionId;
    /**
     * Carries no annotation, so it maps under its own name. It starts empty and keeps that value
     * when the JSON lacks the key.
     */
    public String voucherClickStatus="";

    @Override
    public String toString() {
        return "CCActiverMissionModel{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                ", missionUserID='" + missionUserID + '\'' +
                ", missionId='" + missionId + '\'' +
                ", voucherClickStatus='" + voucherClickStatus + '\'' +
                '}';
    }
}

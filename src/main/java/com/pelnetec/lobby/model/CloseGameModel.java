/*
 * Gson target for one close definition carrying a message, gid, GT and a timestamp. ClosedefModel
 * holds a list of these.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

public class CloseGameModel implements UIModel {

    @SerializedName("closeMessage")
    public String closeMessage;
    @SerializedName("gid")
    public String gid;
    @SerializedName("GT")
    public String GT;
    /**
     * Only timeStamp has a default, so it reads as an empty string when missing while the other
     * fields stay null. toString prints those nulls as 'null'.
     */
    @SerializedName("timeStamp")
    public String timeStamp = "";


    public String getCloseMessage() {
        return closeMessage;
    }

    public String getGid() {
        return gid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        return "CloseGameModel{" +
                "closeMessage='" + closeMessage + '\'' +
                ", gid='" + gid + '\'' +
                ", GT='" + GT + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                '}';
    }
}

/*
 * Gson target for rejoin information: per-player RejoinPlayerStatus entries from "playerStatus",
 * plus the rejoin bet and score as strings.
 */
package com.pelnetec.game.pojo;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RejoinPlayerStatusModel implements UIModel {

    @SerializedName("playerStatus")
    private List<RejoinPlayerStatus>userStatusList;
    @SerializedName("rejoinBet")
    private String rejoinBet;
    @SerializedName("rejoinScore")
    private String rejoinScore;

    public String getRejoinBet() {
        return rejoinBet;
    }

    public String getRejoinScore() {
        return rejoinScore;
    }

    public List<RejoinPlayerStatus> getUserStatusList() {
        return userStatusList;
    }

    /**
     * Prints only the status list, each element through its own toString; rejoinBet and
     * rejoinScore are left out.
     */
    @Override
    public String toString() {
        return "UserStatusList{" +
                "userStatusList=" + userStatusList +
                '}';
    }
}

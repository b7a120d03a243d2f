package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Outgoing request body; Gson writes only the fields set here, and a null list is left out of the
 * JSON by default.
 */
public class CancelRedeemReqModel {

    @SerializedName("channel")
    public String channel;
    /**
     * The JSON key is spelled tnxIds and must stay so to match the server.
     */
    @SerializedName("tnxIds")
    public ArrayList<String> tnxIds;


    public void setChannel(String channel) {
        this.channel = channel;
    }


    public void setTnxIds(ArrayList<String> tnxIds) {
        this.tnxIds = tnxIds;
    }

    /** The request's callers hand the ids in under this name; they go out as tnxIds. */
    public void setRefIds(ArrayList<String> refIds) {
        this.tnxIds = refIds;
    }
}

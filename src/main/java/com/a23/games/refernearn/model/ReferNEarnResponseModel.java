/*
 * Serves as both the outgoing request model and a response shape: the presenter sets only the
 * token before handing it to the service, which logs it as JSON without the token, and the other
 * public fields mirror response keys.
 */
package com.a23.games.refernearn.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class ReferNEarnResponseModel extends BaseResponce {


    /**
     * Stores the token under the JSON key token, which is exactly the key logModel removes before
     * logging.
     */
    public void setToken(String token) {
        this.token = token;
    }

    @SerializedName("token")
    public String token;

    /**
     * Printed with Arrays.toString, so the text shows the elements instead of an array hash.
     */
    @SerializedName("list")
    public String[] list;

    @SerializedName("type")
    public String type;

    @SerializedName("filter")
    public String filter;

    @SerializedName("refCode")
    public String refCode;

    @SerializedName("invites")
    public MyInvites invites;


    @SerializedName("myRewards")
    public List<ReferNow> myRewards;

    @SerializedName("myInvites")
    public List<MyInvites> myInvites;

    @SerializedName("referNow")
    public ReferNow referNow;


    /**
     * rewards is private, has no accessor and is not printed, so only Gson reflection touches it.
     */
    @SerializedName("rewards")
    private MyRewards rewards;

    @Override
    public String toString() {
        return "ReferNEarnResponseModel{" +
                "referNow=" + referNow +
                ", myRewards=" + myRewards +
                ", myInvites=" + myInvites +
                ", invites=" + invites +
                ", token='" + token + '\'' +
                ", refCode='" + refCode + '\'' +
                ", list=" + Arrays.toString(list) +
                ", type='" + type + '\'' +
                ", filter='" + filter + '\'' +
                '}';
    }

}

/*
 * Adds a single notifyMe flag to the fields Gson fills from BaseResponce. An absent key reads as
 * false, and here only toString exposes the flag.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class NotifyMeData extends BaseResponce {
    @SerializedName("notifyMe")
    boolean notifyMe;

    @Override
    public String toString() {
        return "NotifyMeData{" +
                "notifyMe=" + notifyMe +
                '}';
    }
}

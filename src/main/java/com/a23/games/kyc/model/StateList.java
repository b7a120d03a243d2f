/*
 * One entry of StatesListModel's list, holding a single public state name.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

public class StateList {

    @SerializedName("state")
    public String state;

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        // Labels the value "states" although the field is named state.
        return "StateList{" +
                "states='" + state + '\'' +
                '}';
    }
}

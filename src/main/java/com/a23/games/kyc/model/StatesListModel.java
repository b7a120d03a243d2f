/*
 * Wraps the "stateList" JSON array as a public list of StateList entries, which is null when the
 * key is missing.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesListModel {

    @SerializedName("stateList")
    public List<StateList> stateList;

    public List<StateList> getStateList() {
        return stateList;
    }

    @Override
    public String toString() {
        // The list is printed through each StateList's toString, wrapped in quotes.
        return "StatesListModel{" +
                "states='" + stateList + '\'' +
                '}';
    }
}

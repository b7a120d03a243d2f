/*
 * Wraps the list of tab configurations that Gson reads from the tabsData key.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourneyTabsConfigModel implements UIModel {

    @SerializedName("tabsData")
    @Expose
    private List<TourneyTabConfig> tourneyTabConfigs;

    /**
     * Returns the parsed list as it is, or null when the key was absent.
     */
    public List<TourneyTabConfig> getTourneyTabConfigs() {
        return tourneyTabConfigs;
    }

    @Override
    public String toString() {
        return "TourneyTabsConfigModel{" +
                "tourneyTabConfigs=" + tourneyTabConfigs +
                '}';
    }
}

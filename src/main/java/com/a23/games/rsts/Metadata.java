/*
 * Campaign metadata read from JSON; RSTSUtils.showRsts picks a display path from location and
 * priority and sends id as campaignId in its events.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata
{
    @SerializedName("excludes")
    List<String> excludes;
    @SerializedName("id")
    String id;
    @SerializedName("location")
    String location;
    @SerializedName("priority")
    String priority;
    @SerializedName("type")
    String type;
    /**
     * Defaults to false when the JSON has no fullpage key, since a primitive field cannot be null.
     */
    @SerializedName("fullpage")
    private boolean fullpage;

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public boolean isFullpage() {
        return fullpage;
    }
}

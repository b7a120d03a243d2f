/*
 * Holds one button's background color, corner radius, title and deeplink key-value pairs, filled
 * from JSON by Gson through the named keys.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Buttons
{
    @SerializedName("backgroundColor")
    String backgroundColor;
    @SerializedName("cornerRadius")
    int cornerRadius;
    /**
     * Starts as an empty map, so the getter returns a map when the JSON omits this key.
     */
    @SerializedName("deeplinkData")
    HashMap<String, String> deeplinkData = new HashMap<>();
    @SerializedName("title")
    Title title;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public HashMap<String, String> getDeeplinkData() {
        return deeplinkData;
    }

    public Title getTitle() {
        return title;
    }
}

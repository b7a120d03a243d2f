/*
 * Pairs a title with a click action string; Gson maps both public fields to JSON keys of the same
 * name, and the constructor sets them directly.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

public class TitledClickAction {
    @SerializedName("title")

    public String title;
    @SerializedName("clickAction")

    public String clickAction;
    public TitledClickAction(String title,String clickAction ){
        this.title = title;
        this.clickAction = clickAction;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getTitle() {
        return title;
    }
}

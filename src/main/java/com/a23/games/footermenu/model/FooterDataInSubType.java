/*
 * Gson-mapped entry inside a footer menu item's "subType" list, holding its icons, title, active
 * flag, position and click action. toString prints every field, so entries show up readably when
 * the parsed response is logged.
 */
package com.a23.games.footermenu.model;

import com.google.gson.annotations.SerializedName;

public class FooterDataInSubType {


    @SerializedName("icon")
    String icon;

    @SerializedName("active")
    boolean active;

    @SerializedName("position")
    int position;

    @SerializedName("gicon")
    String gicon;

    @SerializedName("title")
    String title;

    @SerializedName("clickAction")
    String clickAction;


    @Override
    public String toString() {
        return "FooterDataInSubType{" +
                "icon=" + icon +
                ", active=" + active +
                ", position=" + position +
                ", gicon=" + gicon +
                ", title=" + title +
                ", clickAction=" + clickAction +
                '}';
    }

}

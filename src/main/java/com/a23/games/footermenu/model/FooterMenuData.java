/*
 * Gson-mapped footer menu item. It carries display data (icons, title, active flag, position), an
 * optional nested list of FooterDataInSubType, and navigation data: a click action, redirection
 * mode and type, a deep link and a web URL. The fields are package-private with no getters, so
 * toString, which recurses into the subtypes, exposes them for logging.
 */
package com.a23.games.footermenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FooterMenuData
{
    @SerializedName("icon")
    String icon;

    @SerializedName("active")
    boolean active;

    /**
     * The JSON key is singular while the field is plural, and toString prints it under the JSON
     * name.
     */
    @SerializedName("subType")
    List<FooterDataInSubType> subTypes;

    @SerializedName("position")
    int position;

    @SerializedName("gicon")
    String gicon;

    @SerializedName("title")
    String title;

    @SerializedName("clickAction")
    String clickAction;

    @SerializedName("redirectionMode")
    String redirectionMode;

    @SerializedName("deepLink")
    String deepLink;

    @SerializedName("redirectionType")
    String redirectionType;

    @SerializedName("webUrl")
    String webUrl;

    @Override
    public String toString() {
        return "FooterMenuData{" +
                "icon=" + icon +
                ", active=" + active +
                ", subType=" + subTypes +
                ", position=" + position +
                ", gicon=" + gicon +
                ", title=" + title +
                ", clickAction=" + clickAction +
                ", redirectionMode=" + redirectionMode +
                ", deepLink=" + deepLink +
                ", redirectionType=" + redirectionType +
                ", webUrl=" + webUrl +
                '}';
    }
}

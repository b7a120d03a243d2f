/*
 * One header entry: an image from the img key, a header text, an onClick value and child entries
 * read from the ChildMenuData key.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeaderMenuData {
    @SerializedName("img")
    String image;

    @SerializedName("header")
    String header;

    @SerializedName("ChildMenuData")
    List<ChildMenuData> childMenuData;

    @SerializedName("onClick")
    String onClick;
}

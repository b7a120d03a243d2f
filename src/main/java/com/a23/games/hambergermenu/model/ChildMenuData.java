/*
 * Holds one child menu entry that Gson reads from JSON: its text, its image and its onClick value.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

public class ChildMenuData {
    @SerializedName("text")
    String text;

    @SerializedName("image")
    String image;

    @SerializedName("onClick")
    String onClick;
}

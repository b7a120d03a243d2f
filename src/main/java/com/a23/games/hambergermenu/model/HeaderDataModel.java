/*
 * Wraps the list of header menu entries read from the items key.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeaderDataModel {
    @SerializedName("items")
    private List<HeaderMenuData> items;
}

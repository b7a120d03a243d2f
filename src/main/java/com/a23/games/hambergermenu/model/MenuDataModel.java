/*
 * Top-level menu reply: the list of header entries read from the homeMenu key, and each entry may
 * hold subitems.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuDataModel {
    @SerializedName("homeMenu")
    List<MenuHeaderData> homeMenu;

    @Override
    public String toString() {
        return "MenuDataModel{" +
                "homeMenu=" + homeMenu +
                '}';
    }
}

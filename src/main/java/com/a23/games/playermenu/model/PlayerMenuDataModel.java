/*
 * Gson model for the whole player menu payload: the home menu rows, the horizontal menu entries,
 * and two single entries, update and quickAccess. The home menu list and quickAccess have the same
 * types that PlayerMenuAdapter's constructor takes, and any key missing from the JSON leaves its
 * field null.
 */
package com.a23.games.playermenu.model;

import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerMenuDataModel {

    @SerializedName("homeMenu")
    List<MenuHeaderData> homeMenu;
    @SerializedName("horizontalMenu")
    List<PlayerHorizontalMenu> horizontalMenu;
    @SerializedName("update")
    MenuHeaderData update;
    @SerializedName("quickAccess")
    MenuHeaderData quickAccess;

    public List<MenuHeaderData> getHomeMenu() {
        return homeMenu;
    }

    public List<PlayerHorizontalMenu> getHorizontalMenu() {
        return horizontalMenu;
    }

    public MenuHeaderData getQuickAccess() {
        return quickAccess;
    }

    public MenuHeaderData getUpdate() {
        return update;
    }

    @Override
    public String toString() {
        return "PlayerMenuDataModel{" +
                "homeMenu=" + homeMenu +
                ", horizontalMenu=" + horizontalMenu +
                ", update=" + update +
                ", quickAccess=" + quickAccess +
                '}';
    }
}

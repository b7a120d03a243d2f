/*
 * Gson root of the footer response: the "getFooter" array maps to the list of menu items, which
 * stays null when the key is absent.
 */
package com.a23.games.footermenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FooterDataModel {

    @SerializedName("getFooter")
    public List<FooterMenuData> footer;

    @Override
    public String toString() {
        return "FooterDataModel{" +
                "getFooter=" + footer +
                '}';
    }

}

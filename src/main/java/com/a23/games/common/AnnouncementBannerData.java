/*
 * Holds the banner list that Gson fills from the JSON key addCashPage; toString prints that list
 * under the same key name.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementBannerData {

    @SerializedName("addCashPage")
    public List<BannerModel> addCashBanners;

    @Override
    public String toString() {
        return "AnnouncementBannerData{" +
                "addCashPage=" + addCashBanners +
                '}';
    }
}

/*
 * Holds end-of-game banner settings parsed by Gson: image URLs, a user name, an enabled flag kept
 * as text, and a map of deep links. Getters return the stored objects directly, so getDeepLinkMap
 * hands out the banner's own map, which is null when the JSON lacks "deepLinkUrl".
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GameEndBanner {

    @SerializedName("deepLinkUrl")
    private HashMap<String,String> deepLinkMap;
    /**
     * Kept as a String, so callers compare text rather than test a boolean.
     */
    @SerializedName("isEnabled")
    private String isEnabled ;
    @SerializedName("bannerUrl")
    private String bannerUrl;
    @SerializedName("userName")
    private String userName;
    @SerializedName("backGroundUrl")
    private String backGroundURL;

    public String getBackGroundURL() {
        return backGroundURL;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public HashMap<String, String> getDeepLinkMap() {
        return deepLinkMap;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    /** The banner's "userName" entry (its name in the result-page event). */
    public String getName() {
        return userName;
    }

    @Override
    public String toString() {
        return "GameEndBanner{" +
                "deepLinkMap=" + deepLinkMap +
                ", isEnabled='" + isEnabled + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", backgroundURL '" +backGroundURL+'\''+
                '}';
    }
}

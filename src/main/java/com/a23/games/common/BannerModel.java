/*
 * Describes one banner as read by Gson: its image, how a tap redirects (mode, type, deep link,
 * deep-link parameter map or web URL), whether it is active, its order and its display type. The
 * fields are private, and within this class only toString reads them.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BannerModel {

    @SerializedName("image")
    private String image;

    @SerializedName("redirectionMode")
    private String redirectionMode;

    @SerializedName("deepLink")
    private String deepLink;

    @SerializedName("redirectionType")
    private String redirectionType;

    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("active")
    private boolean active=true;
    @SerializedName("order")
    private int order;
    @SerializedName("displaytype")
    private String displaytype;

    @SerializedName("deepLinkMap")
    private HashMap<String,String> deepLinkMap = new HashMap<>();

    public BannerModel() {
        // Default constructor
    }

    @Override
    public String toString() {
        return "BannerModel{" +
                "image='" + image + '\'' +
                ", redirectionMode='" + redirectionMode + '\'' +
                ", deepLink='" + deepLink + '\'' +
                ", redirectionType='" + redirectionType + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", active=" + active +
                ", order=" + order +
                ", displaytype='" + displaytype + '\'' +
                ", deepLinkMap=" + deepLinkMap +
                '}';
    }
}

/*
 * Gson model of the on-boarding reply: a boolean status and a data object parsed with
 * BannerModel's field mapping.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class OnBoardingUserData {
    @SerializedName("status")
    public boolean status;

    @SerializedName("data")
    public BannerModel data;


}

/*
 * Footer banner reply model holding separate lists for the sign-up and login screens, alongside a
 * settable channel string. A list is null when its key is absent, not empty.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FooterBannerModel {

    public List<BannerModel> getLoginBanners() {
        return loginBanners;
    }


    public List<BannerModel> getSignUpBanners() {
        return signUpBanners;
    }

    @SerializedName("channel")
    public String channel;


    public void setChannel(String channel) {
        this.channel = channel;
    }

    @SerializedName("signUpBanners")
    public List<BannerModel> signUpBanners;

    @SerializedName("loginBanners")
    public List<BannerModel> loginBanners;

    /**
     * toString shows both lists but not channel.
     */
    @Override
    public String toString() {
        return "FooterBannerModel{" +
                "signUpBanners=" + signUpBanners +
                ", loginBanners=" + loginBanners +

                '}';
    }

    /**
     * Reads the same signUpBanners field as getSignUpBanners; the two spellings are
     * interchangeable.
     */
    public List<BannerModel> getSignupBanners() {
        return signUpBanners;
    }
}

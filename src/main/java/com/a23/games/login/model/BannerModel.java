/*
 * Gson model of one footer banner: a deep link, image variants, active flags, a campaign banner,
 * text and two check-box strings, plus a session token. OnBoardingUserData reuses this class as
 * its data object, so the same field mapping parses both replies. Some fields are public and read
 * directly, others are private behind getters, and any key absent from the reply leaves its field
 * null.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class BannerModel {
    /**
     * deepLink has no getter; callers read the public field, which is null when the banner carries
     * no link.
     */
    @SerializedName("deepLink")
    public LoginFooterDeeplinkModel deepLink;
    /**
     * active and baActive are Strings, not booleans, so any check on them is a text comparison
     * that must also handle null.
     */
    @SerializedName("active")
    public String active;

    public String getActive() {
        return active;
    }


    public String getBaActive() {
        return baActive;
    }


    public String getCampaignBanner() {
        return campaignBanner;
    }


    public String getCheckBox1() {
        return checkBox1;
    }


    public String getCheckBox2() {
        return checkBox2;
    }


    public String getImage() {
        return image;
    }


    public String getNewBaImage() {
        return newBaImage;
    }


    public String getText() {
        return text;
    }
    @SerializedName("image")
    public String image;
    @SerializedName("baActive")
    public String baActive;
    /**
     * baImage has no getter, so it can only be read through the public field or seen in toString.
     */
    @SerializedName("baImage")
    public String baImage;

    @SerializedName("newBaImage")
    public String newBaImage;

    @SerializedName("campaignBanner")
    private String campaignBanner;

    @SerializedName("text")
    private String text;

    @SerializedName("checkBox1")
    private String checkBox1;

    @SerializedName("checkBox2")
    private String checkBox2;


    /**
     * Prints every banner field but leaves out sessionToken.
     */
    @Override
    public String toString() {
        return "BannerModel{" +
                "deepLink=" + deepLink +
                ", image='" + image + '\'' +
                ", active='" + active + '\'' +
                ", baActive='" + baActive + '\'' +
                ", baImage='" + baImage + '\'' +
                ", newBaImage='" + newBaImage + '\'' +
                ", campaignBanner='" + campaignBanner + '\'' +
                ", text='" + text + '\'' +
                ", checkBox1='" + checkBox1 + '\'' +
                ", checkBox2='" + checkBox2 + '\'' +

                '}';
    }

    /** The session token that the on-boarding response carries in its data object. */
    @SerializedName("sessionToken")
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}

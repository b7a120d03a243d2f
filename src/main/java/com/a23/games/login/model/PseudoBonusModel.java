/*
 * Gson model of a pseudo bonus: an image flag, url, title, subtitle, amount as text, footer text,
 * an isPseudoGiven flag and a deeplink string. It extends BaseResponce, but its own toString
 * prints only the fields declared here. LoginAckModel holds one of these as pseudoBonus.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class PseudoBonusModel extends BaseResponce {

    @SerializedName("isImage")
    public boolean isImage;
    @SerializedName("url")
    public String url;

    public String getDeeplink() {
        return deeplink;
    }


    public String getUrl() {
        return url;
    }

    @SerializedName("title")
    public String title;
    @SerializedName("subTitle")
    public String subTitle;

    /**
     * amount is a String, so any arithmetic needs a parse, and toString prints it without quotes.
     */
    @SerializedName("amount")
    public String amount;

    @SerializedName("footerText")
    public String footerText;

    /**
     * LoginAckModel also has an isPseudoGiven key at its top level; the two flags are parsed
     * independently and can differ.
     */
    @SerializedName("isPseudoGiven")
    public boolean pseudoGiven;

    @SerializedName("deeplink")
    public String deeplink;


    /**
     * Labels deeplink as deeplinkMap in the printed text.
     */
    @Override
    public String toString() {
        return "PseudoBonusModel{" +
                "isImage=" + isImage +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", amount=" + amount +
                ", footerText='" + footerText + '\'' +
                ", isPseudoGiven='" + pseudoGiven + '\'' +
                ", deeplinkMap='" + deeplink + '\'' +
                '}';
    }

}

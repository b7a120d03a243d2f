/*
 * Holds referral counters and flags from JSON, all as strings; Gson reads a JSON number or boolean
 * into these fields as text, so a count of 3 arrives as "3" and must be parsed before arithmetic.
 */
package com.a23.games.refernearn.model;

import com.google.gson.annotations.SerializedName;

public class ReferNow {

    @SerializedName("friendRegisters")
    public String friendRegisters;

    @SerializedName("friendPurchases")
    public String friendPurchases;

    @SerializedName("friendPlays")
    public String friendPlays;

    @SerializedName("referralLinked")
    public String referralLinked;

    @SerializedName("message")
    public String message;

    /**
     * Kept as a string, unlike the Boolean muteReferrals in ReferNEarnModelV2, so callers compare
     * text rather than test a flag.
     */
    @SerializedName("muteReferral")
    public String muteReferral;

    @Override
    public String toString() {
        return "ReferNow{" +
                "friendRegisters='" + friendRegisters + '\'' +
                ", friendPurchases='" + friendPurchases + '\'' +
                ", friendPlays='" + friendPlays + '\'' +
                ", referralLinked='" + referralLinked + '\'' +
                ", message='" + message + '\'' +
                ", muteReferral='" + muteReferral + '\'' +
                '}';
    }
}

/*
 * Describes a referral summary that Gson fills from JSON: the user's code, level, earnings counts,
 * share and mute messages, and a nested help block. Only referralCode, sharedReferralMessage and
 * totalEarnings have getters, and only referralCode has a setter, so the other private fields are
 * reached by reflection alone.
 */
package com.a23.games.refernearn.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferNEarnModelV2 extends BaseResponce {

    @SerializedName("referralStatus")
    private String referralStatus;

    @SerializedName("referralCode")
    private String referralCode;

    @SerializedName("aceLevel")
    private String aceLevel;

    /**
     * friendRegisters, totalEarnings and remainingPotentialEarnings are ints, so a missing key
     * leaves them at 0, while the Boolean flags stay null when absent and need a null check before
     * unboxing.
     */
    @SerializedName("friendRegisters")
    private int friendRegisters;

    @SerializedName("totalEarnings")
    private int totalEarnings;

    @SerializedName("myReferralMessage")
    private String myReferralMessage;

    @SerializedName("myReferralMessageFlag")
    private Boolean myReferralMessageFlag;

    @SerializedName("sharedReferralMessage")
    private String sharedReferralMessage;

    @SerializedName("howReferralWorks")
    private ReferralHelp howReferralWorks;

    @SerializedName("muteReferralsMsg")
    private String muteReferralsMsg;

    @SerializedName("muteReferrals")
    private Boolean muteReferrals;

    @SerializedName("exhaustedReferrralsHintMsg")
    private String exhaustedReferrralsHintMsg;

    @SerializedName("exhaustedReferralsButtonMsg")
    private String exhaustedReferralsButtonMsg;

    @SerializedName("maxBonusAmountPerReferee")
    private String maxBonusAmountPerReferee;
    @SerializedName("aceLevelImageURL")
    private String aceLevelImageURL;
    @SerializedName("remainingPotentialEarnings")
    private int remainingPotentialEarnings;

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * Lets callers replace the code after parsing; getReferralCode then returns the new value.
     */
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getSharedReferralMessage() {
        return sharedReferralMessage;
    }

    public int getTotalEarnings() {
        return totalEarnings;
    }

    /**
     * Non-static inner class, so every instance is bound to an enclosing ReferNEarnModelV2.
     */
    public class ReferralHelp{
        @SerializedName("referralVideoUrl")
        private String referralVideoUrl;
        @SerializedName("header")
        private String header;
        /**
         * Declared as List<Object>, so Gson turns each element into generic values such as maps,
         * lists, strings, doubles or booleans rather than typed objects.
         */
        @SerializedName("content")
        private List<Object> content;
    }
}

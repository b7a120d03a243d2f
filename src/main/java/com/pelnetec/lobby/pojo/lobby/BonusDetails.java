/*
 * Gson-mapped record of a user's bonus state: bonus type and chunk, wager, totals, bonus and
 * referral codes with their amounts and expiries, and locked and released totals. Within this
 * class the fields are read only by toString, which joins them into one diagnostic string.
 */
package com.pelnetec.lobby.pojo.lobby;

import com.google.gson.annotations.SerializedName;

public class BonusDetails {

    @SerializedName("userId")
    private String userId;

    /**
     * Filled from the JSON key "type", not "bonusType".
     */
    @SerializedName("type")
    private String bonusType;

    @SerializedName("showBonusReleaseDetails")
    private boolean showBonusReleaseDetails;

    @SerializedName("bonusChunkAmount")
    private int bonusChunkAmount;

    @SerializedName("wagerAmount")
    private int wagerAmount;

    @SerializedName("totalBonus")
    private int totalBonus;

    /**
     * Both expiry fields are long values; this class does no conversion on them.
     */
    @SerializedName("bonusReleaseExpiry")
    private long bonusReleaseExpiry;

    @SerializedName("bonusCode")
    private String bonusCode;

    @SerializedName("depositBonus")
    private int depositBonus;

    @SerializedName("bonusCodeExpiry")
    private long bonusCodeExpiry;

    @SerializedName("showReferralCodeDetails")
    private boolean showReferralCodeDetails;

    @SerializedName("referralCode")
    private String referralCode;

    /**
     * The JSON key "referralCodeAmt" differs from the field name, so renaming the field is
     * harmless but changing the key string is not.
     */
    @SerializedName("referralCodeAmt")
    private int referralCodeAmount;

    /**
     * The two totals are floats, while the other amounts are ints.
     */
    @SerializedName("totalLockedBonus")
    private float totalLockedBonus;

    @SerializedName("totalReleasedBonus")
    private float totalReleasedBonus;

    @Override
    public String toString() {
        // Any exception thrown while building the string is printed, and the method then returns
        // an empty string.
        try {
            return "BonusDetails{" + "userId='" + userId + '\'' + ", bonusType='" + bonusType + '\'' + ", showBonusReleaseDetails=" + showBonusReleaseDetails + ", bonusChunkAmount=" + bonusChunkAmount + ", wagerAmount=" + wagerAmount + ", totalBonus=" + totalBonus + ", bonusReleaseExpiry=" + bonusReleaseExpiry + ", isShowBonusReleaseDetails=" + showBonusReleaseDetails + ", bonusCode='" + bonusCode + '\'' + ", depositBonus=" + depositBonus + ", bonusCodeExpiry=" + bonusCodeExpiry + ", showReferralCodeDetails=" + showReferralCodeDetails + ", referralCode='" + referralCode + '\'' + ", referralCodeAmount=" + referralCodeAmount + ", totalLockedBonus='" + totalLockedBonus + '\'' + ", totalReleasedBonus=" + totalReleasedBonus + '}';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

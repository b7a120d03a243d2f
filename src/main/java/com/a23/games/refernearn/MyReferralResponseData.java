/*
 * Carries the "my referrals" response as Gson fills it from JSON, matching each field to the key
 * in its @SerializedName. Nothing is computed here: every getter returns its field exactly as
 * parsed. A key missing from the JSON leaves a number at 0, a boolean false, and a String or List
 * null. Callers therefore have to check the lists and texts for null before using them. The error
 * field sits after the getters, but Gson maps it like every other field.
 */
package com.a23.games.refernearn;

import com.a23.games.refernearn.model.RefereeBonusDetails;
import com.a23.games.refernearn.model.RefereeData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "my referrals" summary: the friends referred, what they earned the player, and the texts
 * that the referral screen shows.
 */
public class MyReferralResponseData {

    /**
     * Kept as a double, so fractional earnings survive parsing; any rounding for display is left
     * to the caller.
     */
    @SerializedName("totalEarnings")
    private double totalEarnings;
    @SerializedName("signupCount")
    private int signupCount;
    @SerializedName("depositCount")
    private int depositCount;
    @SerializedName("gamePlayRewardsCount")
    private int gamePlayRewardsCount;
    /**
     * Unlike the other counts this is text. Gson reads a JSON number into a String field as its
     * digits, so arithmetic needs an explicit parse.
     */
    @SerializedName("remainingReferralCount")
    private String remainingReferralCount;
    @SerializedName("showTransactionSummary")
    private boolean showTransactionSummary;
    /**
     * Null, not empty, when the response has no "refereeList" key, so the screen must treat null
     * as "no referrals".
     */
    @SerializedName("refereeList")
    private List<RefereeData> refereeList;
    @SerializedName("bonusDetails")
    private List<RefereeBonusDetails> bonusDetails;
    @SerializedName("noReferralsTitle")
    private String noReferralsTitle;
    @SerializedName("noReferralsMsg")
    private String noReferralsMsg;
    @SerializedName("sharedReferralMessage")
    private String sharedReferralMessage;
    /**
     * The key's lowercase "r" must match the server's JSON exactly. Changing its spelling would
     * leave the field null with no parse error.
     */
    @SerializedName("gamePlayreminderMsg")
    private String gamePlayreminderMsg;
    @SerializedName("addCashreminderMsg")
    private String addCashreminderMsg;
    @SerializedName("nonExpiredFriends")
    private int nonExpiredFriends;
    @SerializedName("expiredFriends")
    private int expiredFriends;
    @SerializedName("maxReferralFriendsLimit")
    private int maxReferralFriendsLimit;
    @SerializedName("referralsAvailable")
    private int referralsAvailable;
    @SerializedName("remainingPotentialEarnings")
    private int remainingPotentialEarnings;

    public double getTotalEarnings() {
        return totalEarnings;
    }

    public int getSignupCount() {
        return signupCount;
    }

    public int getDepositCount() {
        return depositCount;
    }

    public int getGamePlayRewardsCount() {
        return gamePlayRewardsCount;
    }

    public String getRemainingReferralCount() {
        return remainingReferralCount;
    }

    public boolean isShowTransactionSummary() {
        return showTransactionSummary;
    }

    public List<RefereeData> getRefereeList() {
        return refereeList;
    }

    public List<RefereeBonusDetails> getBonusDetails() {
        return bonusDetails;
    }

    public String getNoReferralsTitle() {
        return noReferralsTitle;
    }

    public String getNoReferralsMsg() {
        return noReferralsMsg;
    }

    public String getSharedReferralMessage() {
        return sharedReferralMessage;
    }

    public String getGamePlayreminderMsg() {
        return gamePlayreminderMsg;
    }

    public String getAddCashreminderMsg() {
        return addCashreminderMsg;
    }

    public int getNonExpiredFriends() {
        return nonExpiredFriends;
    }

    public int getExpiredFriends() {
        return expiredFriends;
    }

    public int getMaxReferralFriendsLimit() {
        return maxReferralFriendsLimit;
    }

    public int getReferralsAvailable() {
        return referralsAvailable;
    }

    public int getRemainingPotentialEarnings() {
        return remainingPotentialEarnings;
    }

    /**
     * Filled only when the response carries an "error" object; otherwise it stays null.
     */
    @SerializedName("error")
    private com.a23.games.login.model.ErrorModel error;

    public com.a23.games.login.model.ErrorModel getError() {
        return error;
    }
}

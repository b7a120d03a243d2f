/*
 * Holds a configuration document that Gson reads. It contains feature switches for account
 * screens, wallet and payment pages, promotions and their banners, a list of per-game entries, and
 * record metadata. Callers read switches either through the is-getters or, for public fields,
 * directly, and both give the same value. Any boolean key missing from the JSON reads as false,
 * and any missing string or list reads as null.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayAppConfig {

    /**
     * The JSON key _id is renamed to documentId here, and this field has no getter.
     */
    @SerializedName("_id")
    public String documentId;
    @SerializedName("activeOffers")
    public boolean activeOffers;
    @SerializedName("loyalty")
    private boolean loyalty;
    /**
     * Keys ending in _c map to private fields named with an Enabled suffix; code outside the class
     * can read them only through the matching is...Enabled getter.
     */
    @SerializedName("GamePass_c")
    private boolean gamePassEnabled;
    @SerializedName("VIPCorner_c")
    private boolean vipCornerEnabled;
    @SerializedName("ReferAndEarn_c")
    private boolean referAndEarnEnabled;
    @SerializedName("LeaderBoard_c")
    private boolean leaderBoardEnabled;
    @SerializedName("userPreferences_c")
    private boolean userPreferencesEnabled;
    @SerializedName("ContactUs_c")
    private boolean contactUsEnabled;
    @SerializedName("setPasswordAndChangePassword_c")
    private boolean setPasswordEnabled;
    @SerializedName("facebookLinking_c")
    private boolean facebookLinkingEnabled;
    @SerializedName("editMobileNumber_c")
    private boolean editMobileNumberEnabled;
    @SerializedName("editState_c")
    private boolean editStateEnabled;
    @SerializedName("googleLinking_c")
    private boolean googleLinkingEnabled;
    @SerializedName("editEmail_c")
    private boolean editEmailEnabled;
    /**
     * The annotation keeps the JSON spelling underMaintaince, so the field name can differ from it
     * without changing parsing; no getter is declared for this field.
     */
    @SerializedName("underMaintaince")
    private boolean underMaintenance;


    @SerializedName("addCash")
    public boolean addCash;
    @SerializedName("redeem")
    public boolean redeem;
    @SerializedName("bonusSummary")
    public boolean bonusSummary;
    @SerializedName("myWallet")
    public boolean myWallet;
    @SerializedName("managePaymentsOptions")
    public boolean managePaymentsOptions;
    /**
     * This is the only String among the switch and banner keys; getPushToKycBanner returns it, and
     * it is null when the key is absent.
     */
    @SerializedName("pushToKycBanner")
    String pushToKycBanner;
    /**
     * Banner keys with a _banner suffix map to package-private fields, so code outside this
     * package reaches them only through their is...Banner getters.
     */
    @SerializedName("redeem_banner")
    boolean redeemBanner;
    @SerializedName("kyc")
    public boolean kyc;
    @SerializedName("moreAboutRg")
    public boolean moreAboutRg;
    @SerializedName("rewards")
    public boolean rewards;
    @SerializedName("addCash_banner")
    boolean addCashBanner;
    @SerializedName("addCashLimits")
    public boolean addCashLimits;
    @SerializedName("addCashLimits_banner")
    boolean addCashLimitsBanner;
    @SerializedName("cashGames_banner")
    boolean cashGamesBanner;
    @SerializedName("postLogin_signup_banner")
    boolean postLoginSignupBanner;
    @SerializedName("promotionsLeaderboard_banner")
    boolean promotionsLeaderboardBanner;
    @SerializedName("missions")
    public boolean missions;
    @SerializedName("missions_banner")
    boolean missionsBanner;
    @SerializedName("rewards_banner")
    boolean rewardsBanner;
    @SerializedName("promotionsActiveOffers_banner")
    boolean promotionsActiveOffersBanner;

    /**
     * This list is null rather than empty when the funGames key is absent, so callers need a null
     * check before iterating it.
     */
    @SerializedName("funGames")
    public ArrayList<PlayAppFunSubConfig> funGames;

    /**
     * The JSON key s_key is renamed to sKey; like the other metadata fields below, it has no
     * getter and is read directly.
     */
    @SerializedName("s_key")
    public String sKey;

    @SerializedName("createdBy")
    public String createdBy;

    /**
     * Stored as a long; a missing createdAt key leaves 0.
     */
    @SerializedName("createdAt")
    public long createdAt;

    @SerializedName("updatedBy")
    public String updatedBy;

    /**
     * Each getter returns its field unchanged and does no parsing or defaulting, so a false result
     * cannot tell an absent key from an explicit false.
     */
    public boolean isReferAndEarnEnabled() {
        return referAndEarnEnabled;
    }

    public boolean isRewards() {
        return rewards;
    }

    public boolean isRewardsBanner() {
        return rewardsBanner;
    }

    public boolean isUserPreferencesEnabled() {
        return userPreferencesEnabled;
    }

    public boolean isVipCornerEnabled() {
        return vipCornerEnabled;
    }

    public String getPushToKycBanner() {
        return pushToKycBanner;
    }

    public boolean isActiveOffers() {
        return activeOffers;
    }

    public boolean isAddCash() {
        return addCash;
    }

    public boolean isAddCashLimits() {
        return addCashLimits;
    }

    public boolean isAddCashLimitsBanner() {
        return addCashLimitsBanner;
    }

    public boolean isAddCashBanner() {
        return addCashBanner;
    }

    public boolean isBonusSummary() {
        return bonusSummary;
    }

    public boolean isCashGamesBanner() {
        return cashGamesBanner;
    }

    public boolean isSetPasswordEnabled() {
        return setPasswordEnabled;
    }

    public boolean isContactUsEnabled() {
        return contactUsEnabled;
    }

    public boolean isEditEmailEnabled() {
        return editEmailEnabled;
    }

    public boolean isEditMobileNumberEnabled() {
        return editMobileNumberEnabled;
    }

    public boolean isEditStateEnabled() {
        return editStateEnabled;
    }

    public boolean isFacebookLinkingEnabled() {
        return facebookLinkingEnabled;
    }

    public boolean isGamePassEnabled() {
        return gamePassEnabled;
    }

    public boolean isGoogleLinkingEnabled() {
        return googleLinkingEnabled;
    }

    public boolean isLeaderBoardEnabled() {
        return leaderBoardEnabled;
    }

    public boolean isLoyalty() {
        return loyalty;
    }

    public boolean isManagePaymentsOptions() {
        return managePaymentsOptions;
    }

    public boolean isMissions() {
        return missions;
    }

    public boolean isMissionsBanner() {
        return missionsBanner;
    }

    public boolean isMoreAboutRg() {
        return moreAboutRg;
    }

    public boolean isMyWallet() {
        return myWallet;
    }

    public boolean isPromotionsActiveOffersBanner() {
        return promotionsActiveOffersBanner;
    }

    public boolean isPromotionsLeaderboardBanner() {
        return promotionsLeaderboardBanner;
    }

    public boolean isRedeemBanner() {
        return redeemBanner;
    }

    public boolean isRedeem() {
        return redeem;
    }

    public boolean isKyc() {
        return kyc;
    }
}

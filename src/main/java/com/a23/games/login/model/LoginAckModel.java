/*
 * Gson model of the login acknowledgement. It extends BaseResponce, so status, error and message
 * sit beside tokens, the user profile, display flags, location timing values, device-check retry
 * settings, and referral and block information. rummyQuestionnare, rummySchoolConfig and blockInfo
 * stay raw JsonObjects for callers to read by key. PlayerPreferences, ReferralStatus and
 * ErrorDetails are typed nested classes. Four fields carry initial values that survive when the
 * reply omits their keys.
 */
package com.a23.games.login.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.rensalia.models.RummyConfig;

import java.util.ArrayList;

/**
 * Inherits toString from BaseResponce, so printing an acknowledgement shows only the five base
 * fields, none of the tokens or flags declared here.
 */
public class LoginAckModel extends BaseResponce {

    public static class RummySchoolConfig {

        @SerializedName("videoAssets")
        private ArrayList<VideoAssets> videoAssets;

        @SerializedName("isVideoInterction")
        private boolean videoInteraction;
        @SerializedName("userIntraction")
        private boolean userInteraction;
        @SerializedName("learnRummyEnabled")
        private boolean learnRummyEnabled;


        public static class VideoAssets {

            @SerializedName("videoUrl")
            private String videoUrl;

            @SerializedName("version")
            private int version;
            @SerializedName("order")
            private int order;
            @SerializedName("title")
            private String title;
        }
    }

    /**
     * Reads the public pseudoGiven field, filled from the top-level isPseudoGiven key;
     * PseudoBonusModel parses its own key of the same name separately.
     */
    public boolean isPseudoGiven() {
        return pseudoGiven;
    }


    public boolean isShouldCheckPassiveOnPreLobby() {
        return shouldCheckPassiveOnPreLobby;
    }


    public boolean isShouldPromptLocationOnLobbyLand() {
        return shouldPromptLocationOnLobbyLand;
    }


    public boolean isShowBonus() {
        return showBonus;
    }


    public boolean isShowHomelobby() {
        return showHomelobby;
    }


    public boolean isUniqueEmail() {
        return uniqueEmail;
    }

    public String getA23token() {
        return a23token;
    }

    public long getFusedAPITimeout() {
        return fusedAPITimeout;
    }

    public String getRegistered() {
        return registered;
    }

    public String getMobile() {
        return mobile;
    }


    /**
     * Returns the same userName field as getUserName, filled from the JSON key name.
     */
    public String getName() {
        return userName;
    }


    public long getPassiveLocationValidityThreshold() {
        return passiveLocationValidityThreshold;
    }


    public PseudoBonusModel getPseudoBonus() {
        return pseudoBonus;
    }


    public String getRefreshToken() {
        return refreshToken;
    }


    public RummyConfig getRummyConfig() {
        return rummyConfig;
    }


    public JsonObject getRummyQuestionnare() {
        return rummyQuestionnare;
    }


    /**
     * Returns the raw rummySchoolConfig JsonObject, or null when the reply lacks it; callers read
     * its keys themselves.
     */
    public JsonObject getRummySchoolConfig() {
        return rummySchoolConfig;
    }


    public String getScreenName() {
        return screenName;
    }


    public int getShieldCheckRetryCount() {
        return shieldCheckRetryCount;
    }


    public int getShieldCheckTimeToCheckInSeconds() {
        return shieldCheckTimeToCheckInSeconds;
    }


    public String[] getSuggestedScreenNames() {
        return suggestedScreenNames;
    }

    public String getToken() {
        return token;
    }

    public String getTokenForA23() {
        return tokenForA23;
    }

    public UserModel getUser() {
        return user;
    }

    public String getVerifyAccount() {
        return verifyAccount;
    }

    public boolean isDeviceVerificationRequired() {
        return deviceVerificationRequired;
    }

    public boolean isEmailReceived() {
        return emailReceived;
    }

    public boolean isGameSecurity() {
        return gameSecurity;
    }

    public boolean isGstEnabled() {
        return gstEnabled;
    }

    @SerializedName("playerPreferences")
    private PlayerPreferences playerPreferences;

    public PlayerPreferences getPlayerPreferences() {
        return playerPreferences;
    }

    public static class PlayerPreferences {
        /**
         * A boxed Boolean, so it is null when the key is missing, and unboxing that null into a
         * boolean throws NullPointerException.
         */
        @SerializedName("whatsappOptIn")
        private Boolean whatsappOptIn;

        public Boolean getWhatsappOptIn() {
            return whatsappOptIn;
        }
    }

    @SerializedName("user")
    private UserModel user;

    @SerializedName("pseudoBonus")
    private PseudoBonusModel pseudoBonus;

    @SerializedName("rummyQuestionnare")
    private JsonObject rummyQuestionnare;

    @SerializedName("gstEnabled")
    boolean gstEnabled;

    /**
     * The JSON key flagtoShowWelcomePage fills showWelcomePage; the annotation value, not the
     * field name, must match the reply.
     */
    @SerializedName("flagtoShowWelcomePage")
    boolean showWelcomePage;

    /**
     * A primitive int is 0 when the key is absent, so a missing retry count reads as zero, and the
     * same holds for the check time below.
     */
    @SerializedName("shieldCheckRetryCount")
    int shieldCheckRetryCount;

    @SerializedName("shieldCheckTimeToCheckInSeconds")
    int shieldCheckTimeToCheckInSeconds;
    @SerializedName("rummySchoolConfig")
    private JsonObject rummySchoolConfig;

    @SerializedName("rummyConfig")
    private RummyConfig rummyConfig;

    @SerializedName("showHomelobby")
    private boolean showHomelobby;
    @SerializedName("isPseudoGiven")
    public boolean pseudoGiven;


    @SerializedName("isOtpVerified")
    private String otpVerified;
    /**
     * isRegistered arrives as a String, so getRegistered callers compare text with equals and must
     * handle null.
     */
    @SerializedName("isRegistered")
    private String registered;
    /**
     * The JSON key deviceVerificationReq differs from the field name: the field may be renamed,
     * but the annotation value may not.
     */
    @SerializedName("deviceVerificationReq")
    private boolean deviceVerificationRequired;



    @SerializedName("emailReceived")
    private boolean emailReceived;


    @SerializedName("uniqueEmail")
    private boolean uniqueEmail;
    /**
     * Null when the reply has no suggestions; an empty JSON array gives a zero-length array
     * instead.
     */
    @SerializedName("suggestedScreenNames")
    private String[] suggestedScreenNames;
    @SerializedName("loginGvCode")
    private String loginGvCode;
    @SerializedName("showLoginGV")
    private String showLoginGV;
    @SerializedName("verifyAccount")
    private String verifyAccount;

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("signupSource")
    private String signupSource;

    public String getSignupSource() {
        return signupSource;
    }

    @SerializedName("status")
    private String status;
    @SerializedName("screenNameExists")
    private boolean screenNameExists;

    @SerializedName("verificationNeeded")
    private boolean verificationNeeded;

    @SerializedName("gameSecurity")
    private boolean gameSecurity;


    @SerializedName("showBonus")
    private boolean showBonus;


    @SerializedName("tokenForA23")
    private String tokenForA23;

    @SerializedName("a23token")
    private String a23token;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("token")
    private String token;
    @SerializedName("name")
    private String userName;

    /**
     * The annotation still applies across the blank line, so screenName is filled from the
     * screenName key.
     */
    @SerializedName("screenName")

    private String screenName;
    /**
     * These defaults hold because Gson builds this class through its implicit no-argument
     * constructor, so field initializers run. If the reply omits fusedAPITimeout, the value stays
     * 30000, and the next three fields keep their initial values the same way.
     */
    @SerializedName("fusedAPITimeout")
    private long fusedAPITimeout = 30000L;

    @SerializedName("passiveLocationValidityThreshold")
    private long passiveLocationValidityThreshold = 43200000L;

    /**
     * Starts as true, so a reply without this key leaves it true; only an explicit false clears
     * it. The same applies to shouldCheckPassiveOnPreLobby.
     */
    @SerializedName("shouldPromptLocationOnLobbyLand")
    private boolean shouldPromptLocationOnLobbyLand = true;

    @SerializedName("shouldCheckPassiveOnPreLobby")
    private boolean shouldCheckPassiveOnPreLobby = true;

    /**
     * userExists is text, null when absent.
     */
    @SerializedName("userExists")
    private String userExists;

    public String getUserExists() {
        return userExists;
    }

    public String getUserName() {
        return userName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Primitive booleans: a missing signupRequired or mobileRequired key reads as false.
     */
    @SerializedName("signupRequired")
    private boolean signupRequired;

    public boolean isSignupRequired() {
        return signupRequired;
    }

    @SerializedName("mobileRequired")
    private boolean mobileRequired;

    public boolean isMobileRequired() {
        return mobileRequired;
    }

    @SerializedName("referralStatus")
    private ReferralStatus referralStatus;

    /**
     * blockInfo stays a raw JsonObject, null unless the reply carries it.
     */
    @SerializedName("blockInfo")
    private JsonObject blockInfo;

    public ReferralStatus getReferralStatus() {
        return referralStatus;
    }

    public JsonObject getBlockInfo() {
        return blockInfo;
    }

    /** The result of the referral code sent with a sign-up. */
    public static class ReferralStatus {
        /**
         * success is text rather than a boolean, so compare it as a string with equals after a
         * null check.
         */
        @SerializedName("success")
        private String success;

        @SerializedName("statusCode")
        private String statusCode;

        public String getSuccess() {
            return success;
        }

        public String getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Null unless the reply includes errorDetails, so read it only after a null check.
     */
    @SerializedName("errorDetails")
    private ErrorDetails errorDetails;

    public ErrorDetails getErrorDetails() {
        return errorDetails;
    }

    /** Field-level detail of a refused login: status "false" and the code of the field at fault. */
    public static class ErrorDetails {
        @SerializedName("status")
        private String status;

        /**
         * errorCode is text as well; both ErrorDetails fields are null when their keys are absent.
         */
        @SerializedName("errorCode")
        private String errorCode;

        public String getStatus() {
            return status;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }
}

/*
 * Player profile read by Gson and exposed to shared code through the LoginAckInfo interface it
 * implements. It carries identity, wallet amounts, KYC and document states, password flags, GPS
 * and location checks, self-exclusion, block and time-out lists, and consent data. Most members
 * are plain getters and setters, but a few derive values: the verified and pending KYC checks
 * compare status text with "approved", several password readers share one flag, and some boolean
 * flags are also offered as text. toMap flattens the whole object into a string map by writing it
 * with Gson and reading it back with org.json.
 */
package com.a23.games.login.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UserModel extends BaseResponce implements com.a23.games.common.AppDataContainer.LoginAckInfo {

    /**
     * Key _id; getUserId and getDocumentId both return this one value.
     */
    @SerializedName("_id")
    public String documentId;

    @SerializedName("mobile")
    public String mobile;

    /**
     * Text, unlike win, bonus and extraCash, which Gson reads as doubles and leaves at 0.0 when
     * their keys are absent.
     */
    @SerializedName("funBalance")
    private String funBalance;

    @SerializedName("win")
    public double win;

    @SerializedName("bon")
    public double bonus;

    @SerializedName("extraCash")
    public double extraCash;

    @SerializedName("status")
    public String status;

    /**
     * Wallet total as text; getBalance and getTotal both return it and setTotal replaces it.
     */
    @SerializedName("total")
    public String total;

    @SerializedName("level")
    public String level;

    @SerializedName("code")
    public String code;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("screenName")
    public String screenName;

    @SerializedName("mobileVerified")
    public String mobileVerified;

    @SerializedName("emailVerified")
    public String emailVerified;

    @SerializedName("email")
    public String email;

    @SerializedName("profilePicStatus")
    private String profilePicStatus;

    @SerializedName("panStatus")
    private String panStatus;

    @SerializedName("kycDocNumber")
    private String kycDocNumber;

    @SerializedName("panName")
    private String panName;

    @SerializedName("dob")
    private String dob;

    @SerializedName("playerType")
    public String playerType;

    @SerializedName("playerStatus")
    public String playerStatus;

    @SerializedName("panNumber")
    private String panNumber;

    /**
     * Read by isKycPending; isAadhaarVerified looks at kycDocStatus instead, so the two checks can
     * disagree.
     */
    @SerializedName("kycStatus")
    private String kycStatus;

    @SerializedName("kycDocStatus")
    private String kycDocStatus;

    @SerializedName("aadhaarManualUploadEnabled")
    private String aadhaarManualUploadEnabled;

    @SerializedName("aadhaarDigilockerEnabled")
    private String aadhaarDigilockerEnabled;

    @SerializedName("unverifiedPic")
    public String unverifiedPic;

    @SerializedName("googleLinked")
    public String googleLinked;

    @SerializedName("facebookLinked")
    public String facebookLinked;

    @SerializedName("selfieRequired")
    private boolean selfieRequired;

    @SerializedName("selfieStatus")
    private String selfieStatus;

    @SerializedName("selfieApproved")
    private String selfieApproved;

    @SerializedName("aadharworkflowId")
    private String aadhaarWorkflowId;

    @SerializedName("newAadhaarWorkflowId")
    private String newAadhaarWorkflowId;

    @SerializedName("panworkflowId")
    private String panWorkflowId;

    @SerializedName("subscriptionType")
    public String subscriptionType;

    /**
     * One flag behind five members: isPasswordNotSet and isSetPassword return it, isPasswordSet
     * returns its negation, and setPasswordPending and setSetPassword both write it. True means a
     * password is still to be set, so isPasswordSet is then false.
     */
    @SerializedName("setPassword")
    public boolean setPassword;

    @SerializedName("changePassword")
    public boolean changePassword;

    @SerializedName("state")
    private String state;

    @SerializedName("enterAadhaarlimit")
    private String enterAadhaarLimit;

    @SerializedName("facebookId")
    private String facebookId;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("totalDeposits")
    private double totalDeposits;

    @SerializedName("editDisplayNameFlag")
    private Boolean editDisplayNameFlag;

    @SerializedName("sysDate")
    private String sysDate;

    /**
     * Text kept apart from the boxed isPanApproved below; getPanApproved returns this, while
     * isPanVerified reads only isPanApproved.
     */
    @SerializedName("panApproved")
    private String panApproved;

    @SerializedName("aadhaarLiteEnabled")
    private String aadhaaLiteEnabled;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("newDevice")
    private String newDevice;

    @SerializedName("gender")
    private String gender;

    @SerializedName("referBy")
    private String referBy;

    @SerializedName("kyc2")
    private String kyc2Info;

    @SerializedName("kyc4")
    private String kyc4Info;

    @SerializedName("country")
    private String country;

    /**
     * Boxed, so an absent key stays null; isPanVerified treats null like false.
     */
    @SerializedName("isPanApproved")
    private Boolean isPanApproved;

    @SerializedName("whatsappFlag")
    private Boolean whatsappFlag;

    @SerializedName("showPseudoBonusAmount")
    private String showPseudoBonusAmount;

    @SerializedName("showPseudoStrip")
    private boolean showPseudoStrip;

    @SerializedName("isVip")
    private boolean isVip;

    /**
     * These lists stay null when their key is absent from the JSON, so callers of their getters
     * must check before iterating.
     */
    @SerializedName("selfExclusion")
    private List<SelfExclusionModel> selfExclusion;

    /**
     * Block entries reuse the SelfExclusionModel shape.
     */
    @SerializedName("block")
    private List<SelfExclusionModel> block;

    @SerializedName("timeOut")
    private List<TimeOutModel> timeOut;

    @SerializedName("appOpen")
    private List<AppOpenModel> appOpen;

    @SerializedName("gpsState")
    private String gpsState;

    @SerializedName("loginGvCode")
    private String loginGvCode;

    @SerializedName("platform")
    private String platform;

    @SerializedName("signupChannel")
    private String signupChannel;

    public String getSignupChannel() {
        return signupChannel;
    }

    @SerializedName("username")
    private String username;

    /**
     * isSdkKycEnabled is true when this or belrabexPanEnable is set, and isHyperKycEnabled gives
     * the same answer.
     */
    @SerializedName("belrabexAadhaarEnable")
    private boolean belrabexAadhaarEnable;

    @SerializedName("belrabexAppId")
    private String belrabexAppId;

    @SerializedName("belrabexPanEnable")
    private boolean belrabexPanEnable;

    @SerializedName("postLobbyGpsCheck")
    private boolean postLobbyGpsCheck;

    @SerializedName("kycMessage")
    private String kycMessage;

    /**
     * Returned by both isCheckGps and isCheckGPS.
     */
    @SerializedName("checkGPS")
    private boolean checkGps;

    @SerializedName("gpsChecked")
    private boolean gpsChecked;

    @SerializedName("gamesAllowed")
    private List<GamesAllowed> gamesAllowed;

    /**
     * UserModel has a no-argument constructor, which Gson uses, so 1000 stays when the key
     * getKycWaitTime is missing; a value in the JSON overwrites it.
     */
    @SerializedName("getKycWaitTime")
    private int kycWaitTime = 1000;

    @SerializedName("scrNamePopup")
    private boolean scrNamePopup;

    @SerializedName("userConsentApps")
    private boolean userConsentApps;

    @SerializedName("userConsentFlag")
    private boolean userConsentFlag;

    /**
     * Held as a raw JsonElement, so whatever JSON shape arrives is kept without a model class.
     */
    @SerializedName("userConsentDetails")
    private JsonElement userConsentDetails;

    @SerializedName("pushToKYC")
    private boolean pushToKyc;

    @SerializedName("redeem")
    private boolean redeem;

    /**
     * These four text flags are returned by getBelrabexPanDisabled, getBelrabexAadhaarDisabled,
     * getBelrabexDlDisabled and getBelrabexVoterIdDisabled.
     */
    @SerializedName("isHVPanDisabled")
    private String isHVPanDisabled;

    @SerializedName("isHVAadhaarDisabled")
    private String isHVAadhaarDisabled;

    @SerializedName("isHVDLDisabled")
    private String isHVDLDisabled;

    @SerializedName("isHVVoterIdDisabled")
    private String isHVVoterIdDisabled;

    @SerializedName("aceLevelHintMessage")
    private String aceLevelHintMessage;

    /**
     * As with the wait time, 5 stays unless the JSON sends a value; the Aadhaar limit below works
     * the same way.
     */
    @SerializedName("kycMiniPanLimit")
    private int kycMiniPanLimit = 5;

    @SerializedName("kycMiniAadhaarLimit")
    private int kycMiniAadhaarLimit = 5;

    @SerializedName("currentAceLevelName")
    private String currentAceLevelName;

    @SerializedName("currentAceLevel")
    private int currentAceLevel;

    @SerializedName("currentTotalAcePoints")
    private int currentTotalAcePoints;

    @SerializedName("totalDepositsCount")
    private int totalDepositsCount;

    @SerializedName("lat")
    private String latitude;

    @SerializedName("lng")
    private String longitude;

    @SerializedName("addCash")
    private boolean addCash;

    @SerializedName("lastDepositedAmount")
    String lastDepositedAmount;

    @SerializedName("maxBonusAmountPerReferee")
    String maxBonusAmountPerReferee;

    @SerializedName("panEmailMandatoryConfig")
    private boolean panEmailMandatoryConfig;

    public String getBelrabexAadhaarDisabled() {
        return isHVAadhaarDisabled;
    }

    /**
     * No element type is given, so Gson fills it with maps, lists, strings, Doubles or Booleans,
     * as the JSON supplies.
     */
    @SerializedName("statusList")
    private List<Object> statusList;

    @SerializedName("panSubmitted")
    private String panSubmitted;

    @SerializedName("serverTime")
    private String serverTime;

    @SerializedName("userFlag")
    private String userFlag;

    public List<Object> getStatusList() {
        return statusList;
    }

    public String getPanSubmitted() {
        return panSubmitted;
    }

    public void setPanSubmitted(String panSubmitted) {
        this.panSubmitted = panSubmitted;
    }

    /** The server time (epoch millis as text) sent with the profile. */
    public String getServerTime() {
        return serverTime;
    }

    public String getUserFlag() {
        return userFlag;
    }

    /** The add-cash flag ("addCash") as text. */
    public String getAddCashFlag() {
        // String.valueOf on a primitive, so the result is always "true" or "false", never null.
        return String.valueOf(addCash);
    }

    /** The redeem flag ("redeem") as text. */
    public String getRedeemFlag() {
        return String.valueOf(redeem);
    }

    public String getAadhaarVerified() {
        // Gives "true" only when kycDocStatus equals approved, ignoring case; null or any other
        // status gives "false".
        return String.valueOf(isAadhaarVerified());
    }

    /** The server's "setPassword" flag: the player has still to set a password. */
    public boolean isPasswordNotSet() {
        return setPassword;
    }

    public boolean isPasswordSet() {
        // Negation of the flag that isPasswordNotSet reads: setPassword true gives false here.
        return !setPassword;
    }

    public void setPasswordPending(boolean pending) {
        // Writes the same field as setSetPassword; passing true makes isPasswordSet return false.
        this.setPassword = pending;
    }

    /** The server's "changePassword" flag. */
    public boolean isPasswordChangeMandatory() {
        return changePassword;
    }

    /** KYC through the in-app KYC SDK is on for Aadhaar or PAN. */
    public boolean isSdkKycEnabled() {
        return belrabexAadhaarEnable || belrabexPanEnable;
    }

    public boolean isHyperKycEnabled() {
        // Delegates, so it always matches isSdkKycEnabled.
        return isSdkKycEnabled();
    }

    public boolean isKycPending() {
        // The constant is on the left, so a null kycStatus counts as pending instead of throwing.
        // Only approved in any case gives false: "APPROVED" is not pending, while "submitted" or
        // null is.
        return !"approved".equalsIgnoreCase(kycStatus);
    }

    /** The balance: the "total" of the wallet. */
    public String getBalance() {
        return total;
    }

    /** The player's user id: the document id ("_id") of this record. */
    public String getUserId() {
        return documentId;
    }

    public boolean isPushToKyc() {
        return pushToKyc;
    }

    public String getBelrabexDlDisabled() {
        return isHVDLDisabled;
    }

    public boolean isRedeem() {
        return redeem;
    }

    public String getBelrabexPanDisabled() {
        return isHVPanDisabled;
    }

    public boolean isSelfieRequired() {
        return selfieRequired;
    }

    public String getBelrabexVoterIdDisabled() {
        return isHVVoterIdDisabled;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public String getKyc2Info() {
        return kyc2Info;
    }

    public boolean isUserConsentApps() {
        return userConsentApps;
    }

    public String getKyc4Info() {
        return kyc4Info;
    }

    public boolean isUserConsentFlag() {
        return userConsentFlag;
    }

    public String getKycDocNumber() {
        return kycDocNumber;
    }

    public boolean isVip() {
        return isVip;
    }

    public String getKycDocStatus() {
        return kycDocStatus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public String getKycMessage() {
        return kycMessage;
    }

    public void setCurrentAceLevel(int currentAceLevel) {
        this.currentAceLevel = currentAceLevel;
    }

    public int getKycMiniAadhaarLimit() {
        return kycMiniAadhaarLimit;
    }

    public void setCurrentAceLevelName(String currentAceLevelName) {
        this.currentAceLevelName = currentAceLevelName;
    }

    public int getKycMiniPanLimit() {
        return kycMiniPanLimit;
    }

    public void setCurrentTotalAcePoints(int currentTotalAcePoints) {
        this.currentTotalAcePoints = currentTotalAcePoints;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastDepositedAmount() {
        return lastDepositedAmount;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setExtraCash(double extraCash) {
        this.extraCash = extraCash;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setFunBalance(String funBalance) {
        this.funBalance = funBalance;
    }

    public String getMaxBonusAmountPerReferee() {
        return maxBonusAmountPerReferee;
    }

    public void setMobileVerified(String mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setPushToKyc(boolean pushToKyc) {
        this.pushToKyc = pushToKyc;
    }

    public String getMobileVerified() {
        return mobileVerified;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public String getNewAadhaarWorkflowId() {
        return newAadhaarWorkflowId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNewDevice() {
        return newDevice;
    }

    public void setTotalDeposits(double totalDeposits) {
        this.totalDeposits = totalDeposits;
    }

    /** PAN check done: the server's isPanApproved flag. */
    public boolean isPanVerified() {
        // Boolean.TRUE.equals turns both null and FALSE into false without unboxing.
        return Boolean.TRUE.equals(isPanApproved);
    }

    /** Aadhaar (KYC document) check done: its status is "approved". */
    public boolean isAadhaarVerified() {
        // The constant is on the left, so a null kycDocStatus gives false rather than a
        // NullPointerException.
        return "approved".equalsIgnoreCase(kycDocStatus);
    }

    public String getPanApproved() {
        return panApproved;
    }

    public void setUserConsentFlag(boolean userConsentFlag) {
        this.userConsentFlag = userConsentFlag;
    }

    public String getPanName() {
        return panName;
    }

    public void setWin(double win) {
        this.win = win;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPanStatus() {
        return panStatus;
    }

    public String getPanWorkflowId() {
        return panWorkflowId;
    }

    public String getPlayerStatus() {
        return playerStatus;
    }

    public String getPlayerType() {
        return playerType;
    }

    public String getProfilePicStatus() {
        return profilePicStatus;
    }

    public String getReferBy() {
        return referBy;
    }

    public String getAadhaarDigilockerEnabled() {
        return aadhaarDigilockerEnabled;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getAadhaarLiteEnabled() {
        return aadhaaLiteEnabled;
    }

    public List<SelfExclusionModel> getSelfExclusion() {
        return selfExclusion;
    }

    public String getAadhaarManualUploadEnabled() {
        return aadhaarManualUploadEnabled;
    }

    public String getSelfieApproved() {
        return selfieApproved;
    }

    public List<AppOpenModel> getAppOpen() {
        return appOpen;
    }

    public String getSelfieStatus() {
        return selfieStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getState() {
        return state;
    }

    public List<SelfExclusionModel> getBlock() {
        return block;
    }

    public String getStatus() {
        return status;
    }

    public int getCurrentAceLevel() {
        return currentAceLevel;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getCurrentAceLevelName() {
        return currentAceLevelName;
    }

    public String getSysDate() {
        return sysDate;
    }

    public int getCurrentTotalAcePoints() {
        return currentTotalAcePoints;
    }

    public List<TimeOutModel> getTimeOut() {
        return timeOut;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            Gson gson = new Gson();
            // Gson writes every field, including those inherited from BaseResponce and the four
            // wallet doubles under their field names; a plain new Gson() leaves out null fields,
            // so absent text values get no key.
            String json = gson.toJson(this);

            JSONObject object = new JSONObject(json);
            Iterator<String> stringIterator = object.keys();

            while (stringIterator.hasNext()) {
                String key = stringIterator.next();
                // Keys are the serialized names, such as _id or bon, not the Java field names.
                String balance = object.getString(key);
                // Empty strings are skipped, so a status of "" adds nothing.
                if (!balance.equalsIgnoreCase("")) {
                    hashMap.put(key, balance);
                }
                // playerStatus is kept even when empty, so "" still lands as playerStatus → "".
                // When the value is nonempty, the earlier put has already stored it and this one
                // writes the same entry again.
                if("playerStatus".equalsIgnoreCase(key)){
                    hashMap.put(key, balance);
                }
            }
        } catch (Exception e) {
            // A failure is only printed; entries added before it stay, so the map can be partial
            // but is never null.
            e.printStackTrace();
        }
        return hashMap;
    }

    public String getTotal() {
        return total;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getTotalDeposits() {
        return totalDeposits;
    }

    public String getDob() {
        return dob;
    }

    public String getUnverifiedPic() {
        return unverifiedPic;
    }

    public String getEmail() {
        return email;
    }

    public JsonElement getUserConsentDetails() {
        return userConsentDetails;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public String getUsername() {
        return username;
    }

    public String getEnterAadhaarLimit() {
        return enterAadhaarLimit;
    }

    public Boolean getWhatsappFlag() {
        return whatsappFlag;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getFacebookLinked() {
        return facebookLinked;
    }

    public boolean isAddCash() {
        return addCash;
    }

    public String getFunBalance() {
        return funBalance;
    }

    public boolean isChangePassword() {
        return changePassword;
    }

    public List<GamesAllowed> getGamesAllowed() {
        return gamesAllowed;
    }

    public boolean isCheckGps() {
        return checkGps;
    }

    /**
     * Second spelling of isCheckGps, reading the same field.
     */
    public boolean isCheckGPS() {
        return checkGps;
    }

    public boolean isGpsChecked() {
        return gpsChecked;
    }

    public int getKycWaitTime() {
        return kycWaitTime;
    }

    public boolean isBelrabexAadhaarEnable() {
        return belrabexAadhaarEnable;
    }

    public String getGoogleLinked() {
        return googleLinked;
    }

    public boolean isBelrabexPanEnable() {
        return belrabexPanEnable;
    }

    public boolean isPanEmailMandatory() {
        return panEmailMandatoryConfig;
    }

    public String getGpsState() {
        return gpsState;
    }

    public String getBelrabexAppId() {
        return belrabexAppId;
    }

    public boolean isPostLobbyGpsCheck() {
        return postLobbyGpsCheck;
    }

    /** The wallet's parts, as the balance call reports them. */
    private double depositBalance;
    private double withdrawableBalance;
    private double bonusBalance;
    private double cashbackBalance;

    public double getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(double depositBalance) {
        this.depositBalance = depositBalance;
    }

    public double getWithdrawableBalance() {
        return withdrawableBalance;
    }

    public void setWithdrawableBalance(double withdrawableBalance) {
        this.withdrawableBalance = withdrawableBalance;
    }

    public double getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(double bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public double getCashbackBalance() {
        return cashbackBalance;
    }

    public void setCashbackBalance(double cashbackBalance) {
        this.cashbackBalance = cashbackBalance;
    }
}

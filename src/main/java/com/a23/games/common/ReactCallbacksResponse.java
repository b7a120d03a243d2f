/*
 * Collects values that app code sets one by one, and Gson maps each field to the key in its
 * annotation rather than to its Java name. Only setters exist, and each stores the given value or
 * reference as is, so lists and maps passed in stay shared with the caller. Unset object fields
 * stay null, and Gson leaves null fields out of its output by default. The primitive
 * channelCheckForRedeem is always written. toString gives a readable dump for logs.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ReactCallbacksResponse {
    @SerializedName("token")
    String token;

    @SerializedName("channel")
    String channel;

    @SerializedName("appVersion")
    String appVersion;

    /**
     * Primitive boolean, so it reads false until set and always appears in Gson output, unlike the
     * boxed and String fields.
     */
    @SerializedName("channelCheckForRedeem")
    boolean channelCheckForRedeem;

    /**
     * The JSON key is _id, not recordId, and toString also labels it _id.
     */
    @SerializedName("_id")
    String recordId;

    @SerializedName("kycStatus")
    String kycStatus;

    @SerializedName("type")
    String type;

    @SerializedName("body")
    String body;

    @SerializedName("panStatus")
    String panStatus;

    @SerializedName("kycDocNumber")
    String kycDocNumber;

    @SerializedName("a23Token")
    String a23Token;

    /**
     * Each list element is one string-to-string map, and Gson writes the list as a JSON array of
     * objects in list order.
     */
    @SerializedName("activeOffersCTData")
    List<HashMap<String,String>> activeOffersCTData;

    @SerializedName("deepLink")
    HashMap<String,String> deepLink;

    @SerializedName("redirectBanner")
    List<HashMap<String,String>> redirectBanner;

    /**
     * The key strings, such as horizantalBanners and promotionalbanners, are what the JSON
     * carries, so readers of the output must match them exactly.
     */
    @SerializedName("horizantalBanners")
    List<HashMap<String,String>> horizontalBanners;

    @SerializedName("promotionalbanners")
    List<HashMap<String,String>> promotionalBanners;

    @SerializedName("deepLinkData")
    HashMap<String,String> deepLinkData;

    /**
     * Stored as text under the lowercase key playerid, so a numeric id is emitted as a JSON
     * string.
     */
    @SerializedName("playerid")
    String playerId;

    @SerializedName("aceLevel")
    String aceLevel;

    @SerializedName("userName")
    String userName;

    @SerializedName("subscriptionType")
    String subscriptionType;

    /**
     * gstPercentage, userInputAmount and balance are strings. Nothing here rounds or parses them,
     * so the caller's formatting is what appears in the JSON.
     */
    @SerializedName("gstPercentage")
    String gstPercentage;

    @SerializedName("reactLocation")
    String reactLocation;

    /**
     * kycUpdate is its own key beside kycStatus and panStatus, and only setKycUpdate fills it.
     */
    @SerializedName("kycUpdate")
    private String kycUpdate;
    @SerializedName("clickLocation")
    private String clickLocation;

    /**
     * The field aceLevelFlag maps to the key isAceLevel and is separate from aceLevel. The two are
     * strings set independently.
     */
    @SerializedName("isAceLevel")
    private String aceLevelFlag;

    @SerializedName("referClickLocation")
    private String referClickLocation;

    @SerializedName("redeemCancellationNudgeType")
    private String redeemCancellationNudgeType;

    @SerializedName("userInputAmount")
    private String userInputAmount;

    @SerializedName("userMinPurchaseAmount")
    String userMinPurchaseAmount;

    @SerializedName("balance")
    private String balance;

    @SerializedName("pushNotificationEnable")
    private String pushNotificationEnable;

    @SerializedName("themeName")
    private String themeName;

    /**
     * displayName, userName and name are three separate keys, so setting one leaves the other two
     * unchanged.
     */
    @SerializedName("displayName")
    String displayName;

    /**
     * Boxed Boolean under the key isNewVersion. Null means unset and, by default, leaves the key
     * out of Gson's output, while false is written.
     */
    @SerializedName("isNewVersion")
    private Boolean newVersion;

    @SerializedName("name")
    private String name;

    @SerializedName("loginId")
    private String loginId;

    /**
     * profileData is one string, and this class does not parse any structure inside it.
     */
    @SerializedName("profileData")
    private String profileData;

    @SerializedName("email")
    private String email;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("playerBonus")
    private String playerBonus;

    /**
     * Setters do no checking, so a null, empty or repeated value simply overwrites what was
     * stored.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPlayerBonus(String playerBonus) {
        this.playerBonus = playerBonus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setProfileData(String profileData) {
        this.profileData = profileData;
    }

    public void setThemeName(String s) {
        themeName=s;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInputAmount(String s) {
        userInputAmount =s;
    }

    public void setUserMinPurchaseAmount(String s) {
        userMinPurchaseAmount =s;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setA23Token(String a23Token) {
        this.a23Token = a23Token;
    }

    public void setAceLevel(String aceLevel) {
        this.aceLevel = aceLevel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBalance(String s) {
        balance=s;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelCheckForRedeem(boolean channelCheckForRedeem) {
        this.channelCheckForRedeem = channelCheckForRedeem;
    }

    public void setClickLocation(String clickLocation) {
        this.clickLocation = clickLocation;
    }

    /**
     * Stores the caller's list itself, not a copy, so items the caller adds later show up in this
     * object.
     */
    public void setActiveOffersCTData(List<HashMap<String, String>> activeOffersCTData) {
        this.activeOffersCTData = activeOffersCTData;
    }

    /**
     * deepLink and deepLinkData are separate maps under separate keys, and each setter fills only
     * its own field.
     */
    public void setDeepLink(HashMap<String, String> deepLink) {
        this.deepLink = deepLink;
    }

    public void setDeepLinkData(HashMap<String, String> deepLinkData) {
        this.deepLinkData = deepLinkData;
    }

    public void setDisplayName(String s) {
        displayName=s;
    }

    public void setGstPercentage(String gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public void setAceLevelFlag(String aceLevelFlag) {
        this.aceLevelFlag = aceLevelFlag;
    }

    public void setKycDocNumber(String kycDocNumber) {
        this.kycDocNumber = kycDocNumber;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setKycUpdate(String kycUpdate) {
        this.kycUpdate = kycUpdate;
    }

    public void setNewVersion(Boolean newVersion) {
        this.newVersion = newVersion;
    }

    public void setPanStatus(String panStatus) {
        this.panStatus = panStatus;
    }

    /**
     * Takes a String, so a caller holding a numeric id converts it before this call.
     */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPushNotificationEnable(String s) {
        pushNotificationEnable=s;
    }

    public void setReactLocation(String reactLocation) {
        this.reactLocation = reactLocation;
    }

    public void setRedeemCancellationNudgeType(String s) {
        redeemCancellationNudgeType=s;
    }

    public void setRedirectBanner(List<HashMap<String, String>> redirectBanner) {
        this.redirectBanner = redirectBanner;
    }

    public void setReferClickLocation(String referClickLocation) {
        this.referClickLocation = referClickLocation;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * Labels mostly follow the JSON keys, with _id and isNewVersion used for renamed fields.
     * String values from playerId onward print without quotes.
     */
    @Override
    public String toString() {
        return "ReactCallbacksResponse{" +
                "token='" + token + '\'' +
                ", channel='" + channel + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", channelCheckForRedeem=" + channelCheckForRedeem +
                ", _id='" + recordId + '\'' +
                ", kycStatus='" + kycStatus + '\'' +
                ", type='" + type + '\'' +
                ", body='" + body + '\'' +
                ", panStatus='" + panStatus + '\'' +
                ", kycDocNumber='" + kycDocNumber + '\'' +
                ", a23Token='" + a23Token + '\'' +
                ", activeOffersCTData=" + activeOffersCTData +
                ", deepLink=" + deepLink +
                ", playerId=" + playerId +
                ", aceLevel=" + aceLevel +
                ", userName=" + userName +
                ", subscriptionType=" + subscriptionType +
                ", gstPercentage=" + gstPercentage +
                ", reactLocation=" + reactLocation +
                ", clickLocation=" + clickLocation +
                ", referClickLocation=" + referClickLocation +
                ", redeemCancellationNudgeType=" + redeemCancellationNudgeType +
                ", userInputAmount=" + userInputAmount +
                ", userMinPurchaseAmount=" + userMinPurchaseAmount +
                ", balance=" + balance +
                ", pushNotificationEnable=" + pushNotificationEnable +
                ", isNewVersion=" + newVersion +
                '}';
    }
}

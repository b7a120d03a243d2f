/*
 * Carries one JSON message as a flat set of fields, each bound to its JSON key by Gson's
 * @SerializedName, so the wire name and not the Java name decides what is read or written. Most
 * values are strings, with a few maps, lists, Gson JsonObject trees and two primitive booleans.
 * Only type, addCashAmount, transactionStatus, data and action have setters. The other fields can
 * be filled by Gson's reflective reading or, where not private, by code in the same package.
 * toString gives a one-line dump of most fields.
 */
package com.a23.games.common;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ThirdPartyCallbacksResponse {
    /**
     * Editing an annotation string changes the key on the wire, while renaming the field does not.
     * Several keys differ from their fields, such as userSubcriptionType, isAllowLocation,
     * clicklocation and Location, and must keep that exact spelling and case to match the JSON.
     */
    @SerializedName("type")
    String type;
    @SerializedName("body")
    String body;
    @SerializedName("addCashAmount")
    String addCashAmount;
    @SerializedName("transactionStatus")
    String transactionStatus;
    @SerializedName("screenName")
    String screenName;
    @SerializedName("userLevel")
    String userLevel;
    @SerializedName("channel")
    String channel;
    @SerializedName("userSubcriptionType")
    String userSubscriptionType;
    @SerializedName("isAllowLocation")
    private String allowLocation;
    @SerializedName("depositBalance")
    private String depositBalance;
    @SerializedName("redeemableBalance")
    private String redeemableBalance;
    @SerializedName("extraCash")
    private String extraCash;
    @SerializedName("clicklocation")
    private String clickLocation;
    @SerializedName("playerStatus")
    private String playerStatus;
    @SerializedName("state")
    private String state;
    @SerializedName("eventName")
    private String eventName;
    /**
     * The values are declared as Object, so Gson reads nested JSON into its default types: numbers
     * become Double, objects become maps and arrays become lists.
     */
    @SerializedName("eventProperties")
    private HashMap<String, Object> eventProperties;
    @SerializedName("deepLink")
    private HashMap<String, String> deepLink;
    @SerializedName("status")
    String status;
    @SerializedName("message")
    String message;
    @SerializedName("pushToKYC")
    private String pushToKyc;
    @SerializedName("cashGames_banner")
    private String cashGamesBanner;
    @SerializedName("addCash_banner")
    private String addCashBanner;
    @SerializedName("avatar") private String avatar;
    @SerializedName("deviceId") private String deviceId;
    @SerializedName("lat") private String latitude;
    @SerializedName("lng") private String longitude;
    @SerializedName("ip") private String ipAddress;
    @SerializedName("a23Token") private String a23Token;
    @SerializedName("bon") private String bonus;
    @SerializedName("data") private String data;
    @SerializedName("plClientVersion") private String plClientVersion;
    /**
     * deepLinkData takes arbitrary JSON values, while deepLink above holds only string values.
     */
    @SerializedName("deepLinkData") private HashMap<String, Object> deepLinkData;
    @SerializedName("RemindMeEnable") private String remindMeEnable;
    @SerializedName("tourneyId") private String tourneyId;
    @SerializedName("userConsentFlag") private String userConsentFlag;
    @SerializedName("referCode") String referCode;
    @SerializedName("notificationsCount") String notificationsCount;
    @SerializedName("deviceModel") String deviceModel;
    @SerializedName("deviceOS") String deviceOs;
    @SerializedName("deviceType") String deviceType;
    @SerializedName("appVersion") String appVersion;
    /**
     * A primitive boolean starts as false and, unlike null strings, Gson always writes it, so an
     * unset flag still appears in the output as false.
     */
    @SerializedName("channelCheckForRedeem") boolean channelCheckForRedeem;
    @SerializedName("Location") String location;
    /**
     * Any JSON object under this key is kept whole as a Gson tree, so its inner fields are not
     * bound to Java types.
     */
    @SerializedName("locationConfigData") JsonObject locationConfigData;
    @SerializedName("addCashLimits_banner") private String addCashLimitsBanner;
    @SerializedName("promotionsActiveOffers_banner") private String promotionsActiveOffersBanner;
    @SerializedName("missions_banner") private String missionsBanner;
    @SerializedName("rewards_banner") private String rewardsBanner;
    @SerializedName("ctEventsSupport") String ctEventsSupport;
    @SerializedName("serverData") JsonObject serverData;
    @SerializedName("isHapticsSupport") private String hapticsSupport;
    @SerializedName("filesave") boolean fileSave;
    /**
     * Each element is one JSON object whose values are read as strings. An empty JSON array gives
     * an empty list, and an absent key leaves the field null.
     */
    @SerializedName("promotionalbanners") List<HashMap<String, String>> promotionalBanners;
    @SerializedName("horizantalBanners") List<HashMap<String, String>> horizontalBanners;
    @SerializedName("nduBannersData") List<HashMap<String, String>> nduBannersData;

    /**
     * Each setter stores the value as given, with no validation. A null is kept, and with default
     * Gson settings that key is then left out when serializing.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setAddCashAmount(String addCashAmount) {
        this.addCashAmount = addCashAmount;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Builds one line of label=value pairs, labelled mostly with the JSON key names. Most string
     * fields are wrapped in quotes, and maps, lists and JSON trees print through their own
     * toString. A null prints as null. promotionalBanners, horizontalBanners, serverData,
     * hapticsSupport, fileSave and action are not part of the output.
     */
    @Override
    public String toString() {
        return "ThirdPartyCallbacksResponse{" +
                "type='" + type + '\'' +
                ", body='" + body + '\'' +
                ", addCashAmount='" + addCashAmount + '\'' +
                ", transactionStatus='" + transactionStatus + '\'' +
                ", screenName='" + screenName + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", channel='" + channel + '\'' +
                ", userSubcriptionType='" + userSubscriptionType + '\'' +
                ", isAllowLocation='" + allowLocation + '\'' +
                ", depositBalance='" + depositBalance + '\'' +
                ", redeemableBalance='" + redeemableBalance + '\'' +
                ", extraCash='" + extraCash + '\'' +
                ", clicklocation='" + clickLocation + '\'' +
                ", playerStatus='" + playerStatus + '\'' +
                ", state='" + state + '\'' +
                ", eventName='" + eventName + '\'' +
                ", eventProperties=" + eventProperties +
                ", deepLink=" + deepLink +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", pushToKYC='" + pushToKyc + '\'' +
                ", cashGames_banner='" + cashGamesBanner + '\'' +

                ", avatar='" + avatar + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", lat='" + latitude + '\'' +
                ", lng='" + longitude + '\'' +
                ", ip='" + ipAddress + '\'' +
                ", a23Token='" + a23Token + '\'' +
                ", bon='" + bonus + '\'' +
                ", data='" + data + '\'' +
                ", plClientVersion='" + plClientVersion + '\'' +
                ", deepLinkData='" + deepLinkData + '\'' +
                ", RemindMeEnable='" + remindMeEnable + '\'' +
                ", tourneyId='" + tourneyId + '\'' +
                ", userConsentFlag='" + userConsentFlag + '\'' +
                ", referCode='" + referCode + '\'' +
                ", notificationsCount='" + notificationsCount + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceOS='" + deviceOs + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", channelCheckForRedeem=" + channelCheckForRedeem +
                ", Location=" + location +
                ", LocationConfigData=" + locationConfigData +
                ", addCashLimits_banner=" + addCashLimitsBanner +
                ", promotionsActiveOffers_banner =" + promotionsActiveOffersBanner +
                ", missions_banner=" + missionsBanner +
                ", rewards_banner=" + rewardsBanner +
                ", addCash_banner=" + addCashBanner +
                ", ctEventsSupport=" + ctEventsSupport +
                ", nduBannersData=" + nduBannersData +
                '}';
    }

    /**
     * This field is declared after the methods, but it is serialized under the key action just
     * like the fields above.
     */
    @SerializedName("action")
    private String action;

    public void setAction(String action) {
        this.action = action;
    }
}

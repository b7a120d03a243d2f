/*
 * Holds a flat set of values that Gson can write to or read from one JSON object, with each field
 * mapped to the key in its @SerializedName annotation rather than to its Java name. Callers fill
 * it through the setters and read a handful of values back through the getters. Several fields
 * have neither a setter nor a getter and are reached only by Gson through reflection. Every field
 * starts null except locationToAsk, which starts true, and homePage, which starts false. Setters
 * store the reference they are given and getters hand back the field itself, so any map passed in
 * or read out is shared with the caller, not copied.
 */
package com.pelnetec.common;

import com.google.gson.annotations.SerializedName;
import com.rensalia.models.LocationUpdatedConfigs;

import java.util.HashMap;

/**
 * The class has no constructor, so Gson uses the implicit no-argument one and the field
 * initializers run before JSON values are applied. A key that is absent from the input therefore
 * leaves its default in place; for example, locationToAsk stays true.
 */
public class WebviewFragmentModel {

    /**
     * With Gson's default settings a null field is left out of the output, so a token that was
     * never set produces no "token" key at all rather than "token": null.
     */
    @SerializedName("token")
    String token = null;
    @SerializedName("a23Token")
    String a23Token = null;

    @SerializedName("channel")
    String channel = null;
    @SerializedName("appVersion")
    String appVersion = null;
    @SerializedName("clickLocation")
    String clickLocation = null;
    @SerializedName("userName")
    String userName = null;
    @SerializedName("aceLevel")
    String aceLevel = null;
    @SerializedName("subscriptionType")
    String subscriptionType = null;
    @SerializedName("balance")
    String balance = null;
    /**
     * lastPlayedData and the other HashMap<String, String> fields are stored by reference, so a
     * caller that keeps the map and edits it later also changes what this object serializes.
     */
    @SerializedName("lastPlayedData")
    HashMap<String, String> lastPlayedData = null;
    @SerializedName("homePageData")
    HashMap<String, String> homePageData = null;
    @SerializedName("homePageDynamicData")
    HashMap<String, String> homePageDynamicData = null;
    @SerializedName("type")
    String type = null;
    /**
     * The JSON key is all lower case, like the field, and only getTokentype exposes it; no setter
     * writes it.
     */
    @SerializedName("tokentype")
    String tokentype = null;
    @SerializedName("leaderBoardData")
    private HashMap<String, String> leaderBoardData = null;
    /**
     * amount is read by getAmount but has no setter, so apart from Gson's reflective fill nothing
     * in this class writes it.
     */
    @SerializedName("amount")
    private String amount = null;
    @SerializedName("communicationBannerData")
    HashMap<String, String> communicationBannerData = null;
    @SerializedName("deepLinkData")
    private HashMap<String, String> deepLinkData = null;
    @SerializedName("pushToKYC")
    private String pushToKYC = null;
    @SerializedName("pageVisit")
    private String pageVisit = null;

    @SerializedName("updatedBalance")
    private String updatedBalance = null;

    @SerializedName("gpsBlocked")
    private String gpsBlocked = null;


    /**
     * homePageUpdatedData, homePageDataNew and eventProperties hold Object values, and when Gson
     * reads into them a JSON number becomes a Double and a nested object becomes a map, so readers
     * must cast with that in mind.
     */
    @SerializedName("homePageUpdatedData")
    HashMap<String, Object> homePageUpdatedData = null;

    @SerializedName("homePageDataNew")
    HashMap<String, Object> homePageDataNew = null;

    @SerializedName("eventProperties")
    HashMap<String, Object> eventProperties = null;

    @SerializedName("shieldID")
    String shieldID = null;

    @SerializedName("tourneyHomeInfo")
    String tourneyHomeInfo = null;

    @SerializedName("tourneyHomeBanner")
    String tourneyHomeBanner = null;

    @SerializedName("tourneyId")
    String tourneyId = null;
    @SerializedName("tourneyVoucher")
    String tourneyVoucher = null;
    @SerializedName("tourneyTitle")
    String tourneyTitle = null;
    @SerializedName("tourneyEntry")
    String tourneyEntry = null;
    @SerializedName("tourneyStartTime")
    String tourneyStartTime = null;

    @SerializedName("location")
    String location = null;

    @SerializedName("defaultTab")
    String defaultTab = null;
    @SerializedName("challengeId")
    String challengeId = null;
    @SerializedName("segmentName")
    String segmentName = null;

    /**
     * The JSON key is "Tab" with a capital T while the field is tabType; renaming the field
     * changes nothing on the wire, but the key itself must be matched exactly, case included.
     */
    @SerializedName("Tab")
    String tabType = null;

    @SerializedName("videoToPlay")
    String videoToPlay = null;
    @SerializedName("videoPlayedAck")
    String videoPlayedAck = null;
    @SerializedName("redirectionDetails")
    HashMap<String, String> redirectionDetails = null;
    @SerializedName("themeName")
    private String themeName = null;

    @SerializedName("locationUpdatedConfigs")
    private LocationUpdatedConfigs locationUpdatedConfigs = null;

    /**
     * Starts true, unlike homePage, so JSON input that lacks this key keeps it true.
     */
    @SerializedName("locationToAsk")
    private boolean locationToAsk = true;

    @SerializedName("from")
    String from = null;

    @SerializedName("carnivalLandingPageData")
    private HashMap<String, String> carnivalLandingPageData = null;

    @SerializedName("eventName")
    private String eventName = null;

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * Each setter replaces its field outright; passing null clears the value, and Gson then leaves
     * that key out of the output.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedBalance(String updatedBalance) {
        this.updatedBalance = updatedBalance;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoToPlay(String videoToPlay) {
        this.videoToPlay = videoToPlay;
    }

    /**
     * Getters return the stored value as is, which may be null when neither a setter nor the JSON
     * supplied it.
     */
    public String getAmount() {
        return amount;
    }

    public String getClickLocation() {
        return clickLocation;
    }


    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the live map, so changes the caller makes show up in this object and in any later
     * serialization.
     */
    public HashMap<String, Object> getEventProperties() {
        return eventProperties;
    }

    public HashMap<String, String> getLeaderBoardData() {
        return leaderBoardData;
    }

    public String getTokentype() {
        return tokentype;
    }

    public String getType() {
        return type;
    }

    /**
     * videoPlayedAck has a getter but no setter, while videoToPlay has a setter but no getter.
     */
    public String getVideoPlayedAck(){
        return videoPlayedAck;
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

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClickLocation(String clickLocation) {
        this.clickLocation = clickLocation;
    }

    public void setCommunicationBannerData(HashMap<String, String> communicationBannerData) {
        this.communicationBannerData = communicationBannerData;
    }

    public void setDeepLinkData(HashMap<String, String> deepLinkData) {
        this.deepLinkData = deepLinkData;
    }

    public void setGpsBlocked(String gpsBlocked) {
        this.gpsBlocked = gpsBlocked;
    }

    public void setHomePageData(HashMap<String, String> homePageData) {
        this.homePageData = homePageData;
    }

    public void setHomePageDynamicData(HashMap<String, String> homePageDynamicData) {
        this.homePageDynamicData = homePageDynamicData;
    }

    public void setLastPlayedData(HashMap<String, String> lastPlayedData) {
        this.lastPlayedData = lastPlayedData;
    }

    @Override
    public String toString() {
        return "WebviewFragmentModel{" +
                "token='" + token + '\'' +
                ", a23Token='" + a23Token + '\'' +
                ", channel='" + channel + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", clickLocation='" + clickLocation + '\'' +
                ", userName='" + userName + '\'' +
                ", aceLevel='" + aceLevel + '\'' +
                ", subscriptionType='" + subscriptionType + '\'' +
                ", balance='" + balance + '\'' +
                ", lastPlayedData=" + lastPlayedData +
                ", homePageData=" + homePageData +
                ", homePageDynamicData=" + homePageDynamicData +
                ", type='" + type + '\'' +
                ", tokentype='" + tokentype + '\'' +
                ", leaderBoardData=" + leaderBoardData +
                ", amount='" + amount + '\'' +
                ", communicationBannerData=" + communicationBannerData +
                ", deepLinkData=" + deepLinkData +
                ", pushToKYC='" + pushToKYC + '\'' +
                ", pageVisit='" + pageVisit + '\'' +
                ", updatedBalance='" + updatedBalance + '\'' +
                ", gpsBlocked='" + gpsBlocked + '\'' +
                ", homePageUpdatedData=" + homePageUpdatedData +
                ", homePageDataNew=" + homePageDataNew +
                ", eventProperties=" + eventProperties +
                ", shieldID='" + shieldID + '\'' +
                ", tourneyHomeInfo='" + tourneyHomeInfo + '\'' +
                ", tourneyHomeBanner='" + tourneyHomeBanner + '\'' +

                ", tourneyId='" + tourneyId + '\'' +
                ", tourneyVoucher='" + tourneyVoucher + '\'' +
                ", tourneyTitle='" + tourneyTitle + '\'' +
                ", tourneyEntry='" + tourneyEntry + '\'' +
                ", tourneyStartTime='" + tourneyStartTime + '\'' +
                ", location='" + location + '\'' +
                ", defaultTab='" + defaultTab + '\'' +
                ", challengeId='" + challengeId + '\'' +
                ", segmentName='" + segmentName + '\'' +
                ", tabType='" + tabType + '\'' +
                ", videoToPlay='" + videoToPlay + '\'' +
                ", videoPlayedAck='" + videoPlayedAck + '\'' +
                ", redirectionDetails=" + redirectionDetails +
                ", themeName='" + themeName + '\'' +
                ", locationUpdatedConfigs=" + locationUpdatedConfigs +
                ", locationToAsk=" + locationToAsk +
                ", from='" + from + '\'' +
                ", carnivalLandingPageData=" + carnivalLandingPageData +
                ", eventName='" + eventName + '\'' +
                '}';
    }

    /**
     * A primitive, so it can only switch between true and false and can never be cleared to null.
     */
    public void setLocationToAsk(boolean locationToAsk) {
        this.locationToAsk = locationToAsk;
    }

    /**
     * Gson writes this as a nested JSON object built from the fields of LocationUpdatedConfigs.
     */
    public void setLocationUpdatedConfigs(LocationUpdatedConfigs locationUpdatedConfigs) {
        this.locationUpdatedConfigs = locationUpdatedConfigs;
    }

    public void setPageVisit(String pageVisit) {
        this.pageVisit = pageVisit;
    }

    public void setPushToKYC(String pushToKYC) {
        this.pushToKYC = pushToKYC;
    }

    public void setRedirectionDetails(HashMap<String, String> redirectionDetails) {
        this.redirectionDetails = redirectionDetails;
    }

    public void setShieldID(String shieldID) {
        this.shieldID = shieldID;
    }

    /**
     * These fields use the same key mapping as the ones above but are absent from toString, so its
     * output never shows them.
     */
    @SerializedName("deviceId")
    private String deviceId = null;
    @SerializedName("state")
    private String state = null;
    @SerializedName("stateCode")
    private String stateCode = null;
    @SerializedName("playerId")
    private String playerId = null;
    @SerializedName("cashPlayer")
    private String cashPlayer = null;
    /**
     * Starts false, whereas locationToAsk starts true, so the two booleans have opposite defaults
     * when the JSON omits them.
     */
    @SerializedName("homePage")
    private boolean homePage = false;
    @SerializedName("homePageOrder")
    private HashMap<String, String> homePageOrder = null;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setCashPlayer(String cashPlayer) {
        this.cashPlayer = cashPlayer;
    }

    public void setHomePage(boolean homePage) {
        this.homePage = homePage;
    }

    /**
     * Stores the map by reference, like the other map setters.
     */
    public void setHomePageOrder(HashMap<String, String> homePageOrder) {
        this.homePageOrder = homePageOrder;
    }
}

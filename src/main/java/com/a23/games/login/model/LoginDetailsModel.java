/*
 * Request model for login, OTP and registration calls that also inherits the BaseResponce fields.
 * Callers fill it through setters for mobile, OTP, password, identity, channel, device id, model,
 * version, referral, tokens, type and the consent flags. Many other keys (name, email, geo,
 * device, os and analytics fields) have neither setter nor getter, so they stay null unless
 * deserialization fills them. Boxed Boolean fields start null, which with Gson's default settings
 * keeps their keys out of the JSON until they are set.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Serializing this object also writes the inherited statusCode, error, message, gameUrl and gvCode
 * whenever they hold values.
 */
public class LoginDetailsModel extends BaseResponce {

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public String getReferBy() {
        return referBy;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getToken() {
        return token;
    }

    /**
     * campaignSourceObj is a String, so Gson sends the passed value as a quoted JSON string, not
     * as a nested object.
     */
    public void setCampaignSourceObj(String campaignSourceObj) {
        this.campaignSourceObj = campaignSourceObj;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Passing null leaves the key unsent under Gson's default settings, which is different from
     * sending false.
     */
    public void setIgnoreVersionChecks(Boolean ignoreVersionChecks) {
        this.ignoreVersionChecks = ignoreVersionChecks;
    }

    public void setKycConsentFlag(Boolean kycConsentFlag) {
        this.kycConsentFlag = kycConsentFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModel(String model) {
        this.model = model;
    }


    public void setOtp(String otp) {
        this.otp = otp;
    }


    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Prints most fields and the inherited statusCode, error, message and gameUrl. It leaves out
     * gvCode, model, ignoreVersionChecks, verifyAccount, kycConsentFlag, campaignSourceObj,
     * loginId, signup, kycConsent and consentGiven, and a new field appears here only if added by
     * hand.
     */
    @Override
    public String toString() {
        return "LoginDetailsModel{" +
                "refreshToken='" + refreshToken + '\'' +
                ", screenName='" + screenName + '\'' +
                ", type='" + type + '\'' +
                ", channel='" + channel + '\'' +
                ", otp='" + otp + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", isOtpVerified=" + isOtpVerified +
                ", identity='" + identity + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", referBy='" + referBy + '\'' +
                ", state='" + state + '\'' +
                ", dob='" + dob + '\'' +
                ", gcm='" + gcm + '\'' +
                ", device_id='" + deviceId + '\'' +
                ", country_code='" + countryCode + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", vendorID='" + vendorID + '\'' +
                ", campaign='" + campaign + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", city='" + city + '\'' +
                ", platform='" + platform + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", onesignalID='" + onesignalID + '\'' +
                ", analytics1='" + analytics1 + '\'' +
                ", analytics2='" + analytics2 + '\'' +
                ", analytics3='" + analytics3 + '\'' +
                ", analytics4='" + analytics4 + '\'' +
                ", analytics5='" + analytics5 + '\'' +
                ", analytics6='" + analytics6 + '\'' +
                ", osType='" + osType + '\'' +
                ", emailVerified=" + emailVerified +
                ", version='" + version + '\'' +
                ", token='" + token + '\'' +
                ", isRegistered='" + isRegistered + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", gameUrl='" + gameUrl + '\'' +
                ", whatsappFlag='" + whatsappFlag + '\'' +
                '}';
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * verifyAccount is a Boolean in this request, while LoginAckModel reads its verifyAccount key
     * as a String.
     */
    public void setVerifyAccount(Boolean verifyAccount) {
        this.verifyAccount = verifyAccount;
    }


    @SerializedName("otp")
    private String otp;
    @SerializedName("referBy")
    private String referBy;
    @SerializedName("channel")
    private String channel;

    /**
     * gcm and the fields after it that lack setters stay null in a request built with setters
     * alone.
     */
    @SerializedName("gcm")
    private String gcm;

    /**
     * The snake-case keys country_code and device_id must stay exactly as written; the Java field
     * names can change freely.
     */
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("campaign")
    private String campaign;

    @SerializedName("lng")
    private String lng;
    @SerializedName("city")
    private String city;
    @SerializedName("onesignalID")
    private String onesignalID;
    @SerializedName("analytics2")
    private String analytics2;
    @SerializedName("analytics4")
    private String analytics4;
    @SerializedName("vendorName")
    private String vendorName;
    @SerializedName("platform")
    private String platform;
    @SerializedName("identity")
    private String identity;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("dob")
    private String dob;
    @SerializedName("analytics6")
    private String analytics6;
    @SerializedName("osType")
    private String osType;
    @SerializedName("state")
    private String state;
    @SerializedName("analytics5")
    private String analytics5;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("analytics3")
    private String analytics3;
    @SerializedName("vendorID")
    private String vendorID;
    @SerializedName("analytics1")
    private String analytics1;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("isRegistered")
    private String isRegistered;
    @SerializedName("model")
    private String model;
    @SerializedName("lat")
    private String lat;
    /**
     * isOtpVerified is a boxed Boolean with no setter, so it changes only through deserialization.
     */
    @SerializedName("isOtpVerified")
    private Boolean isOtpVerified;
    @SerializedName("version")
    private String version;
    @SerializedName("name")
    private String name;
    @SerializedName("device_id")
    private String deviceId;
    /**
     * Starts null like any boxed field, so with Gson's default settings the key is sent only after
     * setIgnoreVersionChecks gives it a value.
     */
    @SerializedName("ignoreVersionChecks")
    private Boolean ignoreVersionChecks = null;
    @SerializedName("type")
    private String type;
    @SerializedName("screenName")
    private String screenName;
    /**
     * whatsappFlag has a setter (below) but no getter.
     */
    @SerializedName("whatsappFlag")
    private Boolean whatsappFlag;
    @SerializedName("verifyAccount")
    private Boolean verifyAccount;
    @SerializedName("kycConsentFlag")
    private Boolean kycConsentFlag;

    @SerializedName("campaignSourceObj")
    private String campaignSourceObj;
    @SerializedName("token")
    private String token;

    @SerializedName("emailVerified")
    private Boolean emailVerified;

    public void setWhatsappFlag(Boolean whatsappFlag) {
        this.whatsappFlag = whatsappFlag;
    }

    @SerializedName("loginId")
    private String loginId;

    /**
     * loginId has both a setter and a getter but does not appear in toString.
     */
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginId() {
        return loginId;
    }

    /** The profile request's caller hands the session token here; the profile call sends it (getToken). */
    public void setUserId(String userId) {
        // Writes the same token field as setToken, so whichever of the two runs last decides what
        // getToken returns and what is sent.
        this.token = userId;
    }

    @SerializedName("signup")
    private Boolean signup;

    public void setSignup(Boolean signup) {
        this.signup = signup;
    }

    /**
     * kycConsent is a String key separate from the Boolean kycConsentFlag; setting one leaves the
     * other untouched.
     */
    @SerializedName("kycConsent")
    private String kycConsent;

    public void setKycConsent(String kycConsent) {
        this.kycConsent = kycConsent;
    }

    @SerializedName("consentGiven")
    private Boolean consentGiven;

    /**
     * A boxed Boolean like signup above: it is unsent until set, then sent as true or false.
     */
    public void setConsentGiven(Boolean consentGiven) {
        this.consentGiven = consentGiven;
    }
}

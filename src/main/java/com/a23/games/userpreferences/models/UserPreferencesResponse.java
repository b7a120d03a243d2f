/*
 * Gson-mapped preferences body, used both as the request sent to the preferences endpoint and as
 * the response read back from it. It extends a base response whose status code, error, message,
 * game URL and gv code fields also appear in toString. Each field binds to the JSON key in its
 * SerializedName, so a Java name can differ from the wire name, as in the nested consent object.
 * Setters fill the outgoing request, and getters or the public fields expose what the presenter
 * and screen read.
 */
package com.a23.games.userpreferences.models;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPreferencesResponse extends BaseResponce {

    /**
     * These two fields are private and have setters but no getters. Apart from Gson, only toString
     * in this class reads them.
     */
    @SerializedName(value = "userConsentApps")
    private Boolean userConsentApps;
    @SerializedName(value = "token")
    private String token;

    public String getFromCSPreferredTime() {
        return fromCSPreferredTime;
    }

    /**
     * These fields are public, so callers can bypass the accessors. toCSPreferredTime and
     * listOfLanguages have no getter, so they are read directly.
     */
    @SerializedName(value = "preferredLanguage")
    public String preferredLanguage;
    @SerializedName(value = "fromCSPreferredTime")
    public String fromCSPreferredTime;
    @SerializedName(value = "toCSPreferredTime")
    public String toCSPreferredTime;
    @SerializedName(value = "listOfLanguages")
    public List<String> listOfLanguages;
    @SerializedName(value = "whatsappFlag")
    public Boolean whatsappFlag;
    @SerializedName(value = "userConsentAppObject")
    private ConsentAppObject userConsentAppObject;

    public void setFromCSPreferredTime(String fromCSPreferredTime) {
        this.fromCSPreferredTime = fromCSPreferredTime;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public Boolean getWhatsappFlag() {
        return whatsappFlag;
    }

    public ConsentAppObject getUserConsentAppObject() {
        return userConsentAppObject;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setWhatsappFlag(Boolean whatsappFlag) {
        this.whatsappFlag = whatsappFlag;
    }

    public void setToCSPreferredTime(String toCSPreferredTime) {
        this.toCSPreferredTime = toCSPreferredTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public void setUserConsentApps(Boolean userConsentApps) {
        this.userConsentApps = userConsentApps;
    }

    /**
     * heading binds to the JSON key headingText, and the two texts bind to text1 and text2. flag
     * and enabled are primitives, so they stay false when their keys are absent.
     */
    public class ConsentAppObject {
        @SerializedName(value = "headingText")
        public String heading ;
        @SerializedName(value = "text1")
        public String firstText;
        @SerializedName(value = "text2")
        public String secondText;
        @SerializedName(value = "flag")
        public boolean flag;
        @SerializedName(value = "enabled")
        public boolean enabled;
    }

    /**
     * Prints this class's own fields plus the inherited status, error, message, game URL and gv
     * code. The consent object is not printed. The interactor logs this text when it shows a
     * message.
     */
    @Override
    public String toString() {
        return "UserPreferencesResponse{" +
                "userConsentApps=" + userConsentApps +
                ", statusCode='" + statusCode + '\'' +
                ", token='" + token + '\'' +
                ", preferredLanguage='" + preferredLanguage + '\'' +
                ", fromCSPreferredTime='" + fromCSPreferredTime + '\'' +
                ", toCSPreferredTime='" + toCSPreferredTime + '\'' +
                ", listOfLanguages=" + listOfLanguages +
                ", whatsappFlag=" + whatsappFlag +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", gameUrl='" + gameUrl + '\'' +
                ", gvCode='" + gvCode + '\'' +
                '}';
    }
}

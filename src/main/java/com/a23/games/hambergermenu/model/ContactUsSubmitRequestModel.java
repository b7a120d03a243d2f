/*
 * Builds the body of a contact-form submission: the caller fills each field through its setter,
 * and Gson writes the fields out under the names given by @SerializedName.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

public class ContactUsSubmitRequestModel {
    /**
     * Sent under the lowercase key userid, not userId.
     */
    @SerializedName("userid")
    String userId;

    @SerializedName("gameType")
    String gameType;

    @SerializedName("subject")
    String subject;

    /**
     * A plain string, so any list of files must be encoded into one string before setFiles is
     * called.
     */
    @SerializedName("files")
    String files;

    @SerializedName("message")
    String message;

    @SerializedName("channel")
    String channel;

    /**
     * Also a plain string, so the caller must serialize a map to text before passing it to
     * setDataMap.
     */
    @SerializedName("dataMap")
    String dataMap;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDataMap(String dataMap) {
        this.dataMap = dataMap;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ContactUsSubmitRequestModel{" +
                "userid='" + userId + '\'' +
                ", gameType='" + gameType + '\'' +
                ", subject='" + subject + '\'' +
                ", files='" + files + '\'' +
                ", message='" + message + '\'' +
                ", channel='" + channel + '\'' +
                ", dataMap='" + dataMap + '\'' +
                '}';
    }
}

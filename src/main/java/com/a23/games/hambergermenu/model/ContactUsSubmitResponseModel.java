/*
 * Reads the reply to a contact-form submission: a numeric status, which is 0 when the key is
 * absent, and a message that toString leaves out.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

public class ContactUsSubmitResponseModel {
    @SerializedName("status")
    int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ContactUsSubmitResponseModel{" +
                "status='" + status + '\'' +
                '}';
    }

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}

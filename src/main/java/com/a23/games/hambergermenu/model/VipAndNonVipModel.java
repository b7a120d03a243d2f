/*
 * Contact details for one customer tier: phone and call values, email and emailId, a message and a
 * business-hours flag. Each is read from its matching JSON key and has a getter.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipAndNonVipModel {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("call")
    @Expose
    private String call;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Boxed, so it is null when the key is absent, and callers must check for null before unboxing
     * it.
     */
    @SerializedName("businessHours")
    @Expose
    private Boolean businessHours;

    public Boolean getBusinessHours() {
        return businessHours;
    }

    public String getCall() {
        return call;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }
}

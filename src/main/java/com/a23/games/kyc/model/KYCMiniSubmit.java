/*
 * Mutable form object for a short KYC submission: type, ID number, date of birth, state, OTP and
 * Aadhaar number, each set through its own setter. It extends BaseResponce, so the same instance
 * also carries the inherited fields. KycPresenterView passes it both to submitKycMini and to
 * onMiniSubmitResult.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class KYCMiniSubmit extends BaseResponce {
    @SerializedName("type")
    private String type;

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("dob")
    private String dob;

    @SerializedName("state")
    private String state;

    @SerializedName("otp")
    private String otp;

    @SerializedName("aadhaarNumber")
    private String aadhaarNumber;

    /**
     * Leaves every field null; each value stays null until its setter is called.
     */
    public KYCMiniSubmit() {

    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists only the six fields declared here, not the inherited ones.
        return "KYCMiniSubmit{" +
                "type='" + type + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", dob='" + dob + '\'' +
                ", state='" + state + '\'' +
                ", otp='" + otp + '\'' +
                ", aadhaarNumber='" + aadhaarNumber + '\'' +
                '}';
    }
}

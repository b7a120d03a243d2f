/*
 * Gson-mapped reply with an Aadhaar number, name, date of birth, and several PAN, selfie and KYC
 * status strings. getSelfieKyc and getStatus are the only accessor methods. selfieApproved,
 * selfieStatus, token and applicantId are public fields, and the remaining private fields have no
 * reader here.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class OnfidoModel extends BaseResponce {

    @SerializedName("aadharNumber")
    private String aadharNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("dob")
    private String dob;
    @SerializedName("panApproved")
    private String panApproved;

    @SerializedName("selfieApproved")
    public String selfieApproved;
    @SerializedName("selfieStatus")
    public String selfieStatus;
    @SerializedName("panStatus")
    private String panStatus;
    @SerializedName("token")
    public String token;
    /**
     * Read from the JSON key "applicant_id", the same key KycRequestParams writes for its
     * applicantId.
     */
    @SerializedName("applicant_id")
    public String applicantId;

    @SerializedName("kycMessage")
    private String kycMessage;
    @SerializedName("selfieKyc")
    public String selfieKyc;
    @SerializedName("status")
    public String status;
    @SerializedName("kyc2")
    private String kyc2;

    @SerializedName("kycStatus")
    private String kycStatus;


    public String getSelfieKyc() {
        return selfieKyc;
    }

    public String getStatus() {
        return status;
    }

}

/*
 * Gson-mapped PAN and Aadhaar details: PAN number, name, date of birth and age, a status, a KYC
 * message, and the Aadhaar number, name, date of birth and gender. It reaches KycPresenterView
 * through four callbacks that take Response<OnfidoPandetails>, and through
 * setPanVerificationState. Only the four Aadhaar-side fields have setters, so code can overwrite
 * aadharNumber, name, dob and gender but not the PAN values.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class OnfidoPandetails extends BaseResponce {
    @SerializedName("status")
    private String status;

    @SerializedName("panNumber")
    private String panNumber;

    @SerializedName("panName")
    private String panName;

    @SerializedName("panDOB")
    private String panDOB;

    @SerializedName("panAge")
    private String panAge;

    /**
     * kycMessage has no getter and appears only in toString.
     */
    @SerializedName("kycMessage")
    private String kycMessage;

    @SerializedName("aadharNumber")
    private String aadharNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("dob")
    private String dob;

    @SerializedName("gender")
    private String gender;

    /**
     * name and dob are separate from panName and panDOB; both pairs are kept, and neither getter
     * falls back to the other.
     */
    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPanAge() {
        return panAge;
    }

    public String getPanDOB() {
        return panDOB;
    }

    public String getPanName() {
        return panName;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "OnfidoPandetails{" +
                "status='" + status + '\'' +
                ", panNumber='" + panNumber + '\'' +
                ", panName='" + panName + '\'' +
                ", panDOB='" + panDOB + '\'' +
                ", panAge='" + panAge + '\'' +
                ", kycMessage='" + kycMessage + '\'' +
                ", aadharNumber='" + aadharNumber + '\'' +
                ", name='" + name + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }

    /**
     * Returns the same panDOB field as getPanDOB; the two differ only in capitalization.
     */
    public String getPanDob() {
        return panDOB;
    }
}

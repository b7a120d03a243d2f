/*
 * Gson-mapped PAN details (number, name, date of birth, age) plus a string status, built on
 * BaseResponce. Every field has a setter, so the object can also be filled in code. panAge and
 * status have no getter in this class; panAge shows only in toString, and status appears in
 * neither.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class CheckPanDetailsResponse extends BaseResponce {
    @SerializedName("panDOB")
    private String panDOB;
    @SerializedName("panName")
    private String panName;
    @SerializedName("panNumber")
    private String panNumber;

    public String getPanDOB() {
        return panDOB;
    }

    public String getPanName() {
        return panName;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanAge(String panAge) {
        this.panAge = panAge;
    }

    public void setPanDOB(String panDOB) {
        this.panDOB = panDOB;
    }

    public void setPanName(String panName) {
        this.panName = panName;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    @SerializedName("panAge")
    private String panAge;




    @Override
    public String toString() {
        // Leaves out status and the inherited BaseResponce fields, so printing this object shows
        // only the four PAN values.
        return "CheckPanDetailsResponse{" +
                "panNumber='" + panNumber + '\'' +
                ", panName='" + panName + '\'' +
                ", panDOB='" + panDOB + '\'' +
                ", panAge='" + panAge + '\'' +
                '}';
    }


    @SerializedName("status")
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}

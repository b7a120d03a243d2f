/*
 * Gson-mapped result carrying a redirect URL, read through getRedirectUrl, and a message.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class DigiLockerModel extends BaseResponce {

    @SerializedName("status")
    private String status;

    /**
     * Overrides the inherited getter to return message2, the field Gson fills from the "message"
     * key.
     */
    @Override
    public String getMessage(){return message2;}

    @SerializedName("message")
    private String message2;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    @SerializedName("kycDocType")
    private String kycDocType;

    @SerializedName("redirectUrl")
    private String redirectUrl;
}

/*
 * Holds two independent boolean flags read from the "status" and "success" keys, on top of the
 * fields inherited from ErrorModel.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.ErrorModel;
import com.google.gson.annotations.SerializedName;

public class CancelPanVerificationAck extends ErrorModel {
    public boolean getStatus() {
        return status;
    }

    @SerializedName("status")
    private boolean status=false;

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}

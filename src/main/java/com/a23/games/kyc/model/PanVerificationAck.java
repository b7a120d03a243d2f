/*
 * Maps a boolean "status" and a string "error", with no accessors declared.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

public class PanVerificationAck {

    @SerializedName("status")
    private boolean status;

    @SerializedName("error")
    private String error;
}

/*
 * Holds action, payment instrument, instrument group and status strings from a nested JSON object.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Nested inside DortarixResponse under the "payload" key; only status is readable.
 */
public class Payload {
    @SerializedName("action")
    private String action;

    @SerializedName("paymentInstrument")
    private String paymentInstrument;

    @SerializedName("status")
    private String status;

    @SerializedName("paymentInstrumentGroup")
    private String paymentInstrumentGroup;

    /**
     * status is null when the nested object lacks the key, and DortarixResponse.getPayload can
     * itself return null, so reading through both needs two null checks.
     */
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ClassPojo [action = " + action + ", paymentInstrument = " + paymentInstrument + ", status = " + status + ", paymentInstrumentGroup = " + paymentInstrumentGroup + "]";
    }
}

/*
 * Gson target for a cancellation response with two string lists, one for cancelled entries and one
 * for failed ones, plus message, error and statusCode inherited from ErrorModel.
 */
package com.pelnetec.lobby.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelRedeemResponseModel extends ErrorModel {

    @SerializedName(value = "cancelledRedeems")
    public ArrayList<String> cancelledRedeems;
    /**
     * Read from the JSON key failedCancelled, not failedRedeems. Either list is null when its key
     * is absent.
     */
    @SerializedName(value = "failedCancelled")
    public ArrayList<String> failedRedeems;

    public ArrayList<String> getCancelledRedeems() {
        return cancelledRedeems;
    }

    public ArrayList<String> getFailedRedeems() {
        return failedRedeems;
    }

    @Override
    public String toString() {
        return "CancelRedeemrespnseModel{" +
                "failedCancel=" + failedRedeems +
                ", cancelledRedeems=" + cancelledRedeems +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}

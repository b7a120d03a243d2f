/*
 * Gson-mapped reply holding a transaction id and a hyperToken, both with getters, plus appKey and
 * appId, which have no accessor here.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class InitKYCResponseModel extends BaseResponce {

    @SerializedName("transactionId")
    private String transactionId;

    public String getHyperToken() {
        return hyperToken;
    }

    public String getTransactionId() {
        return transactionId;
    }


    @SerializedName("hyperToken")
    private String hyperToken;


    @SerializedName("appKey")
    private String appKey;

    @SerializedName("appId")
    private String appId;
}

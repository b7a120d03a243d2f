/*
 * Request body written to JSON through Gson's field annotations. The shown setters cover only
 * token, voucherCode, userId and amount, so the other fields cannot be written through the methods
 * shown and hold null after construction. Boxed types such as Boolean and Integer let unset values
 * stay null, and with Gson's default settings null fields are left out of the JSON.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class WalletRequest {

    @SerializedName("token")
    String token;

    @SerializedName("amount")
    private String amount;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("playerType")
    private String playerType;

    @SerializedName("channel")
    private String channel;

    @SerializedName("bonusCode")
    private String bonusCode;

    @SerializedName("isAcePoints")
    private Boolean isAcePoints;

    @SerializedName("apRedeemRequested")
    private Integer apRedeemRequested;

    /**
     * The wire key is upper-case PPR while the field is ppr, and toString labels it PPR as well.
     */
    @SerializedName("PPR")
    private Boolean ppr;
    /**
     * When this request is serialized, PurhcasePRbonus is nested as a JSON object under the
     * pprMargin key.
     */
    @SerializedName("pprMargin")
    private PurhcasePRbonus pprMargin;


    @SerializedName("gpsState")
    private String gpsState;

    @SerializedName("txnRefId")
    private String txnRefId;

    @SerializedName("voucherCode")
    private String voucherCode;

    @SerializedName("pgChannel")
    private String pgChannel;

    @SerializedName("shieldId")
    String shieldId;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public String toString() {
        return "WalletRequest{" +
                "token='" + token + '\'' +
                ", amount='" + amount + '\'' +
                ", orderId='" + orderId + '\'' +
                ", playerType='" + playerType + '\'' +
                ", channel='" + channel + '\'' +
                ", bonusCode='" + bonusCode + '\'' +
                ", isAcePoints=" + isAcePoints +
                ", apRedeemRequested=" + apRedeemRequested +
                ", PPR=" + ppr +
                ", pprMargin=" + pprMargin +
                ", gpsState='" + gpsState + '\'' +
                ", txnRefId='" + txnRefId + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", pgChannel='" + pgChannel + '\'' +
                ", shieldId='" + shieldId + '\'' +
                '}';
    }

    @SerializedName("userId")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The amount travels as a String, so the caller decides its format, for example "100" versus
     * "100.00"; nothing here checks it.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }
}

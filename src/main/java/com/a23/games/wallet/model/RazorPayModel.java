/*
 * Extends BaseResponce with an order id, a nested RazorPayment payload, two redeem-cancellation
 * nudge strings and a paymentCompleted string. Gson fills them all, and they are read back through
 * getters.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class RazorPayModel extends BaseResponce {
	@SerializedName("orderId")
	String orderId;

	/**
	 * A nested JSON object parsed into RazorPayment. It is null when absent, so check it before
	 * reading its amount or order id.
	 */
	@SerializedName("payloadData")
	RazorPayment payloadData;

	@SerializedName("redeemCancellationNudge")
	String redeemCancellationNudge;

	@SerializedName("redeemCancellationNudgeType")
	String redeemCancellationNudgeType;

	public String getOrderId() {
		return orderId;
	}

	public RazorPayment getPayloadData() {
		return payloadData;
	}

	public String getRedeemCancellationNudge() {
		return redeemCancellationNudge;
	}

	public String getRedeemCancellationNudgeType() {
		return redeemCancellationNudgeType;
	}

	@Override
	public String toString() {
		return
				"RazorPayments{" +
						"orderId='" + orderId + '\'' +
						", RazorPayment='" + payloadData + '\'' +
						", redeemCancellationNudge='" + redeemCancellationNudge + '\'' +
						", redeemCancellationNudgeType='" + redeemCancellationNudgeType + '\'' +
						"}";
	}

    /**
     * Kept as a string, not a boolean, so callers compare its text rather than test a flag.
     */
    @SerializedName("paymentCompleted")
    private String paymentCompleted;

    public String getPaymentCompleted() {
        return paymentCompleted;
    }
}

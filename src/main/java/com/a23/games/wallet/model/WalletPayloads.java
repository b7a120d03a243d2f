/*
 * Gson-mapped response model for a payment step. It carries a signature and payload pair for the
 * init step and another pair for the process step. It also holds the order id, cancellation nudge
 * text with its type, a product summary and a payment-completed value, on top of whatever
 * BaseResponce adds. The class has getters and no setters, so its values come from
 * deserialization.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class WalletPayloads extends BaseResponce {

    @SerializedName("initSign")
    private String initSign;
    @SerializedName("initPayload")
    private String initPayload;
    @SerializedName("processSign")
    private String processSign;
    @SerializedName("processPayload")
    private String processPayload;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("redeemCancellationNudge")
    String redeemCancellationNudge;
    @SerializedName("redeemCancellationNudgeType")
    String redeemCancellationNudgeType;
    /**
     * The JSON key is snake_case while the Java field is camelCase, and the annotation links them.
     * The field can be renamed without affecting parsing, but the key string must match the JSON.
     */
    @SerializedName("product_summary")
    private String productSummary;

    public String getInitPayload() {
        return initPayload;
    }

    public String getInitSign() {
        return initSign;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProcessPayload() {
        return processPayload;
    }

    public String getProcessSign() {
        return processSign;
    }

    public String getProductSummary() {
        return productSummary;
    }

    public String getRedeemCancellationNudge() {
        return redeemCancellationNudge;
    }

    public String getRedeemCancellationNudgeType() {
        return redeemCancellationNudgeType;
    }

    @Override
    public String toString() {
        return "WalletPayloads{" +
                "initSign='" + initSign + '\'' +
                ", initPayload='" + initPayload + '\'' +
                ", processSign='" + processSign + '\'' +
                ", processPayload='" + processPayload + '\'' +
                ", orderId='" + orderId + '\'' +
                ", product_summary='" + productSummary + '\'' +
                ", redeemCancellationNudge='" + redeemCancellationNudge + '\'' +
                ", redeemCancellationNudgeType='" + redeemCancellationNudgeType + '\'' +
                '}';
    }

    /**
     * Held as a String, so callers must compare or parse it themselves rather than test it as a
     * flag.
     */
    @SerializedName("paymentCompleted")
    private String paymentCompleted;

    public String getPaymentCompleted() {
        return paymentCompleted;
    }
}

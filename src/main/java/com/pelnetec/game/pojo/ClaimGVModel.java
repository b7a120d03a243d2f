/*
 * Gson model for a voucher claim. It carries user and contact details, the voucher itself,
 * progress through a payout split into chunks, and tournament timing. Every field is a public
 * String, so callers read and write the fields directly, and amounts, counts and dates are all
 * kept as text. Each annotated field maps to a JSON key with exactly its own name.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ClaimGVModel {

    @SerializedName("userId")
    public String userId;

    @SerializedName("subType")
    public String subType;

    @SerializedName("voucherType")
    public String voucherType;

    /**
     * Voucher code, amount and expiry are separate strings; nothing here checks or parses them.
     */
    @SerializedName("voucherCode")
    public String voucherCode;

    @SerializedName("error")
    public String error;

    @SerializedName("mailId")
    public String mailId;

    @SerializedName("mobileNo")
    public String mobileNo;

    @SerializedName("voucherAmount")
    public String voucherAmount;

    @SerializedName("voucherFromClient")
    public String voucherFromClient;

    @SerializedName("bonuscode")
    public String bonuscode;

    @SerializedName("scratchCardGV")
    public String scratchCardGV;

    /**
     * The chunk fields form a group: remainingChunks, nextChunkAmount and chunkNumber, all held as
     * strings.
     */
    @SerializedName("remainingChunks")
    public String remainingChunks;

    @SerializedName("nextChunkAmount")
    public String nextChunkAmount;

    @SerializedName("voucherExpiryDate")
    public String voucherExpiryDate;

    @SerializedName("chunkNumber")
    public String chunkNumber;

    @SerializedName("status")
    public String status;

    /**
     * Carries no annotation, so it serializes under its field name. It starts as an empty string
     * and stays that way when the key is absent from the JSON.
     */
    public String voucherClickStatus = "";

    @SerializedName("tourneytype")
    public String tourneytype;

    /**
     * The tournament start date and start time are two separate strings, and this class never
     * combines them.
     */
    @SerializedName("tourneystartdate")
    public String tourneystartdate;

    @SerializedName("tourneystarttime")
    public String tourneystarttime;

    @SerializedName("tourneyId")
    public String tourneyId;

    @Override
    public String toString() {
        return "GVScratchcardModel{" +
                "userId='" + userId + '\'' +
                ", subType='" + subType + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", mailId='" + mailId + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", voucherAmount='" + voucherAmount + '\'' +
                ", voucherFromClient='" + voucherFromClient + '\'' +
                ", bonuscode='" + bonuscode + '\'' +
                ", scratchCardGV='" + scratchCardGV + '\'' +
                ", remainingChunks='" + remainingChunks + '\'' +
                ", nextChunkAmount='" + nextChunkAmount + '\'' +
                ", voucherExpiryDate='" + voucherExpiryDate + '\'' +
                ", chunkNumber='" + chunkNumber + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}

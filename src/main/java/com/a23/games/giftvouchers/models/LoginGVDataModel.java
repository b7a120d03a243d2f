/*
 * Holds a Gson-mapped voucher record: user and voucher identifiers, status and psedoStatus,
 * amounts, and chunk data such as remaining chunks, next chunk amount, chunk number and when the
 * next chunk becomes available. Only three fields have getters; the rest are public and read
 * directly. toString prints every field, which makes it the full view of the record in logs.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

public class LoginGVDataModel {
  @SerializedName("userId")
  public String userId;
  @SerializedName("subType")
  public String subType;
  @SerializedName("voucherCode")
  public String voucherCode;
  @SerializedName("mobileNo")
  public String mobileNo;
  /**
   * The JSON key is spelled "psedoStatus", exactly like the field, and it must stay in step with
   * the payload.
   */
  @SerializedName("psedoStatus")
  public String psedoStatus;
  @SerializedName("status")
  public String status;
  @SerializedName("voucherAmount")
  public String voucherAmount;
  @SerializedName("voucherFromClient")
  public String voucherFromClient;
  @SerializedName("scratchCardGV")
  public String scratchCardGV;
  @SerializedName("remainingChunks")
  public String remainingChunks;
  @SerializedName("nextChunkAmount")
  public String nextChunkAmount;
  @SerializedName("chunkNumber")
  public String chunkNumber;
  @SerializedName("voucherType")
  public String voucherType;
  /**
   * Kept as the text received; nothing in this class parses it, so its format is whatever the
   * payload sends.
   */
  @SerializedName("nextChunkAvailableDate")
  public String nextChunkAvailableDate;

  public String getNextChunkAvailableDate() {
    return nextChunkAvailableDate;
  }

  public String getRemainingChunks() {
    return remainingChunks;
  }

  public String getVoucherAmount() {
    return voucherAmount;
  }

  @Override
  public String toString() {
    return "LoginGVDataModel{"
        + "userId='"
        + userId
        + '\''
        + ", subType='"
        + subType
        + '\''
        + ", voucherCode='"
        + voucherCode
        + '\''
        + ", mobileNo='"
        + mobileNo
        + '\''
        + ", psedoStatus='"
        + psedoStatus
        + '\''
        + ", status='"
        + status
        + '\''
        + ", voucherAmount='"
        + voucherAmount
        + '\''
        + ", voucherFromClient='"
        + voucherFromClient
        + '\''
        + ", scratchCardGV='"
        + scratchCardGV
        + '\''
        + ", remainingChunks='"
        + remainingChunks
        + '\''
        + ", nextChunkAmount='"
        + nextChunkAmount
        + '\''
        + ", chunkNumber='"
        + chunkNumber
        + '\''
        + ", voucherType='"
        + voucherType
        + '\''
        + ", nextChunkAvailableDate='"
        + nextChunkAvailableDate
        + '\''
        + '}';
  }
}

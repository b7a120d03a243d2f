/*
 * Carries a scratch-card or voucher claim payload mapped by Gson: voucher code and amount, contact
 * fields, chunk progress, tourney scheduling, and a status and error pair. Most fields are public
 * and read directly, while claimedText and description are private and exposed only through
 * getters. setError is the single setter, so callers can put an error message on an instance after
 * it is built. Serializable lets instances travel through Java serialization.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GVScratchcardModel implements Serializable {
  @SerializedName("userId")
  public String userId;
  @SerializedName("claimedText")
  private String claimedText;
  @SerializedName("subType")
  public String subType;
  @SerializedName("voucherCode")
  public String voucherCode;
  @SerializedName("mailId")
  public String mailId;
  @SerializedName("mobileNo")
  public String mobileNo;
  @SerializedName("voucherAmount")
  public String voucherAmount;
  @SerializedName("voucherFromClient")
  public String voucherFromClient;
  /**
   * The JSON key is lowercase "bonuscode" while the field is camelCase, and "tourneytype",
   * "tourneystartdate" and "tourneystarttime" below follow the same pattern. Fields can be renamed
   * freely, but the keys must stay as written to match the payload.
   */
  @SerializedName("bonuscode")
  public String bonusCode;
  @SerializedName("scratchCardGV")
  public String scratchCardGV;
  @SerializedName("remainingChunks")
  public String remainingChunks;
  @SerializedName("nextChunkAmount")
  public String nextChunkAmount;
  @SerializedName("voucherExpiryDate")
  public String voucherExpiryDate;

  @SerializedName("chunkNumber")
  public String chunkNumber;

  @SerializedName("error")
  public String error;

  @SerializedName("status")
  public String status;

  @SerializedName("tourneyId")
  public String tourneyId;

  @SerializedName("description")
  private String description;

  @SerializedName("tourneytype")
  public String tourneyType;

  @SerializedName("tourneystartdate")
  public String tourneyStartDate;

  @SerializedName("tourneystarttime")
  public String tourneyStartTime;

  @SerializedName("voucherType")
  public String voucherType;

  public String getClaimedText() {return claimedText;}

  public String getDescription() {
    return description;
  }

  public String getError() {
    return error;
  }

  public String getStatus() {
    return status;
  }

  public String getTourneyId() {
    return tourneyId;
  }

  public String getVoucherAmount() {
    return voucherAmount;
  }

  public String getVoucherCode() {
    return voucherCode;
  }

  public String getVoucherType() {
    return voucherType;
  }

  /**
   * Overwrites whatever error value came from JSON, or sets one on an instance that had none.
   */
  public void setError(String error) {
    this.error = error;
  }

  /**
   * Leaves out error, tourneyId, the tourney type, start date and start time, and voucherType, so
   * a logged instance does not show them.
   */
  @Override
  public String toString() {
    return "GVScratchcardModel{"
        + "userId='"
        + userId
        + '\''
        + ", subType='"
        + subType
        + '\''
        + ", voucherCode='"
        + voucherCode
        + '\''
        + ", mailId='"
        + mailId
        + '\''
        + ", mobileNo='"
        + mobileNo
        + '\''
        + ", voucherAmount='"
        + voucherAmount
        + '\''
        + ", voucherFromClient='"
        + voucherFromClient
        + '\''
        + ", bonuscode='"
        + bonusCode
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
        + ", voucherExpiryDate='"
        + voucherExpiryDate
        + '\''
        + ", chunkNumber='"
        + chunkNumber
        + '\''
        + ", status='"
        + status
        + '\''
        + ", claimedText='" + claimedText + '\''
        + ", description='"
        + description
        + '\''
        + '}';
  }
}

/*
 * Builds the request body for gift voucher calls: callers fill it through setters or public
 * fields, and Gson serializes it under the annotated keys. token and subType have no setters and
 * are assigned directly. missionId is private and can only be written through setMissionId.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

public class GiftVoucherReqModel {
  @SerializedName("playerSubscriptionType")
  public String playerSubscriptionType;
  @SerializedName("token")
  public String token;
  @SerializedName("voucherCode")
  public String voucherCode;
  @SerializedName("channel")
  public String channel;
  @SerializedName("subType")
  public String subType;
  /**
   * Has no getter, so outside code can only write it; it leaves the object only through Gson
   * serialization and toString.
   */
  @SerializedName("missionId")
  private String missionId;

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setMissionId(String missionId) {
    this.missionId = missionId;
  }

  public void setPlayerSubscriptionType(String playerSubscriptionType) {
    this.playerSubscriptionType = playerSubscriptionType;
  }

  public void setVoucherCode(String voucherCode) {
    this.voucherCode = voucherCode;
  }

  @Override
  public String toString() {
    return "GiftVoucherReqModel{"
        + "playerSubscriptionType='"
        + playerSubscriptionType
        + '\''
        + ", token='"
        + token
        + '\''
        + ", voucherCode='"
        + voucherCode
        + '\''
        + ", channel='" + channel + '\''
        + ", subType='" + subType + '\''
        + ", missionId='" + missionId + '\''
        + '}';
  }
}

/*
 * Maps one activity voucher or mission entry from JSON through Gson annotations. snake_case and
 * camelCase keys sit side by side, and each annotation, not the field name, fixes the key that is
 * read. Public fields can be read or written directly, while the private mission fields are
 * reachable only through their getters. As a Comparable, a list of these sorts by voucher status
 * alone, and as a Serializable it can pass through Java serialization.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class ActivityVoucherModel implements Comparable<ActivityVoucherModel>, Serializable {

  @SerializedName("user_id")
  public String userId;
  @SerializedName("bonus_code")
  public String bonusCode;
  @SerializedName("description")
  public String description;
  @SerializedName("voucher_info")
  public String voucherInfo;
  @SerializedName("reward_icon")
  public String rewardIcon;
  @SerializedName("activity_expiry")
  public String activityExpiry;
  @SerializedName("voucher_code")
  public String voucherCode;
  @SerializedName("voucher_amount")
  public String voucherAmount;
  @SerializedName("voucher_type")
  public String voucherType;
  @SerializedName("voucher_visibility")
  public String voucherVisibility;
  @SerializedName("voucher_applicability")
  public String voucherApplicability;
  @SerializedName("voucher_status")
  public String voucherStatus;
  @SerializedName("max_bonus_amount")
  public String maxBonusAmount;
  @SerializedName("expiry_date")
  public String expiryDate;
  @SerializedName("claimed_date")
  public String claimedDate;
  @SerializedName("claim_startdate")
  public String claimStartDate;
  @SerializedName("tourney_type")
  public String tourneyType;
  @SerializedName("chunk_flag")
  public String chunkFlag;
  @SerializedName("activity_completed")
  public String activityCompleted;
  @SerializedName("opt_in_flag")
  public String optInFlag;
  @SerializedName("bridge_name")
  public String bridgeName;
  /**
   * A primitive boolean, so it reads false when the key is absent, and getShowProgressBar then
   * returns false rather than null.
   */
  @SerializedName("showProgressBar")
  private boolean showProgressBar;
  @SerializedName("gameType")
  private String gameType;
  @SerializedName("gameSubType")
  private String gameSubType;
  @SerializedName("noOfPlayers")
  private String noOfPlayers;
  /**
   * Boxed Integer, like userGameCount below: an absent key leaves it null, and unboxing that value
   * into an int throws.
   */
  @SerializedName("gameCount")
  private Integer gameCount;
  @SerializedName("betAmount")
  private String betAmount;
  @SerializedName("missionName")
  private String missionName;
  @SerializedName("missionType")
  private String missionType;
  @SerializedName("reward")
  private String reward;
  @SerializedName("rewardType")
  private String rewardType;
  @SerializedName("claimedText")
  private String claimedText;
  @SerializedName("missionId")
  private String missionId;
  @SerializedName("buttonText")
  private String buttonText;
  @SerializedName("buttonKvp")
  private String buttonKvp;
  @SerializedName("progressDescription")
  private String progressDescription;
  @SerializedName("userGameCount")
  private Integer userGameCount;
  @SerializedName("targetTimestamp")
  private String targetTimestamp;
  @SerializedName("missionStatus")
  private String missionStatus;

  public String getUserId() {
    return userId;
  }

  public String getVoucherAmount() {
    return voucherAmount;
  }

  public String getVoucherCode() {
    return voucherCode;
  }

  public String getVoucherInfo() {
    return voucherInfo;
  }

  public String getVoucherStatus() {
    return voucherStatus;
  }

  public String getVoucherVisibility() {
    return voucherVisibility;
  }

  public boolean getShowProgressBar() {
    return showProgressBar;
  }

  /**
   * Orders by the position of the lowercased status in the list below, so a lower index sorts
   * earlier. A status not in the list, including the empty string used for null, gets index -1 and
   * sorts ahead of every listed one. For example, "Claim" (index 2) against "Expired" (index 4)
   * gives Integer.compare(2, 4) = -1, so the claim entry sorts first.
   */
  @Override
  public int compareTo(ActivityVoucherModel other) {
    // The list order is the sort order and it is rebuilt on every comparison, so inserting a
    // status here changes where it falls.
    ArrayList<String> statusList = new ArrayList<>(
        Arrays.asList(
            "start",
            "started",
            "claim",
            "claimed",
            "expired"));

    // A null voucher status on either side is treated as a status not in the list.
    String otherStatus = other.getVoucherStatus() == null ? "" : other.getVoucherStatus().toLowerCase();
    String currentStatus = getVoucherStatus() == null ? "" : getVoucherStatus().toLowerCase();

    // Statuses that match ignoring case return 0 with no further key, and so do two different
    // unlisted statuses, since both map to -1. A stable sort therefore keeps such entries in their
    // incoming order.
    if (!otherStatus.equalsIgnoreCase(currentStatus)) {
      return Integer.compare(statusList.indexOf(currentStatus), statusList.indexOf(otherStatus));
    }

    return 0;
  }

  public String getActivityExpiry() {
    return activityExpiry;
  }

  public String getBetAmount() {
    return betAmount;
  }

  public String getBonusCode() {
    return bonusCode;
  }

  public String getButtonText() {
    return buttonText;
  }

  public String getClaimedDate() {
    return claimedDate;
  }

  public String getDescription() {
    return description;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public Integer getGameCount() {
    return gameCount;
  }

  public String getGameSubType() {
    return gameSubType;
  }

  public String getGameType() {
    return gameType;
  }

  public String getMissionId() {
    return missionId;
  }

  public String getMissionName() {
    return missionName;
  }

  public String getMissionStatus() {
    return missionStatus;
  }

  public String getMissionType() {
    return missionType;
  }

  public String getNoOfPlayers() {
    return noOfPlayers;
  }

  public String getOptInFlag() {
    return optInFlag;
  }

  public String getProgressDescription() {
    return progressDescription;
  }

  public String getReward() {
    return reward;
  }

  public String getRewardType() {
    return rewardType;
  }

  public String getRewardIcon() {
    return rewardIcon;
  }

  public String getTargetTimestamp() {
    return targetTimestamp;
  }

  public Integer getUserGameCount() {
    return userGameCount;
  }

  /**
   * Prints snake_case labels for the public fields, and progressDescription is the only private
   * field it includes; the other private mission fields do not show up in logs.
   */
  @Override
  public String toString() {
    return "ActivityVoucherModel{"
        + "user_id='"
        + userId
        + '\''
        + ", bonus_code='"
        + bonusCode
        + '\''
        + ", description='"
        + description
        + '\''
        + ", voucher_info='"
        + voucherInfo
        + '\''
        + ", reward_icon='"
        + rewardIcon
        + '\''
        + ", activity_expiry='"
        + activityExpiry
        + '\''
        + ", voucher_code='"
        + voucherCode
        + '\''
        + ", voucher_amount='"
        + voucherAmount
        + '\''
        + ", voucher_type='"
        + voucherType
        + '\''
        + ", voucher_visibility='"
        + voucherVisibility
        + '\''
        + ", voucher_applicability='"
        + voucherApplicability
        + '\''
        + ", voucher_status='"
        + voucherStatus
        + '\''
        + ", max_bonus_amount='"
        + maxBonusAmount
        + '\''
        + ", expiry_date='"
        + expiryDate
        + '\''
        + ", claimed_date='"
        + claimedDate
        + '\''
        + ", claim_startdate='"
        + claimStartDate
        + '\''
        + ", tourney_type='"
        + tourneyType
        + '\''
        + ", chunk_flag='"
        + chunkFlag
        + '\''
        + ", activity_completed='"
        + activityCompleted
        + '\''
        + ", opt_in_flag='"
        + optInFlag
        + '\''
        + ", bridge_name='"
        + bridgeName
        + '\''
        + ", progressDiscription='"
        + progressDescription
        + '\''
        + '}';
  }
}

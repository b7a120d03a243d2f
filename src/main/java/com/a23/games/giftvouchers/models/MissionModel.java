/*
 * Wraps a mission list reply holding lifetime claim totals, an error string and a list of
 * ActivityVoucherModel entries. Both lists start empty.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MissionModel {
  @SerializedName("userId")
  public String userId;
  @SerializedName("lifeTimeGVClaimedCount")
  public String lifeTimeGVClaimedCount;
  @SerializedName("lifeTimeGVClaimedAmount")
  public String lifeTimeGVClaimedAmount;
  @SerializedName("activityVouchers")
  private ArrayList<ActivityVoucherModel> activityVouchers = new ArrayList<>();
  /**
   * Has no SerializedName, so Gson maps it under the key "extraActivityVouchers", taken from the
   * field name. Being public and initialised, it lets callers add entries directly.
   */
  public ArrayList<ActivityVoucherModel> extraActivityVouchers = new ArrayList<>();
  @SerializedName("error")
  public String error;

  public ArrayList<ActivityVoucherModel> getActivityVouchers() {
    return activityVouchers;
  }

  public String getError() {
    return error;
  }

  public String getLifeTimeGVClaimedAmount() {
    return lifeTimeGVClaimedAmount;
  }

  public String getLifeTimeGVClaimedCount() {
    return lifeTimeGVClaimedCount;
  }

  /**
   * Omits error and extraActivityVouchers, so neither appears when the model is logged.
   */
  @Override
  public String toString() {
    return "MissionModel{"
        + "userId='"
        + userId
        + '\''
        + ", lifeTimeGVClaimedCount='"
        + lifeTimeGVClaimedCount
        + '\''
        + ", lifeTimeGVClaimedAmount='"
        + lifeTimeGVClaimedAmount
        + '\''
        + ", activityVouchers="
        + activityVouchers
        + '}';
  }
}

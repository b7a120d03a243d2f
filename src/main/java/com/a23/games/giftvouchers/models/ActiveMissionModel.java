/*
 * Holds a Gson-mapped reply with status, message, error and two mission identifiers. Only status
 * and error have getters, and toString prints just the first three fields under a "MissionModel"
 * label.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

public class ActiveMissionModel {
  @SerializedName("status")
  public String status;
  @SerializedName("message")
  public String message;
  @SerializedName("error")
  public String error;
  @SerializedName("missionIdUserId")
  public String missionIdUserId;
  @SerializedName("missionId")
  public String missionId;

  public String getError() {
    return error;
  }

  public String getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "MissionModel{" + "status='" + status + '\'' + ", message='" + message + '\'' + ", error='" + error + '\'' + '}';
  }
}

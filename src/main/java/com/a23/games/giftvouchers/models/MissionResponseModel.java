/*
 * Holds a Gson-mapped status and message pair from a mission call, both printed by toString.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

public class MissionResponseModel {
  @SerializedName("status")
  public String status;
  @SerializedName("message")
  public String message;

  @Override
  public String toString() {
    return "MissionResponseModel{" + "status='" + status + '\'' + ", message='" + message + '\'' + '}';
  }
}

/*
 * Holds a nullable switch, so a missing value stays distinct from false.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

data class PlayerProfileModel(
  @SerializedName("isShowNewPlayerProfile")
  var isShowNewPlayerProfile: Boolean? = null,
)

/*
 * GPS update whose blocked flag, latitude, longitude and state are all nullable strings defaulting
 * to empty, not numbers or booleans.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

data class GpsUpdateModel(
    @SerializedName("gpsBlockedFlag")
    val gpsBlockedFlag: String? = "",
    @SerializedName("latitude")
    val latitude: String? = "",
    @SerializedName("longitude")
    val longitude: String? = "",
    @SerializedName("state")
    val state: String? = ""
)

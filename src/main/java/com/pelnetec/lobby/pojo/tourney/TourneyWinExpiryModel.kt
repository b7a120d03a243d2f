/*
 * Gson-mapped data holding a tourney win's amount, expiry time and offline gift list, with a
 * default for every field.
 */
package com.pelnetec.lobby.pojo.tourney

import com.google.gson.annotations.SerializedName

data class TourneyWinExpiryModel(
    @SerializedName("userId") private val userId: String = "",
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("expiryDate") val expiryDate: Long = 0,
    @SerializedName("offlineGifts") val offlineGifts: List<String> = emptyList(),
)

/*
 * Gson model of a tourney entry, which maps JSON keys onto nullable strings and a nested
 * TourneyInfo.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep "" or null. The JSON keys
 * "Game" and "location" differ from the property names.
 */
data class TourneyHomeInfo(
    @SerializedName("type")
    private val type: String? = "",
    @SerializedName("tourneyInfo")
    val tourneyInfo: TourneyInfo? = null,
    @SerializedName("Game")
    private val game: String? = "",
    @SerializedName("voucherId")
    val voucherId: String? = "",
    @SerializedName("location")
    val clickLocation: String? = "",
    @SerializedName("entryAmount")
    val entryAmount: String? = "",
    @SerializedName("startDateAndTime")
    private val startDateAndTime: String? = ""
) {
    /** The page the tourney home info is for ("type", e.g. "homePage"). */
    fun getPageType(): String? = type
}

/*
 * Holds one challenge entry read from JSON by Gson, where each annotation fixes the JSON key, so a
 * property name can differ from its key, as highlightedText2 reads "progressHighlightText".
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave these defaults in place,
 * while isAvailable alone can also hold null.
 */
data class ChallengesModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("prize") val prize: String? = null,
    @SerializedName("gamesWon") val gamesWon: Int = 0,
    @SerializedName("maxGames") val maxGames: Int = 0,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("progressBarText") val progressBarText: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("highlightText") val highlightText: String? = null,

    @SerializedName("startDate") val startDate: Long = 0L,
    @SerializedName("endDate") val endDate: Long = 0L,

    @SerializedName("progressHighlightText") val highlightedText2: String? = null,
    @SerializedName("isBeginnerChallenge") val isBeginnerChallenge: Boolean = false,
    @SerializedName("isAvailable") val isAvailable: Boolean? = false,
)

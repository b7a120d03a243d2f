/*
 * Gson model of one match from the API. @SerializedName binds each field to its JSON key, for
 * example matchID to matchId and startDate to startDateTimestamp. Both timestamps are read as
 * Long.
 */
package com.a23.feature.cric_score.data.model

import com.google.gson.annotations.SerializedName

data class CricketMatchDto(
    @SerializedName("matchID")
    val matchId: String,
    @SerializedName("matchName")
    val matchName: String,
    @SerializedName("matchDateTimeGMT")
    val matchDateTimeGMT: Long,
    @SerializedName("matchResult")
    val matchResult: String,
    @SerializedName("matchStatus")
    val matchStatus: String,
    @SerializedName("statusMessage")
    val statusMessage: String,
    @SerializedName("startDate")
    val startDateTimestamp: Long,
    @SerializedName("scoreText")
    val scoreText: String,
    @SerializedName("teams")
    val teams: TeamsDto
)

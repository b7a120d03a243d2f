/*
 * Gson model of one team in a match, holding its names, score, flag and isBatting state, with
 * teamID bound to teamId.
 */
package com.a23.feature.cric_score.data.model

import com.google.gson.annotations.SerializedName

data class TeamDto(
    @SerializedName("isBatting")
    val isBatting: Boolean,
    @SerializedName("teamName")
    val teamName: String,
    @SerializedName("teamShortName")
    val teamShortName: String,
    @SerializedName("teamID")
    val teamId: String,
    @SerializedName("teamScore")
    val teamScore: String,
    @SerializedName("teamFlag")
    val teamFlag: String
)

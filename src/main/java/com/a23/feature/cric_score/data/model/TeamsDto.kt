/*
 * Gson model holding the two teams of a match, teamA and teamB.
 */
package com.a23.feature.cric_score.data.model

import com.google.gson.annotations.SerializedName

data class TeamsDto(
    @SerializedName("teamA")
    val teamA: TeamDto,
    @SerializedName("teamB")
    val teamB: TeamDto
)

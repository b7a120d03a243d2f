/*
 * Maps one game type's bet limits from JSON keys of the same names, and allowedPlayers stays a
 * string rather than a number.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class LeaderboardGametype(
    @SerializedName("gameType")
    val gameType: String,
    @SerializedName("minBet")
    val minBet: Double,
    @SerializedName("maxBet")
    val maxBet: Double,
    @SerializedName("highestBet")
    val highestBet: Double,
    @SerializedName("allowedPlayers")
    val allowedPlayers: String
)

/*
 * Carries timer and table state parsed from JSON under matching keys. Every parameter has a
 * default, so a no-argument constructor exists and any missing key keeps its default, for example
 * turnTimeouts as -1 and isDropAllowed as true.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class PlayersData(
    @SerializedName("currentTimer")
    val currentTimer: Int = 0,
    @SerializedName("maxTurnTimer")
    val maxTurnTimer: Int = 0,
    @SerializedName("isActiveTimer")
    val isActiveTimer: Boolean = false,
    @SerializedName("previousOpenCard")
    val previousOpenCard: String = "",
    @SerializedName("discardTime")
    val discardTime: Int = 0,
    @SerializedName("turnTimeouts")
    val turnTimeouts: Int = -1,
    @SerializedName("isDropAllowed")
    val isDropAllowed: Boolean = true,
    @SerializedName("playerCount")
    val playerCount: Int = 0
)

/*
 * Gson-mapped tourney rebuy details, all kept as strings: chips, amount, prize pool and rebuys
 * left.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

/**
 * Chips and amount are var, so callers can overwrite them after parsing.
 */
data class TourneyRebuyModel(
    @SerializedName("chips")
    var chips: String? = "",

    @SerializedName("amount")
    var amount: String? = "",

    @SerializedName("prizePool")
    val prizePool: String? = "",

    @SerializedName("rebuyLeft")
    val rebuyLeft: String? = ""
)

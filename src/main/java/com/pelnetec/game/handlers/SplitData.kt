/*
 * Gson model for a split entry, with every value kept as a string. The JSON key "winnings" is
 * mapped onto the property winning.
 */
package com.pelnetec.game.handlers

import com.google.gson.annotations.SerializedName

data class SplitData(
    @SerializedName("username")
    val username: String,
    @SerializedName("winnings")
    val winning: String,
    @SerializedName("tds")
    val tds: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("status")
    val status: String
)

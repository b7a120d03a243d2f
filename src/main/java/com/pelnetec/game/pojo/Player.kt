/*
 * Maps a player's gender and userID from matching JSON keys.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("gender")
    val gender: String,
    @SerializedName("userID")
    val userID: String
)

/*
 * Wraps the players array of a JSON payload as Player objects.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class PlayersList(
    @SerializedName("players")
    val players: List<Player>
)

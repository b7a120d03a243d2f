/*
 * Carries one flag, parsed from the JSON key auto_drop.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class GameStateConfigModel(
    @SerializedName("auto_drop")
    val auto_drop: Boolean
)

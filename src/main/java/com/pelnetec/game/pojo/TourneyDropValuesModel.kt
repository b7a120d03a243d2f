/*
 * Holds the tourney's initial and middle drop values parsed by Gson; both are nullable and default
 * to zero.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class TourneyDropValuesModel(
    @SerializedName("initialDrop")
    val initialDrop: Float? = 0f,

    @SerializedName("middleDrop")
    val middleDrop: Float? = 0f
)

/*
 * Gson model of one played game: type, definition id, run count, default flag and player count.
 */
package com.pelnetec.composelobyy.model

import com.google.gson.annotations.SerializedName

/**
 * gameDefId also reads the key gameDefinitionID, and playerCount is a string that defaults to "0".
 */
data class LastPlayedItemModel(

    @SerializedName("gameType")
    val gameType: String = "",

    @SerializedName(value = "gameDefId", alternate = ["gameDefinitionID"])
    val gameDefId: Int = 0,

    @SerializedName("runcnt")
    val runCount: Int = 0,

    @SerializedName("isDefault")
    val isDefault: Boolean = false,

    @SerializedName("playerCount")
    val playerCount: String = "0",

    )

/*
 * Five nullable string fields for a tourney rebuy insufficient-balance event, each defaulting to
 * empty so a no-argument instance exists.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

data class DBEventTourneyReBuyInsufficientBalanceModel (
    @SerializedName("triggerLocation")
    val triggerLocation :String? = "",
    @SerializedName("rebuyType")
    val rebuyType :String? = "",
    @SerializedName("tourneyID")
    val tourneyID :String? = "",
    @SerializedName("tableID")
    val tableID :String? = "",
    @SerializedName("playerName")
    val playerName :String? = ""
)

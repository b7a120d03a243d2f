/*
 * Gson-mapped tourney reply: prize pool, available rebuy count and status arrive as strings, and
 * JSON entryTypes fills the entryType list of EntryTypesInfo.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName
import com.pelnetec.lobby.handlers.EntryTypesInfo

data class GetTourneyV2Model(
    @SerializedName("prizePool")
    val prizePool: String,
    @SerializedName("availableRebuyCount")
    val availableRebuyCount: String,
    @SerializedName("offlineGiftURL")
    val offlineGiftURL: String,
    @SerializedName("tourneyStatus")
    val tourneyStatus: String,
    @SerializedName("entryTypes")
    val entryType: List<EntryTypesInfo>
)

/*
 * Gson fills these four string fields from the matching JSON keys; being private, none can be read
 * from other Kotlin code.
 */
package com.a23.games.rsts

import com.google.gson.annotations.SerializedName

data class RSTSProtocolData(
    @SerializedName("message") private val message: String,
    @SerializedName("playerId") private val playerId: String,
    @SerializedName("campaignId") private val campaignId: String,
    @SerializedName("journeyId") private val journeyId: String,
)

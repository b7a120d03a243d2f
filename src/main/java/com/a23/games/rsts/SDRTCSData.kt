/*
 * Gson maps the outer RSTS payload onto these fields; only message is public, and RstsPresenter
 * parses it as a second JSON document.
 */
package com.a23.games.rsts

import com.google.gson.annotations.SerializedName

data class SDRTCSData(
    @SerializedName("message") val message: String,
    @SerializedName("playerId") private val playerId: String,
    @SerializedName("campaignId") private val campaignId: String,
    @SerializedName("journeyId") private val journeyId: String,
)

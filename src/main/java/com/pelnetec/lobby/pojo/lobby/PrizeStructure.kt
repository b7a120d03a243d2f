/*
 * Describes one prize entry in which every field is a nullable string, so position must be parsed
 * before any numeric use.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

data class PrizeStructure(
    @SerializedName("prizeText") var prizeText: String? = null,
    @SerializedName("offlineGiftURL") var offlineGiftURL: String? = null,
    @SerializedName("position") var position: String? = null
)

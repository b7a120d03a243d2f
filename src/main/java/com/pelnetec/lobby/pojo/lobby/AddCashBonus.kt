/*
 * Carries one add-cash bonus offer read from JSON, with every field, purchaseAmount included, kept
 * as a string.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

/**
 * These fields are non-null in Kotlin, yet Gson can still leave them null when a key is missing.
 */
data class AddCashBonus (
    @SerializedName("bonusCode")
    val bonusCode: String,
    @SerializedName("purchaseAmount")
    val purchaseAmount: String,
    @SerializedName("bonusPercentageMessage")
    val bonusPercentageMessage: String,
    @SerializedName("bonusMessage")
    val bonusMessage: String,
    @SerializedName("identifier")
    val identifier: String
)

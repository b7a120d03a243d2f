/*
 * Parses a missed-turn notice with its maximum and remaining counts, a type, a timer-bank flag,
 * and optional drop and warning messages. The last three have defaults, so Kotlin callers may
 * leave them out.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class MissedTurnModel(
    @SerializedName("maxCount")
    val maxCount: Int,
    @SerializedName("remainingCount")
    val remainingCount: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("isExhaustTimerBank")
    val isExhaustTimerBank: Boolean,
    @SerializedName("dropMessage")
    val dropMessage: String? = null,
    @SerializedName("isWarning")
    val isWarning: Boolean = false,
    @SerializedName("warningMessage")
    val warningMessage: String? = null
)

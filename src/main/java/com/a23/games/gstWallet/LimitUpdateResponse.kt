/*
 * Gson-mapped reply to a limit change: a message and status code, daily, weekly and monthly limits
 * before and after the update, and a running-limits value.
 */
package com.a23.games.gstWallet

import com.google.gson.annotations.SerializedName

data class LimitUpdateResponse(
		@SerializedName("message") val message: String,
		@SerializedName("oldDailyLimit") val oldDailyLimit: Int,
		@SerializedName("oldMonthlyLimit") val oldMonthlyLimit: Int,
		@SerializedName("oldWeeklyLimit") val oldWeeklyLimit : Int,
		@SerializedName("newDailyLimit") val newDailyLimit: Int,
		@SerializedName("newWeeklyLimit") val newWeeklyLimit: Int,
		@SerializedName("newMonthlyLimit") val newMonthlyLimit: Int,
		@SerializedName("runningLimits") val runningLimits: Int,
		@SerializedName("status") val status: Int
)

/*
 * Holds one row of limits: a label plus daily, weekly and monthly amounts.
 */
package com.a23.games.gstWallet

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class LimitData(val text: String, val dailyLimit: Int, val weeklyLimit: Int, val monthlyLimit: Int)

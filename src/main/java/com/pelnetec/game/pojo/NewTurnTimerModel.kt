/*
 * Bundles turn-timer state, and isFirstTurn and timeouts default to false and 0.
 */
package com.pelnetec.game.pojo

data class NewTurnTimerModel(
    val activeUser: String,
    val timerValue: Int,
    val maxTime: Int,
    val isExtraTime: Boolean,
    val isFirstTurn: Boolean = false,
    val timeouts: Int = 0
)

/*
 * Countdown values for an alert dialog and where its timer appears.
 */
package com.pelnetec.game.alertdialog

data class TimerState(
    val activeTime: Int = 0,
    val maxTime: Int = 0,
    val timerPosition: AlertDialogConstants.TimerPosition = AlertDialogConstants.TimerPosition.NONE
)

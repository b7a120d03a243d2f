/*
 * Lists where a timer can appear: on the left button, on the right button, or nowhere.
 */
package com.pelnetec.game.alertdialog

object AlertDialogConstants {

    enum class TimerPosition {
        LEFT_BUTTON,
        RIGHT_BUTTON,
        NONE
    }
}

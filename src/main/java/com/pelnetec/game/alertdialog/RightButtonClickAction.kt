/*
 * Wraps the right button callback as a function object that forwards each call.
 */
package com.pelnetec.game.alertdialog

private class RightButtonClickAction(
    private val onRightButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRightButtonClick()
    }
}

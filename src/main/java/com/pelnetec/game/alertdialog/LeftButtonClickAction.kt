/*
 * Wraps the left button callback as a function object that forwards each call.
 */
package com.pelnetec.game.alertdialog

private class LeftButtonClickAction(
    private val onLeftButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLeftButtonClick()
    }
}

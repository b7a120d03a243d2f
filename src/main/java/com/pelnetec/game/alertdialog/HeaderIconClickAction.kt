/*
 * Wraps the header icon callback as a function object that forwards each call.
 */
package com.pelnetec.game.alertdialog

private class HeaderIconClickAction(
    private val onHeaderIconClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onHeaderIconClick()
    }
}

/*
 * Function object that forwards each invocation to the given close callback.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

class CloseClickAction(
    private val onCloseClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCloseClick()
    }
}

package com.pelnetec.composelobyy.presentation.compose.TEDialogs

/**
 * Wraps the close callback as a fixed function object.
 */
internal class CloseClickAction(
    private val onCloseClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCloseClick()
    }
}

package com.pelnetec.composelobyy.presentation.compose.TEDialogs

private class CloseClickAction(
    private val onCloseClick: () -> Unit
) : () -> Unit {
    /**
     * Calls the handler with no arguments on each click.
     */
    override fun invoke() = onCloseClick()
}

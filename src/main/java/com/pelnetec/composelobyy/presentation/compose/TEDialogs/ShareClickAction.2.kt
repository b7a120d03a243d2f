package com.pelnetec.composelobyy.presentation.compose.TEDialogs

private class ShareClickAction(
    private val onShareClicked: () -> Unit
) : () -> Unit {
    /**
     * Forwards the click without arguments; the handler decides what sharing means.
     */
    override fun invoke() = onShareClicked.invoke()
}

/*
 * Function object that forwards each invocation to the given share callback.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

class ShareClickAction(
    private val onShareClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onShareClicked()
    }
}

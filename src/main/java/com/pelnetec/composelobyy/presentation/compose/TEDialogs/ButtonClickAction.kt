/*
 * Click handler that passes its stored button text to the given String callback each time it is
 * invoked.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

private class ButtonClickAction(
    private val onButtonClick: (String) -> Unit,
    private val btnText: String
) : () -> Unit {
    override fun invoke() = onButtonClick.invoke(btnText)
}

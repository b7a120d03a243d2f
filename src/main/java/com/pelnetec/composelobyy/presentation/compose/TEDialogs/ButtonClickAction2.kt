/*
 * Works the same way: each call hands the fixed btnText to onButtonClick.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

private class ButtonClickAction2(
    private val onButtonClick: (String) -> Unit,
    private val btnText: String
) : () -> Unit {
    override fun invoke() = onButtonClick.invoke(btnText)
}

/*
 * Tap handler that ignores the tapped offset and hides the software keyboard. A null controller
 * does nothing.
 */
package com.pelnetec.game.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideOnTap(
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}

/*
 * Callbacks for a dialog's primary, secondary and dismiss actions.
 */
package com.pelnetec.game.dialog

public interface OnButtonClickListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onDismissClick()
}

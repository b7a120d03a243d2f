package com.pelnetec.rummylobby.fragment

/**
 * Told how the game confirmation sheet closed: confirmed, cancelled, or dismissed.
 */
interface GameConfirmationDismissListener {
    fun onDismiss()

    fun onCancelled()

    fun onConfirmed()
}

/*
 * Callback the register dialog invokes from dismiss, passing its dialogType.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

interface TourneyRegisterAlertListener {
    fun onDialogDismissed(dialogType: Int)
}

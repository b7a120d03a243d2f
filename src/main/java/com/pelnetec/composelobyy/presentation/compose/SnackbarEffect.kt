/*
 * Dismisses any snackbar on screen and shows the message from the state. It clears the request
 * once showSnackbar returns, which happens after the snackbar is dismissed or times out.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.SnackbarInfo

internal class SnackbarEffect(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: AdvancedLobbyViewModel,
    private val stateDelegate: State<AdvancedLobbyScreenState>
) {
    suspend operator fun invoke() {
        snackbarHostState.currentSnackbarData?.dismiss()
        // Run this only while snackbarInfo is ShowSnackBar, since the cast throws for any other
        // value.
        val message = stateDelegate.unwrapScreenState().snackbarInfo as SnackbarInfo.ShowSnackBar
        snackbarHostState.showSnackbar(message = message.message)
        viewModel.resetSnackbar()
    }
}

/*
 * Dismisses any visible snackbar, shows the pending message, then has the view model reset its
 * snackbar state.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel
import com.pelnetec.composelobyy.presentation.SnackbarInfo

suspend fun showSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    viewModel: LobbyTourneysViewModel,
    snackbarInfoState: State<SnackbarInfo>,
) {
    snackbarHostState.currentSnackbarData?.dismiss()
    // The cast throws unless the state is ShowSnackBar.
    val info = snackbarInfoState.value as SnackbarInfo.ShowSnackBar
    val message = info.message
    snackbarHostState.showSnackbar(message)
    // Runs only after showSnackbar returns, once the snackbar is dismissed.
    viewModel.resetSnackbar()
}

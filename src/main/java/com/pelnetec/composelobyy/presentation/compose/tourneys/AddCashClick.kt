/*
 * Click handler that forwards an add-cash tap to the view model with the fixed freeroll_tab
 * argument.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel

internal class AddCashClick(
    private val viewModel: LobbyTourneysViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAddCashClick("freeroll_tab")
    }
}

/*
 * Wraps the view model's past-winnings click handler as a no-argument callback object.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

internal class PastWinningsAction(
    private val viewModel: AdvancedLobbyViewModel
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onPastWinningsClick()
    }
}

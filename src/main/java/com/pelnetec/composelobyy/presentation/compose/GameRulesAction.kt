/*
 * Wraps the view model's game-rules click handler as a no-argument callback object.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

internal class GameRulesAction(
    private val viewModel: AdvancedLobbyViewModel
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onGameRulesClick()
    }
}

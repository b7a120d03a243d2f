/*
 * Wraps the view model's play-pass filter handler as a no-argument callback object.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

internal class PlayPassFilterAction(
    private val viewModel: AdvancedLobbyViewModel
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onPlayPassFilterSelection()
    }
}

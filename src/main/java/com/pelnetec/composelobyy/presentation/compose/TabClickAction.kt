package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

/**
 * Tab click action handler
 * Invokes the L2 tab selection callback
 */
class TabClickAction(
    private val viewModel: AdvancedLobbyViewModel,
    private val index: Int
) : () -> Unit {
    /**
     * The index is fixed when the object is built, so each L2 tab needs its own instance.
     */
    override fun invoke() {
        viewModel.onL2TabSelected(index)
    }
}

/*
 * Adapts the view model's tooltip-hiding call into a no-argument function object that callers can
 * invoke.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel

import kotlin.Unit

class HideTooltipAction(
    private val viewModel: LobbyTourneysViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.hideTooltip()
    }
}

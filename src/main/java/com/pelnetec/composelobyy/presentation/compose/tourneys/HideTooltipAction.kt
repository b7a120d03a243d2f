package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * A plain function object that hides the tooltip when invoked.
 */
internal class HideTooltipAction(
    private val viewModel: LobbyTourneysViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.hideTooltip()
    }
}

/*
 * Click handler that hides the tooltip and then animates the pager one page forward.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.pager.PagerState
import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextPageClick(
    private val viewModel: LobbyTourneysViewModel,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideTooltip()
        // Launched because the scroll suspends; invoke itself returns before the animation ends.
        coroutineScope.launch { scrollToNextPage(pagerState) }
    }
}

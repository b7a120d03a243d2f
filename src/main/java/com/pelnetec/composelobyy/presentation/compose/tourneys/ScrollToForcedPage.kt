/*
 * Jumps the pager, without animation, to the initial page shifted by the offset held in the pair's
 * first value.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/**
 * For example, initialPage 3 with pair (2, true) scrolls to page 5.
 */
suspend fun scrollToForcedPage(
    pagerState: PagerState,
    initialPage: Int,
    forcePagerOffsetState: State<Pair<Int, Boolean>>,
) {
    val offset = forcePagerOffsetState.value.first
    pagerState.scrollToPage(initialPage + offset)
}

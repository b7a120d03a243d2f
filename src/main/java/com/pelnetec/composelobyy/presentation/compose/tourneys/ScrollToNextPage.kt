/*
 * Animates the pager one page forward, for example from page 2 to 3.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    val page = pagerState.currentPage + 1
    pagerState.animateScrollToPage(page)
}

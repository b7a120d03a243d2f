/*
 * Animates the pager one page back, for example from page 2 to 1.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    val page = pagerState.currentPage - 1
    pagerState.animateScrollToPage(page)
}

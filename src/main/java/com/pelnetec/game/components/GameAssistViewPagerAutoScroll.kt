/*
 * Animates the pager one page forward, wrapping from the last page back to page zero.
 */
package com.pelnetec.game.components

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState, gameAssistImagesList: List<Int>) {
    // With 3 images, page 2 goes to page 0. An empty list throws, because the modulo divides by
    // zero.
    val nextPage = (pagerState.currentPage + 1) % gameAssistImagesList.size
    pagerState.animateScrollToPage(nextPage)
}

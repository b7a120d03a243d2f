/*
 * Jumps the pager straight to the given page, without animation.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToInitialPage(
    pagerState: PagerState,
    initialPage: Int,
) {
    pagerState.scrollToPage(initialPage)
}

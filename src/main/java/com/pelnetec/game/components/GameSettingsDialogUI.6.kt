package com.pelnetec.game.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import com.pelnetec.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Moves the pager one page forward, wrapping from the last image index back to 0; e.g. with 3
 * images, page 2 goes to 0. Any exception from the scroll is printed and swallowed, so a failed
 * advance never cancels the caller.
 */
suspend fun gameAssistPagerScroll(state: PagerState, gameAssistBannerImagesLocal: List<Int>) {
    try {
        val nextPage = if (state.currentPage >= gameAssistBannerImagesLocal.size - 1)
            0 else state.currentPage + 1
        state.scrollToPage(nextPage)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GameAssistViewPager(
    gameAssistContentList: List<String>,
    gameAssistImagesList: List<Int>
) {
    // Page count is fixed at 3, so both lists must hold at least 3 entries or the pager's get(i)
    // throws.
    val state = rememberPagerState(initialPage = 0) { 3 }

    val coroutineScope = rememberCoroutineScope()

    // Advances to the next page 10 seconds after the pager settles on a page
    LaunchedEffect(key1 = state.settledPage) {
        // Lets the current frame finish before the countdown starts.
        yield()
        // Keyed on settledPage, so a manual swipe restarts the effect and the 10-second wait
        // begins again from the new page.
        delay(10000)
        // Launched in the remembered scope rather than the effect's own, so the scroll itself is
        // not cancelled when the settled page changes mid-scroll.
        coroutineScope.launch {
            gameAssistPagerScroll(
                state = state,
                gameAssistBannerImagesLocal = gameAssistImagesList
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._10sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = state
        ) { i ->
            showLabeledIcon(
                iconRes = gameAssistImagesList.get(i),
                text = gameAssistContentList.get(i)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._2sdp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // One indicator per page; this count must match the pager's page count of 3.
            repeat(3) { i ->
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (state.settledPage == i)
                            R.drawable.pager_indicator_active
                        else
                            R.drawable.pager_indicator_inactive),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(dimensionResource(R.dimen._2sdp))
                        .padding(end = dimensionResource(R.dimen._2sdp)),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

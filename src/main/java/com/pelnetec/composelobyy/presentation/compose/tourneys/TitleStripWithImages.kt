/*
 * Draws a 50dp tourney title strip above a pager, showing the previous, current and next tab icons
 * side by side. The icons slide left with the pager's drag fraction, and arrow buttons at each end
 * pass taps to callbacks. TitleStripWithImages reads PagerState on each recomposition, works out
 * three list indices from the current page, and looks up icons in tourneyTabsList through the
 * small getters at the end. Each icon loads from its URL when one is set and falls back to a
 * drawable resource. PreviousButton and NextButton share ButtonsOnPagerTitleStrip and differ only
 * in gradient direction and content description.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pelnetec.R

/**
 * The whole 50dp-wide, full-height box is the click area, not just the 26dp arrow image. The
 * gradient is painted behind the centred image.
 */
@Composable
fun ButtonsOnPagerTitleStrip(imageResourceId: Int, gradient: Brush,contentDesc:String ,onClicked: () -> Unit) {
    Box (
        modifier = Modifier
            .width(50.dp)
            .fillMaxHeight()
            .clickable { onClicked() }
            .background(brush = gradient),
        contentAlignment = Alignment.Center
    ){
        Image(
            painter = painterResource(id = imageResourceId),
            contentDescription = contentDesc ,
            modifier = Modifier
                .wrapContentHeight()
                .width(26.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
fun NextButton(imageResourceId: Int, onClicked: () -> Unit){
    // Alpha rises from 0 at the left edge to full at 30% of the width. The button fades in from
    // its inner side and is solid under its arrow.
    val gradient = Brush.horizontalGradient(
        0.0f to colorResource(R.color.Tourney_lobby_header_strip_previous_next_button_bg).copy(alpha = 0f),
        0.3f to colorResource(R.color.Tourney_lobby_header_strip_previous_next_button_bg).copy(alpha = 1f),
       1f to colorResource(R.color.Tourney_lobby_header_strip_previous_next_button_bg).copy(alpha = 1f)
    )
    ButtonsOnPagerTitleStrip(imageResourceId, gradient,"right_arrow" ,onClicked)
}

@Composable
fun PreviousButton(imageResourceId: Int, onClicked: () -> Unit){
    // Mirror of NextButton. It is solid up to 70% of the width, then fades to transparent at the
    // right edge, which faces the strip's centre when the button sits on the left.
    val gradient = Brush.horizontalGradient(
        0.0f to colorResource(R.color.Tourney_lobby_header_strip_previous_next_button_bg).copy(alpha = 1f),
        0.7f to colorResource(R.color.Tourney_lobby_header_strip_previous_next_button_bg).copy(alpha = 1f),
        1f to colorResource(R.color.Tourney_lobby_header_strip_previous_next_button_bg).copy(alpha = 0f)
    )
    ButtonsOnPagerTitleStrip(imageResourceId, gradient,"left_arrow" ,onClicked)
}


/**
 * Preview only. The click lambdas are empty, and SpaceBetween pins the two buttons to opposite
 * edges, as the real strip does.
 */
@Preview
@Composable
fun PreViewButton(){
    Row (
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        PreviousButton(
            R.drawable.tourney_strip_left_arrow, {

            }
        )

        NextButton(
            R.drawable.tourney_strip_right_arrow, {

            }
        )
    }
}

@Composable
fun TitleStripWithImages(
    pagerState: PagerState,
    tourneyTabsList: List<TourneysPagerStripState>,
    onPreviousButtonClicked: () -> Unit,
    onNextButtonClicked: () -> Unit
) {
    val density = LocalDensity.current
    // Half the screen width in pixels. For example, 400dp at density 2 gives 800px / 2 = 400px. It
    // turns the pager's drag fraction into an icon shift below.
    val screenWidthInPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() / 2 }
    val currentPage = pagerState.currentPage
    val currentPageOffsetFraction = pagerState.currentPageOffsetFraction
    val totalPageCount = pagerState.pageCount
    //When we are at 0th index we want to show last element for list
    val previousPageIndex = remember(currentPage, totalPageCount) {
        // On page 0 this wraps to the last tab; otherwise it steps back one and wraps by list
        // size. With 3 tabs, page 0 gives 2 and page 4 gives 0. The lambda captures plain Ints, so
        // the remember keys, not state reads, decide when it is rebuilt.
        derivedStateOf {
            if (currentPage > 0)
                (currentPage - 1) % tourneyTabsList.size else tourneyTabsList.size - 1
        }
    }
    // One shift shared by all three icons. With 400px and a fraction of 0.25 it is 100px, applied
    // as an offset of -50dp at density 2. The icons move left as the pager scrolls toward the next
    // page.
    val tempOffsetPx = screenWidthInPx * currentPageOffsetFraction

    // Folds the page number into the list range; for example, page 4 with 3 tabs gives 1.
    // tourneyTabsList must be non-empty, because every index here is taken modulo its size.
    val currentPageIndex = remember(currentPage) {
        derivedStateOf {
            currentPage % tourneyTabsList.size
        }
    }

    val nextPageIndex = remember(currentPage, totalPageCount) {
        derivedStateOf {
            // On the pager's last page this wraps to the first tab. With 6 pages and 3 tabs, page
            // 5 gives 0 and page 4 gives (4 + 1) % 3 = 2.
            if (currentPage < totalPageCount - 1)
                (currentPage + 1) % tourneyTabsList.size else 0
        }
    }

    // zIndex 1 keeps the strip above overlapping siblings in its parent. Both Rows below fill this
    // Box, and the arrow Row comes second, so it draws over the icons.
    Box(
        modifier = Modifier
            .height(50.dp)
            .zIndex(1f)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.Tourney_lobby_header_strip_bg_1),
                        colorResource(R.color.Tourney_lobby_header_strip_bg_2),
                        colorResource(R.color.Tourney_lobby_header_strip_bg_3),
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {

        // Weights of 1 : 1.5 : 1 give the current icon the widest slot. The two side slots are
        // pushed 35dp outward, toward the arrow buttons.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(weight = 1f)
                    .offset(x = -35.dp),
                contentAlignment = Alignment.TopStart
            ) {

                val context = LocalContext.current
                // A non-blank inActiveIconUrl is used first. A null or blank one falls back to the
                // drawable id, which also serves as the placeholder and error image.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(tourneyTabsList[getPreviousPageIndex(previousPageIndex)].inActiveIconUrl.takeIf { !it.isNullOrBlank() } ?: tourneyTabsList[getPreviousPageIndex(previousPageIndex)].inActiveIconRes)
                        .build(),
                    contentDescription = "cash_tourney_inactive",
                    modifier = Modifier
                        .fillMaxHeight()
                        .offset(x = -with(density) { tempOffsetPx.toDp() }),
                    placeholder = painterResource(id = tourneyTabsList[getPreviousPageIndex(previousPageIndex)].inActiveIconRes),
                    error = painterResource(id = tourneyTabsList[getPreviousPageIndex(previousPageIndex)].inActiveIconRes),
                    contentScale = ContentScale.FillHeight
                )
            }

            Box(
                modifier = Modifier.weight(weight = 1.5f),
                contentAlignment = Alignment.Center
            ) {
                val context = LocalContext.current
                // The centre slot uses the active icon with the same URL-then-resource fallback.
                // Fit keeps the whole icon inside its slot, and the content description includes
                // the tab type.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(tourneyTabsList[getCurrentPageIndex(currentPageIndex)].activeIconUrl.takeIf { !it.isNullOrBlank() } ?: tourneyTabsList[getCurrentPageIndex(currentPageIndex)].activeIconRes)
                        .build(),
                    contentDescription = "strip_${tourneyTabsList[getCurrentPageIndex(currentPageIndex)].tourneyTabType}",
                    modifier = Modifier
                        .fillMaxHeight()
                        .offset(x = -with(LocalDensity.current) { tempOffsetPx.toDp() }),
                    placeholder = painterResource(id = tourneyTabsList[getCurrentPageIndex(currentPageIndex)].activeIconRes),
                    error = painterResource(id = tourneyTabsList[getCurrentPageIndex(currentPageIndex)].activeIconRes),
                    contentScale = ContentScale.Fit,
                )
            }

            Box (
                modifier = Modifier
                    .weight(weight = 1f)
                    .offset(x = 35.dp),
                contentAlignment = Alignment.TopStart
            ) {
                val context = LocalContext.current
                // Same inactive URL-or-resource fallback as the previous slot, looked up by the
                // next index instead.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(tourneyTabsList[getNextPageIndex(nextPageIndex)].inActiveIconUrl.takeIf { !it.isNullOrBlank() } ?: tourneyTabsList[getNextPageIndex(nextPageIndex)].inActiveIconRes)
                        .build(),
                    contentDescription = "cash_tourney_inactive",
                    modifier = Modifier
                        .fillMaxHeight()
                        .offset(x = -with(LocalDensity.current) { tempOffsetPx.toDp() }),
                    placeholder = painterResource(id = tourneyTabsList[getNextPageIndex(nextPageIndex)].inActiveIconRes),
                    error = painterResource(id = tourneyTabsList[getNextPageIndex(nextPageIndex)].inActiveIconRes),
                    contentScale = ContentScale.FillHeight
                )

            }
        }

        // Drawn after the icon Row, so the arrows and their gradients sit on top at the two ends.
        // Each tap only calls the caller's callback; any page change is left to the caller.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PreviousButton(R.drawable.tourney_strip_left_arrow, onClicked = {
                onPreviousButtonClicked()
            })
            NextButton(R.drawable.tourney_strip_right_arrow, onClicked = {
                onNextButtonClicked()
            })
        }
    }
}

/**
 * All three getters share this body and just read State.value, so the index returned depends only
 * on which State is passed in.
 */
fun getPreviousPageIndex(pagerStateCurrentPageIndex:State<Int>):Int{
    return pagerStateCurrentPageIndex.value
}

fun getCurrentPageIndex(pagerStateCurrentPageIndex:State<Int>):Int{
    return  pagerStateCurrentPageIndex.value
}

/**
 * These getters are called inside composition, so reading value there ties the composing scope to
 * that derived state.
 */
fun getNextPageIndex(pagerStateCurrentPageIndex:State<Int>):Int{
    return pagerStateCurrentPageIndex.value
}

/*
 * Renders the tourneys lobby as a horizontal pager whose pages cycle through the tabs in the view
 * model's screen state. TourneysScreen collects several view-model flows, builds a pager with a
 * capped page count and a start page near its middle, and uses launched effects to show snackbars,
 * honour forced page jumps, recentre the pager at either end and report each settled page's tab
 * back to the view model. A title strip, the pager and an optional tooltip popup are stacked in a
 * Box inside a Scaffold, whose snackbar host draws ReminderSnackBar. TourneyStrip is a preview
 * built from one default strip state.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel
import com.pelnetec.composelobyy.presentation.SnackbarInfo
import com.pelnetec.composelobyy.presentation.compose.TooltipPopup
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import kotlinx.coroutines.launch
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun TourneysScreen(viewModel : LobbyTourneysViewModel) {
    val screenState = viewModel.screenState.collectAsState()
    val showLoader = viewModel.showProgress.collectAsState()
    val tooltipPopupData = viewModel.showPrizeInfoTooltip.collectAsState()
    val forcePagerOffsetState = viewModel.forcePagerOffsetState.collectAsState()
    val snackBarState = viewModel.snackBarState.collectAsState()
    // The tab count drives the page cap, the start page and the page-to-tab modulo below, so with
    // no tabs the screen draws nothing and returns before any of them run.
    val tabsListSize = screenState.value.tourneyTabsList.size
    if(tabsListSize < 1) {
        return
    }
    val coroutineScope = rememberCoroutineScope()
    val pageCount = screenState.value.tourneyPageCount
    // Holds the pager's last measured width and height, written by onGloballyPositioned and passed
    // to TooltipPopup.
    val parentSize = remember { mutableStateOf(IntOffset(0, 0))}
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the snackbar state, so it runs again each time that value changes, and only a
    // ShowSnackBar value starts the display.
    LaunchedEffect(snackBarState.value) {
        if(snackBarState.value is SnackbarInfo.ShowSnackBar) {
            coroutineScope.launch {
                showSnackbarEffect(snackbarHostState,viewModel,snackBarState)
            }
        }
    }

    // A large page count starting in the middle lets the tabs scroll as an endless loop
    val modifiedPageCount = min(tabsListSize*tabsListSize*tabsListSize*tabsListSize, pageCount)
    // Rounds the middle down to a multiple of the tab count so that page maps to tab 0, then adds
    // the default start index. For example, with 3 tabs the cap is 81, 81/2 is 40, 40 % 3 is 1, so
    // the start is 39 plus the default index.
    val initialPage = (modifiedPageCount/2) - ((modifiedPageCount/2) % tabsListSize) + screenState.value.defaultScreenStartIndex
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { modifiedPageCount }
    )

    // A forced jump is requested when the pair's second value is true. The reset is called
    // straight after the scroll coroutine is launched, not after the scroll ends.
    LaunchedEffect(forcePagerOffsetState.value) {
        if (forcePagerOffsetState.value.second) {
            coroutineScope.launch {
                scrollToForcedPage(pagerState,initialPage,forcePagerOffsetState)
            }
            viewModel.resetPagerOffset()
        }
    }

    // Jump back to the middle when either end of the pages is reached
    LaunchedEffect(pagerState.currentPage) {
        // With 81 pages, landing on page 0 or 80 sends the pager back to the start page. With a
        // single tab the cap is 1, so page 0 is both ends.
        if(pagerState.currentPage == 0 || pagerState.currentPage == modifiedPageCount-1) {
            coroutineScope.launch {
                scrollToInitialPage(pagerState,initialPage)
            }
        }
    }

    // Maps the settled page to its tab by modulo, e.g. page 40 with 3 tabs selects index 1, and
    // tells the view model once the pager has come to rest.
    LaunchedEffect(pagerState.settledPage) {
        viewModel.selectTab(screenState.value.tourneyTabsList[(pagerState.settledPage % tabsListSize)].tourneyTabType)
    }

    Scaffold (
        snackbarHost = {
            SnackbarHost(
                modifier = Modifier.wrapContentHeight(),
                hostState = snackbarHostState,
                snackbar = { snackbarData ->
                    ReminderSnackBar(snackbarData = snackbarData)
                }
            )
        }
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            TitleStripWithImages(
                pagerState = pagerState,
                tourneyTabsList = screenState.value.tourneyTabsList,
                onPreviousButtonClicked = PreviousPageClick(viewModel, coroutineScope, pagerState),
                onNextButtonClicked = NextPageClick(viewModel, coroutineScope, pagerState)
            )
            // Each page's content comes from TourneysPagerContent, whose result is called with
            // this pager scope and the page index.
            HorizontalPager(state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { size ->
                        parentSize.value = IntOffset(size.size.width, size.size.height)
                    }) { index ->
                TourneysPagerContent(tabsListSize, screenState, viewModel, showLoader).invoke(this, index)
            }
            val toolTipState = tooltipPopupData.value
            // The popup is drawn only when tooltip data exists and its show flag is set.
            // HideTooltipAction gives it a dismiss callback tied to the view model.
            if(toolTipState != null && toolTipState.show) {
                TooltipPopup(
                    toolTipState.tooltipContent,
                    toolTipState.tooltipHeaderContent,
                    toolTipState.offset,
                    toolTipState.invertedToolTipOffsetY,
                    parentSize.value,
                    toolTipState.tourneyGameDef, false , onDismiss = HideTooltipAction(viewModel))
            }
        }

    }
}

@Preview
@Composable
fun TourneyStrip() {
    // A single tab gives min(1, Int.MAX_VALUE), so the preview pager has one page.
    val tabsListSize = 1
    val initialPage = 1
    val modifiedPageCount = min(tabsListSize*tabsListSize*tabsListSize*tabsListSize, Int.MAX_VALUE)
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { modifiedPageCount }
    )
    Column (modifier = Modifier
        .fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Feeds the content a remembered state holding one default strip, a view model built on an
        // empty map, and a loader flag of false.
        HorizontalPager(state = pagerState) { index ->
            TourneysPagerContent(
                tabsListSize,
                remember { mutableStateOf(TourneysLobbyScreenState(listOf(TourneysPagerStripState()))) },
                LobbyTourneysViewModel(tourneyTabHM = LinkedHashMap()),
                remember { mutableStateOf(false) }
            ).invoke(this, index)
        }
    }
}

/**
 * Draws a full-width snackbar with rounded corners and a pale container, showing a calendar image
 * beside the snackbar's message.
 */
@Composable
fun ReminderSnackBar(snackbarData: SnackbarData) {
    Snackbar(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp),
        shape = RoundedCornerShape(8.dp),
        containerColor = Color(0xFFFFFDEA)
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.calender_reminder_img),
                    contentDescription = "calender_reminder_img"
                )

                // Shows the message text carried by the snackbar data that the Scaffold's host
                // passes in.
                Text(
                    text = snackbarData.visuals.message,
                    color = Color(0xFF032146),
                    fontSize = 14.sp,
                    fontFamily = A23FontFamily(),
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}

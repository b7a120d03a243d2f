/*
 * Shows one pager strip's tourneys as a scrolling list: an optional banner row first, then one row
 * per tourney. Every click goes to the view model along with the strip's tab type. Starting a
 * scroll hides the tooltip, and a change of filter items jumps the list back to the top.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel
import kotlinx.coroutines.launch

@Composable
fun TourneysItemContainer(tourneysPagerStripState: TourneysPagerStripState,viewModel: LobbyTourneysViewModel) {
    // This one list state is shared by both effects and the LazyColumn, so scrolling can be both
    // watched and driven.
    val listState = rememberLazyListState()

    // snapshotFlow emits each time isScrollInProgress flips, so hideTooltip runs once when a
    // scroll starts, and the false emitted when it stops is ignored.
    LaunchedEffect(listState) {
        // Track if the scroll is in progress
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrolling ->
                if (isScrolling) {
                    viewModel.hideTooltip()
                }
            }
    }

    val coroutineScope = rememberCoroutineScope()

    // Runs on first composition and again whenever the filter items change. It does nothing if the
    // tourney list is empty.
    LaunchedEffect(tourneysPagerStripState.tourneyFilterItems) {
        if(tourneysPagerStripState.tourneyGameDef.isNotEmpty()){
           coroutineScope.launch {
               // Jumps without animation to index 0. That is the banner slot, which exists even
               // when no banner is drawn.
               listState.scrollToItem(0)
           }
        }
    }

    LazyColumn(
        modifier = Modifier
            .background(colorResource(R.color.Tourney_lobby_bg))
            .fillMaxHeight(if (tourneysPagerStripState.showFilterView) 0.95f else 1f),
        state = listState
    ){
        // This item always takes list index 0, even when it draws nothing, so tourney i sits at
        // list index i + 1.
        item {
            if (tourneysPagerStripState.tourneyBannerDetailsModel != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp)
                        .padding(horizontal = 2.dp, vertical = 4.dp)
                        .clickable {
                            viewModel.onTourneyBannerClicked(
                                tourneysPagerStripState.tourneyBannerDetailsModel,
                                tourneysPagerStripState.tourneyTabType
                            )
                        }
                ){
                    // The same drawable is used as placeholder and error image, so a null or
                    // failing bannerUrl shows the default banner, stretched to fill the 96dp box.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(tourneysPagerStripState.tourneyBannerDetailsModel?.bannerUrl)
                            .build(),
                        contentDescription = "tourney_default_banner",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.tourney_default_banner),
                        error = painterResource(R.drawable.tourney_default_banner),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }

        // Keys are tourney names, so names must be unique in the list; Compose rejects duplicate
        // keys.
        itemsIndexed(
            items = tourneysPagerStripState.tourneyGameDef,

            key = { _, tourney -> tourney.tourneyName }

        ) { index, tourney ->
            val hideTopHeadingDivider = index == 0 && tourney.viewType == 3 &&
                    tourney.pinnedTourneyInfo.first != -1 && tourney.pinnedTourneyInfo.second.isNotEmpty()
            // The flag is true only for the first row: for example, index 0 with viewType 3 and
            // pinned info (2, "x") gives true, while the same tourney at index 1 gives false.
            TourneyItem(
                tourney,
                onDetailsClick = {
                    viewModel.onTourneyClick(it, tourneysPagerStripState.tourneyTabType)
                },
                onRegisterClick = {
                    viewModel.onRegisterClicked(it, tourneysPagerStripState.tourneyTabType)
                },
                isDelightTourney = hideTopHeadingDivider,
                onInfoIconClick = {
                    if(tourney.isOfflineTourney){
                        // Offline tourneys open details, just as a details click does. Online ones
                        // report the info click and then show prize info.
                        viewModel.onTourneyClick(tourney,tourneysPagerStripState.tourneyTabType)
                    }else{
                        viewModel.onInfoIconClicked(tourney, tourneysPagerStripState.tourneyTabType)
                        // index is the position in tourneyGameDef, not the LazyColumn index, which
                        // is shifted by the banner item.
                        viewModel.showPrizeInfo(it, index)
                    }
                },
            )
        }

    }
}

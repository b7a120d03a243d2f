/*
 * Draws one page of the tourney pager by picking that page's strip state from the shared screen
 * state, listing its tourneys and stacking optional overlays on top. The screen state and the
 * loader flag are read through Compose State objects, so a change in either recomposes the page. A
 * local showFilterBox flag links the filter toggle to the filter panel: the toggle flips it, and
 * applying or dismissing the panel clears it. An applied filter goes to the view model together
 * with the page's tab type. Overlays stack in the order filter panel, free-roll view, loader, so
 * the loader sits above everything.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel

internal class TourneysPagerContent(
    private val pagerStripData: Int,
    private val stateDelegate: State<TourneysLobbyScreenState>,
    private val viewModel: LobbyTourneysViewModel,
    private val loaderStateDelegate: State<Boolean>
) {
    /**
     * Reads stateDelegate and loaderStateDelegate through value during composition, so this page
     * recomposes whenever either one changes.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        val loaderState = loaderStateDelegate
        // Map the pager page index onto the list of strip states
        val state = stateDelegate.value.tourneyTabsList[index % pagerStripData]
        // Kept with remember, so the open or closed panel survives recomposition of this page.
        var showFilterBox by remember { mutableStateOf(value = false) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.Tourney_lobby_bg))
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // A fixed 50dp transparent strip that reserves space above the tourney list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(Color.Transparent)
                )
                TourneysItemContainer(state, viewModel)
                if (state.showFilterView) {
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        content = {
                            TourneyFilterBox(
                                { showFilterBox = !showFilterBox },
                                state.tourneyTabType,
                                state.filterApplied
                            )
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 3.dp)
                    )
                }
            }
            // Declared after the Column inside the outer Box, so the panel draws over the list and
            // the filter toggle.
            if (showFilterBox) {
                TourneyFilterUI(
                    { selectedFilter ->
                        viewModel.onFilterApplyClick(selectedFilter, state.tourneyTabType)
                        // Closes the panel only after the selected filter and the tab type have
                        // been passed to the view model.
                        showFilterBox = false
                    },
                    { showFilterBox = false },
                    state.tourneyFilterItems,
                    state.tourneyTabType
                )
            }
            if (state.showFreeRollLTCView) {
                FreeRollLTCView(
                    state.freeRollLTCDescriptionText,
                    AddCashClick(viewModel)
                )
            }
            // Drawn last, so the spinner covers all other content, and its no-op click handler
            // spans the whole page so taps do not reach the views below.
            if (loaderState.value) {
                Box(
                    contentAlignment = Alignment.Center,
                    content = {
                        CircularProgressIndicator(
                            color = colorResource(R.color.tourney_lobby_loader_color)
                        )
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .noRippleClickable { Unit }
                )
            }
        }
    }
}

/*
 * Click handler that closes the filter view, then passes the chosen filters and the pager strip's
 * current tab type to the view model.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.runtime.MutableState
import com.pelnetec.composelobyy.model.TourneyFilterItemModel
import com.pelnetec.composelobyy.presentation.LobbyTourneysViewModel

internal class FilterApplyClick(
    private val viewModel: LobbyTourneysViewModel,
    private val tourneysPagerStripState: TourneysPagerStripState,
    private val openFilterView: MutableState<Boolean>,
) : (List<TourneyFilterItemModel>) -> Unit {
    override fun invoke(filters: List<TourneyFilterItemModel>) {
        // Any filters list, empty included, is passed on unchanged; no check is made here.
        openFilterView.value = false
        viewModel.onFilterApplyClick(
            filterModel = filters,
            tourneyTabType = tourneysPagerStripState.tourneyTabType,
        )
    }
}

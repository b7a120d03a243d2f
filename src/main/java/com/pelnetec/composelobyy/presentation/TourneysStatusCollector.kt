/*
 * Takes each pair from the combined tourney flow and forwards only the status map to the view
 * model, ignoring the GVModel list.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.GVModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the combined tourney status flow
 */
internal class TourneysStatusCollector(
    private val viewModel: LobbyTourneysViewModel
) : FlowCollector<Pair<HashMap<String, HashMap<String, TourneyGameDefStatus>>, List<GVModel>>> {
    override suspend fun emit(
        value: Pair<HashMap<String, HashMap<String, TourneyGameDefStatus>>, List<GVModel>>
    ) {
        // An empty map is skipped, so the initial-load flag stays unset until the first non-empty
        // map arrives.
        if (value.first.isNotEmpty()) {
            viewModel.updateTourneyDefsAccessor(value.first)
            // Set after the defs are updated, so the flag never turns true before data exists.
            viewModel.setInitialLoadCompletedAccessor(true)
        }
    }
}

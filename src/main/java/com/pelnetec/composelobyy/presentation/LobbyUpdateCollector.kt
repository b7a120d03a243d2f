/*
 * Handles each combined lobby tuple by first refreshing the games-location pending flag. When game
 * definitions are present, it then passes them with the selected index to the view model and marks
 * the initial load as done. Exceptions are logged rather than rethrown, so collection continues.
 */
package com.pelnetec.composelobyy.presentation

import com.app.location.DynamicLocationController
import com.app.location.DynamicLocationState
import com.app.location.LocationFeature
import com.pelnetec.db.GameDef
import com.pelnetec.logging.RummyLogger
import kotlinx.coroutines.flow.FlowCollector

internal class LobbyUpdateCollector(
    private val viewModel: AdvancedLobbyViewModel
) : FlowCollector<Pair<Pair<List<GameDef>?, Int?>, Pair<Pair<Boolean, Boolean>, DynamicLocationState?>>> {

    override suspend fun emit(
        value: Pair<Pair<List<GameDef>?, Int?>, Pair<Pair<Boolean, Boolean>, DynamicLocationState?>>
    ) {
        try {
            val (gameDefs, selectedTabIndex) = value.first
            updateLocationPending()
            if (!gameDefs.isNullOrEmpty()) {
                // A null index throws here and, through the catch, skips the load flag.
                AdvancedLobbyViewModel.processGameDefsFor(viewModel, selectedTabIndex!!, gameDefs)
                AdvancedLobbyViewModel. setInitialLoadCompleted(viewModel, true)
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    private fun updateLocationPending() {
        // A missing GAMES entry counts as false.
        val loc = DynamicLocationController.resultMap[LocationFeature.GAMES] as Boolean? ?: false
        DynamicLocationController.updateLocGamesPending(loc)
    }
}

/*
 * Replaces the view model's play-pass game definition ID set with the deduplicated IDs from all
 * given passes.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.rummylobby.gamepass.GamePassModel

class PlayPassGameDefIdsUpdater(
    private val playPasses: List<GamePassModel>,
    private val viewModel: AdvancedLobbyViewModel
) {
    fun update() {
        val allGameIDs = playPasses.flatMap { it.gameIDs }.map { it.toInt() }.toSet()
        // Clearing first removes IDs from passes no longer supplied.
        AdvancedLobbyViewModel.getUniquePlayPassGameDefIds(viewModel).clear()
        AdvancedLobbyViewModel.getUniquePlayPassGameDefIds(viewModel).addAll(allGameIDs)
    }
}

/*
 * Sends one OnGameDefSelected event into the view model's event channel for a chosen game
 * definition, deep link, distance value and player count.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.db.GameDef
import com.pelnetec.redirection.DeepLinkModel

class GameDefSelectionSender(
    private val selectedPlayCount: String,
    private val viewModel: AdvancedLobbyViewModel,
    private val selectedGameDef: GameDef,
    private val deepLinkModel: DeepLinkModel?,
    private val distanceFromLastPlayed: Int
) {
    /**
     * The channel send may suspend, so this must run in a coroutine.
     */
    suspend fun send() {
        // Removes every "P", so "4P" becomes the String "4".
        val playerCount = selectedPlayCount.replace("P", "")
        AdvancedLobbyViewModel.getAdvanceLobbyEventChannel(viewModel).send(
            AdvanceLobbyEvent.OnGameDefSelected(
                selectedGameDef,
                deepLinkModel,
                distanceFromLastPlayed,
                playerCount
            )
        )
    }
}

/*
 * Builds a callback bound to one displayed game that asks the view model to refresh that game's
 * selection and then its status.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class RefreshGameAction3(
    private val viewModel: AdvancedLobbyViewModel,
    private val displayGameDef: DisplayGameDef,
) : (GameDef) -> Unit {
    /**
     * Whatever GameDef is passed is ignored; displayGameDef.gameDef is refreshed, selection before
     * status.
     */
    override fun invoke(it: GameDef) {
        viewModel.refreshGameSelection(displayGameDef.gameDef)
        viewModel.refreshGameStatus(displayGameDef.gameDef)
    }
}

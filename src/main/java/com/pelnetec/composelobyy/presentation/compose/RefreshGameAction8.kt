/*
 * Builds a callback bound to one displayed game that asks the view model to refresh that game's
 * selection and then its status.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class RefreshGameAction8(
    private val viewModel: AdvancedLobbyViewModel,
    private val displayGameDef: DisplayGameDef,
) : (GameDef) -> Unit {
    /**
     * The argument goes unused; both refreshes target the captured displayGameDef.gameDef, in this
     * order.
     */
    override fun invoke(it: GameDef) {
        viewModel.refreshGameSelection(displayGameDef.gameDef)
        viewModel.refreshGameStatus(displayGameDef.gameDef)
    }
}

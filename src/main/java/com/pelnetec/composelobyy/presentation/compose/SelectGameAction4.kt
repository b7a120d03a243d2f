/*
 * Wraps the view model in a GameDef callback that passes each game it receives to
 * onAddCashClicked.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class SelectGameAction4(
    private val viewModel: AdvancedLobbyViewModel,
) : (GameDef) -> Unit {
    override fun invoke(it: GameDef) {
        viewModel.onAddCashClicked(it)
    }
}

/*
 * Wraps the view model in a GameDef callback that passes each game it receives straight to
 * onGameDefIconClick.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class DeselectGameAction5(private val viewModel: AdvancedLobbyViewModel) :
    (GameDef) -> Unit {
    override fun invoke(it: GameDef) {
        viewModel.onGameDefIconClick(it)
    }
}

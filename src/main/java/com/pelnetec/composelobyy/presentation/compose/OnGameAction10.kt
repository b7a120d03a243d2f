/*
 * Wraps the view model in a GameDef callback that hands each game it receives to
 * onGameDefIconClick.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class OnGameAction10(private val viewModel: AdvancedLobbyViewModel) : (GameDef) -> Unit {
    override fun invoke(it: GameDef) {
        viewModel.onGameDefIconClick(it)
    }
}

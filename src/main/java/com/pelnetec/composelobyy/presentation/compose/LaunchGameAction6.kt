/*
 * Binds the view model, one displayed game and the screen state into a GameDef callback that
 * reports a chosen game through onGameDefSelected.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.State
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class LaunchGameAction6(
    private val viewModel: AdvancedLobbyViewModel,
    private val displayGameDef: DisplayGameDef,
    private val state: State<AdvancedLobbyScreenState>,
) : (GameDef) -> Unit {
    /**
     * The second argument is always null, and the distance comes from the captured DisplayGameDef.
     * selectedFilter.label is read from state on every call, so the current filter is sent, not
     * the one in effect when the callback was created.
     */
    override fun invoke(selectedGameDef: GameDef) {
        viewModel.onGameDefSelected(
            selectedGameDef,
            null,
            displayGameDef.distanceFromLastPlayedAccToEntryValue,
            state.value.selectedFilter.label
        )
    }
}

/*
 * Shows the play-pass filter toggle, marked selected from isPlayPassFilterSelected in the screen
 * state. Taps go to the view model through PlayPassFilterAction.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel

internal class PlayPassFilterSection(
    private val stateDelegate: State<AdvancedLobbyScreenState>,
    private val viewModel: AdvancedLobbyViewModel
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        playPassFilterView(
            isSelected = stateDelegate.unwrapScreenState().isPlayPassFilterSelected,
            onClick = PlayPassFilterAction(viewModel = viewModel),
        )
        // Leaves a fixed 4dp gap after the toggle, within whatever layout the caller places this
        // section in.
        Spacer(
            modifier = Modifier.height(4.dp)
        )
    }
}

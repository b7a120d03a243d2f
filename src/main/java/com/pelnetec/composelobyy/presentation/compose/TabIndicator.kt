/*
 * Draws the 3dp gradient underline beneath the selected L2 tab, placed from the TabPosition list
 * that the tab row supplies. Visibility and target both come from the observed screen state, and
 * movement is animated only when the selection came from the user.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.rensalia.models.RummyTheme
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState

/**
 * Custom tab indicator component for L2 tabs
 * Handles indicator positioning and styling
 */
internal class TabIndicator(
    private val isL2TabAvailable: Boolean,
    private val rummyTheme: RummyTheme,
    private val screenState: State<AdvancedLobbyScreenState>
) {
    /**
     * Renders the tab indicator only when L2 tab is available
     */
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Nothing is drawn when L2 tabs are absent or the stored index is past the supplied
        // positions. For example, with 3 positions and selectedL2TabIndex 3, the indicator is
        // skipped instead of reading tabPositions[3].
        if (isL2TabAvailable && screenState.value.selectedL2TabIndex < tabPositions.size) {
            // The gradient runs from end colour to start colour, the reverse of the L1 label
            // gradient.
            Box(
                Modifier
                    .customTabIndicatorOffset(
                        currentTabPosition = tabPositions[screenState.value.selectedL2TabIndex],
                        animate = screenState.value.isL2TabSelectedByUser
                    )
                    .height(3.dp)
                    .background(
                        Brush.linearGradient(
                            colors = listOf(
                                colorResource(rummyTheme.activeTabEndColor()),
                                colorResource(rummyTheme.activeTabStartColor()),
                            )
                        )
                    )
            )
        }
    }
}

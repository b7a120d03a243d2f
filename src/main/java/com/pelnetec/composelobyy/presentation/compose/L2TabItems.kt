/*
 * Draws one Material3 Tab for each entry in l2tabs, in list order. Each label's brush is picked by
 * comparing the entry's index with selectedL2TabIndex from the shared screen state. The label is
 * handed to L2TabLabel, and the click to TabClickAction with that same index. The background goes
 * to conditionalTabBackground, which gets the entry's showTag flag and a NewTagPainter lambda.
 * L2TabRowContent invokes this inside a TabRow's tabs slot, so the list position is also the index
 * the indicator and view model see.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import com.rensalia.models.RummyTheme
import com.pelnetec.common.compose.ui.extensions.conditionalTabBackground
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.TabState

internal class L2TabItems(
    private val l2tabs: List<TabState>,
    private val rummyTheme: RummyTheme,
    private val stateDelegate: State<AdvancedLobbyScreenState>,
    private val viewModel: AdvancedLobbyViewModel,
    private val isL2TabAvailable: Boolean
) {
    @Composable
    operator fun invoke() {
        l2tabs.forEachIndexed { index, s ->
            // The selected L2 tab gets a gradient label, the others a flat one.
            val textStyle = if (stateDelegate.unwrapScreenState().selectedL2TabIndex == index) {
                Brush.linearGradient(
                    listOf(
                        colorResource(rummyTheme.selectedTabStartColor()),
                        colorResource(rummyTheme.selectedTabEndColor())
                    )
                )
            } else {
                // Both gradient stops use the same color, which gives a flat fill while still
                // producing the Brush type that L2TabLabel's TextStyle needs.
                Brush.linearGradient(
                    listOf(
                        colorResource(rummyTheme.unselectedTabTextColor()),
                        colorResource(rummyTheme.unselectedTabTextColor())
                    )
                )
            }
            // The selected flag stays false, so selection shows only through the label brush and
            // the row's indicator.
            Tab(
                selected = false,
                text = {
                    L2TabLabel(
                        index = index,
                        tab = s,
                        isL2TabAvailable = isL2TabAvailable,
                        textStyle = textStyle,
                    ).invoke()
                },
                onClick = TabClickAction(viewModel, index),
                interactionSource = remember { NoRippleInteractionSource() },
                modifier = Modifier.conditionalTabBackground(
                    s.showTag
                ) { NewTagPainter(s).invoke(this) }
            )
        }
    }
}

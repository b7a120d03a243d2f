/*
 * Draws one Material3 Tab per entry in l1tabs, each with a themed icon and a gradient-painted
 * label. Whether a tab counts as selected comes from comparing its list position with
 * selectedL1TabIndex in the observed screen state, so reading screenState.value here makes the row
 * recompose when that index changes. A click only forwards the position to
 * viewModel.onL1TabSelected, and the new look appears once the view model updates the state. The
 * Tab's own selected flag is passed as false, so all selected styling comes from the brush, tint
 * and background modifiers.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rensalia.models.RummyTheme
import com.pelnetec.common.compose.ui.extensions.conditionalTabBackground
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.TabState

/**
 * L1 tabs content - manages the display and interaction of L1 tabs
 */
class L1TabsContent(
    private val l1tabs: List<TabState>,
    private val rummyTheme: RummyTheme,
    private val screenState: State<AdvancedLobbyScreenState>,
    private val context: Context,
    private val viewModel: AdvancedLobbyViewModel
) {
    /**
     * Renders all L1 tabs with their styling and interaction
     */
    @Composable
    operator fun invoke() {
        // The index is both the value compared with selectedL1TabIndex and the value sent on
        // click, so reordering l1tabs changes which tab a stored index points to.
        l1tabs.forEachIndexed { index, tab ->
            val brush = if (screenState.value.selectedL1TabIndex == index) {
                // The selected tab's label is painted with a gradient from activeTabStartColor to
                // activeTabEndColor through the TextStyle brush below.
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(rummyTheme.activeTabStartColor()),
                        colorResource(rummyTheme.activeTabEndColor()),
                    )
                )
            } else {
                // Both stops are the same colour, so unselected labels render flat in
                // inactiveTabColor while the code still passes the same Brush type in both
                // branches.
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(rummyTheme.inactiveTabColor()),
                        colorResource(rummyTheme.inactiveTabColor()),
                    )
                )
            }

            // Render the tab with proper styling
            Tab(
                selected = false,
                onClick = { viewModel.onL1TabSelected(index) },
                modifier = Modifier
                    .conditionalTabBackground(
                        screenState.value.selectedL1TabIndex == index
                    ) { ConditionalTabBackground(l1tabs, context).invoke(this) }
                    .conditionalTabBackground(
                        tab.showTag
                    ) { TabBackground(tab).invoke(this) },
                enabled = true,
                interactionSource = remember { NoRippleInteractionSource() },
                icon = {
                    Row(
                        modifier = Modifier
                            .pLabel("L1_${index}")
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The icon is chosen from a case-insensitive prefix of displayName,
                        // checked in order Points, pool, Deals, and the first match wins. For
                        // example, "Pool Rummy" gets poolIcon, "deals 2" gets dealsIcon and
                        // "Tournaments" falls through to defaultIcon.
                        val faqImage = when {
                            tab.displayName.startsWith("Points", ignoreCase = true) -> {
                                ImageVector.vectorResource(rummyTheme.pointsIcon())
                            }
                            tab.displayName.startsWith("pool", ignoreCase = true) -> {
                                ImageVector.vectorResource(rummyTheme.poolIcon())
                            }
                            tab.displayName.startsWith("Deals", ignoreCase = true) -> {
                                ImageVector.vectorResource(rummyTheme.dealsIcon())
                            }
                            else -> {
                                // Any name that matches none of the three prefixes, including an
                                // empty name, uses the theme's default icon.
                                ImageVector.vectorResource(rummyTheme.defaultIcon())
                            }
                        }
                        // The icon is fixed at 12dp, the same size as the 12sp label, so the two
                        // line up inside the centred Row.
                        Image(
                            imageVector = faqImage,
                            contentDescription = "Tab Icon ${tab.displayName}",
                            modifier = Modifier.size(12.dp),
                            colorFilter = if (screenState.value.selectedL1TabIndex != index) {
                                // Unselected icons are tinted with the same flat inactive colour
                                // used for their labels.
                                ColorFilter.tint(colorResource(rummyTheme.inactiveTabColor()))
                            } else {
                                // With no filter, the selected tab's icon keeps its own vector
                                // colours instead of taking the label's gradient.
                                null
                            },
                        )
                        // This fixed 8dp gap separates the icon from the label.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The label is limited to one ellipsized line, so a long displayName
                        // cannot make the tab grow taller. Its colour comes only from the brush.
                        Text(
                            text = tab.displayName,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                brush = brush
                            )
                        )
                    }
                }
            )
        }
    }
}

/*
 * Builds the L2 tab row as a full-width TabRow. Its selected index, indicator, divider and tab
 * items all read the same screen state and theme. The indicator and divider come from TabIndicator
 * and L2TabDivider, both told whether L2 tabs are available. L2TabItems fills the tabs slot from
 * l2tabs. The row background switches between a shimmer brush and a flat theme color, depending on
 * whether l1tabs is empty.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.rensalia.models.RummyTheme
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.TabState

internal class L2TabRowContent(
    private val l1tabs: List<TabState>,
    private val rummyTheme: RummyTheme,
    private val stateDelegate: State<AdvancedLobbyScreenState>,
    private val isL2TabAvailable: Boolean,
    private val l2tabs: List<TabState>,
    private val viewModel: AdvancedLobbyViewModel
) {
    /**
     * Declared on AnimatedVisibilityScope, so it can only be called inside an animated-visibility
     * block; the body itself does not use the scope.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // When l1tabs is empty, the background is a shimmer brush with target 1300f. Otherwise
        // both gradient stops share the row color, giving a flat fill. containerColor is
        // transparent so the TabRow's own fill does not hide that background brush.
        TabRow(
            selectedTabIndex = stateDelegate.unwrapScreenState().selectedL2TabIndex,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (l1tabs.isEmpty()) shimmerBrush(
                        true,
                        targetValue = 1300f,
                        primaryTint = colorResource(rummyTheme.tabRowBackgroundColor())
                    ) else Brush.linearGradient(
                        listOf(
                            colorResource(rummyTheme.tabRowBackgroundColor()),
                            colorResource(rummyTheme.tabRowBackgroundColor())
                        )
                    )
                )
                .wrapContentHeight()
                .pLabel("L2_Container"),
            containerColor = Color.Transparent,
            indicator = {
                TabIndicator(
                    isL2TabAvailable = isL2TabAvailable,
                    rummyTheme = rummyTheme,
                    screenState = stateDelegate
                ).invoke(it)
            },
            divider = {
                L2TabDivider(
                    isL2TabAvailable = isL2TabAvailable,
                    rummyTheme = rummyTheme,
                ).invoke()
            },
            tabs = {
                L2TabItems(
                    l2tabs = l2tabs,
                    rummyTheme = rummyTheme,
                    stateDelegate = stateDelegate,
                    viewModel = viewModel,
                    isL2TabAvailable = isL2TabAvailable,
                ).invoke()
            },
        )
    }
}

/*
 * Wraps a modifier so that an L1 tab background, picked by L1TabBackgroundDrawer from the tab
 * count, is drawn behind its content across its bounds.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import com.pelnetec.composelobyy.presentation.TabState

class ConditionalTabBackground(
    private val l1tabs: List<TabState>,
    private val context: Context
) {
    @Composable
    operator fun invoke(conditionalTabBackground: Modifier): Modifier =
        conditionalTabBackground
            .drawBehind(L1TabBackgroundDrawer(l1tabs, context))
}

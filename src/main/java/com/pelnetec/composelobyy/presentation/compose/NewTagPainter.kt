/*
 * Adds a paint modifier that draws a new-tag drawable. The resource is chosen by the tab's
 * alignBackgroundLeft flag.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.TabState

class NewTagPainter(private val tab: TabState) {
    @Composable
    operator fun invoke(conditionalTabBackground: Modifier) = conditionalTabBackground.paint(
        painter = painterResource(
            id = when {
                // A tab whose alignBackgroundLeft is false gets the active-tab tag instead.
                tab.alignBackgroundLeft -> {
                    R.drawable.new_tag_for_l2_tab
                }
                else -> {
                    R.drawable.new_tab_tag_active
                }
            }
        )
    )
}

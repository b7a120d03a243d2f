/*
 * Returns the given modifier with a drawable painted behind the content, where
 * tab.alignBackgroundLeft picks which of two tag images to use. L1TabsContent applies it only to
 * tabs whose showTag is set.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.TabState

/**
 * Tab background painter component
 * Paints a background onto the modifier based on tab state
 */
class TabBackground(private val tab: TabState) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.paint(
            painterResource(
                id = if (tab.alignBackgroundLeft) {
                    // This image is used when alignBackgroundLeft is true, and the other one
                    // otherwise.
                    R.drawable.new_tag_for_l2_tab
                } else {
                    R.drawable.new_tab_tag_active
                }
            )
        )
    }
}

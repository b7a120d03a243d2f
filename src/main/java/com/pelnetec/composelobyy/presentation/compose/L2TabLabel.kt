/*
 * Renders a single L2 tab title as one-line, ellipsized, bold 14sp text, painted with the Brush
 * that L2TabItems passes in.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.composelobyy.presentation.TabState

internal class L2TabLabel(
    private val index: Int,
    private val tab: TabState,
    private val isL2TabAvailable: Boolean,
    private val textStyle: Brush
) {
    @Composable
    operator fun invoke() {
        // When isL2TabAvailable is false the visible text is empty, while the pLabel tag still
        // gets displayName. The tag's first part comes from the position, so index 2 gives "L2_2".
        Text(
            text = if (isL2TabAvailable) tab.displayName else "",
            modifier = Modifier.pLabel("L2_" + index, tab.displayName),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700,
            fontFamily = A23FontFamily(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(brush = textStyle)
        )
    }
}

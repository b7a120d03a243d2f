/*
 * Draw callback that produces the same underline as ShareUnderlineDraw, but folds the 2dp gap into
 * lineYOffset instead of keeping it in a separate variable.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a 1dp underline 2dp below the bottom edge of the content.
private class ShareUnderlineDrawAlt(private val colorForShare: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val strokePx = with(drawScope) { 1.dp.toPx() }
        val lineYOffset = drawScope.size.height + with(drawScope) { 2.dp.toPx() }
        // The line spans x from 0 to size.width; at density 3 and a height of 30px it sits at y =
        // 36 with a 3px stroke.
        drawScope.drawLine(
            color = colorForShare,
            start = Offset(0f, lineYOffset),
            end = Offset(drawScope.size.width, lineYOffset),
            strokeWidth = strokePx
        )
    }
}

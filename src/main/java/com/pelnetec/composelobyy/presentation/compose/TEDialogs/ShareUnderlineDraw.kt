/*
 * Draw callback that strokes a horizontal line across the full content width just below its
 * bounds, converting dp to pixels through the DrawScope's density.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a 1dp underline 2dp below the bottom edge of the content.
private class ShareUnderlineDraw(private val colorForShare: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val stroke = with(drawScope) { 1.dp.toPx() }
        val gapPx = with(drawScope) { 2.dp.toPx() }
        // For a box 40px tall at density 2, gapPx is 4, so y = 44, which lies outside the content
        // bounds.
        val y = drawScope.size.height + gapPx

        drawScope.drawLine(
            color = colorForShare,
            start = Offset(0f, y),
            end = Offset(drawScope.size.width, y),
            strokeWidth = stroke
        )
    }
}

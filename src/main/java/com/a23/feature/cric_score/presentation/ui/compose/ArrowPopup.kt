/*
 * Draws a rounded-rectangle bubble with a triangular pointer on one side, placed behind caller
 * content. A Canvas sized to the outer Box traces one closed Path clockwise from the top-left
 * corner and inserts the arrow triangle on whichever edge ArrowPosition selects. It then paints
 * that path three times: a translucent shadow stroke, a fill, and an optional border. The content
 * Box is padded by the arrow height on that same side, so content sits inside the body and not
 * over the arrow.
 */
package com.a23.feature.cric_score.presentation.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * arrowFractionX is read only for TOP and BOTTOM, and arrowFractionY only for START and END. Each
 * is the share of width or height at which the arrow's center sits.
 */
@Composable
fun ArrowPopup(
    modifier: Modifier = Modifier.padding(6.dp),
    arrowPosition: ArrowPosition = ArrowPosition.TOP,
    arrowFractionX: Float = 0.5f,
    arrowFractionY: Float = 0.5f,
    arrowHeight: Dp = 12.dp,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 0.dp,
    shadowWidth: Dp = 4.dp,
    cornerRadius: Dp = 8.dp,
    content: @Composable BoxScope.() -> Unit
) {

    Box(modifier = modifier) {

        // matchParentSize makes the canvas take the size measured from the content, so drawing
        // never changes the Box's own size.
        Canvas(modifier = Modifier.matchParentSize()) {

            val arrowHeightPx = arrowHeight.toPx()
            // The arrow's base is as wide as the arrow is tall, so the triangle is twice as wide
            // as its apex is deep.
            val arrowWidthPx = arrowHeightPx
            val cornerRadiusPx = cornerRadius.toPx()


            val cornerDiameter = cornerRadiusPx * 2

            // These four bounds frame the rounded body; only the arrow's side is pulled inward by
            // arrowHeightPx, leaving that strip for the triangle. For example, with a 200x100
            // canvas and a 12px END arrow, the bounds are 0, 0, 188 and 100.
            val startOffset = if (arrowPosition == ArrowPosition.START) arrowHeightPx else 0f
            val topOffset = if (arrowPosition == ArrowPosition.TOP) arrowHeightPx else 0f
            val endOffset = if (arrowPosition == ArrowPosition.END) size.width - arrowHeightPx else size.width
            val bottomOffset = if (arrowPosition == ArrowPosition.BOTTOM) size.height - arrowHeightPx else size.height

            // This is the top-left corner of the arrow's square bounding box. For TOP with width
            // 200, fraction 0.5 and 12px: x = 100 - 6 = 94, so the base spans 94 to 106 and the
            // tip is at x 100.
            val arrow = when (arrowPosition) {
                ArrowPosition.TOP -> Offset(
                    x = size.width * arrowFractionX - arrowWidthPx / 2,
                    y = 0f,
                )

                ArrowPosition.BOTTOM -> Offset(
                    x = size.width * arrowFractionX - arrowWidthPx / 2,
                    y = size.height - arrowHeightPx,
                )

                ArrowPosition.START -> Offset(
                    x = 0f,
                    y = size.height * arrowFractionY - arrowWidthPx / 2,
                )
                ArrowPosition.END -> Offset(
                    x = size.width - arrowHeightPx,
                    y = size.height * arrowFractionY - arrowWidthPx / 2,
                )
            }

            val path = Path().apply {

                // Start at (startOffset + cornerRadius, topOffset)
                moveTo(startOffset + cornerRadiusPx, topOffset)

                // This detour runs from the left base point up to the tip at y 0 and back down to
                // the right base point, staying on the top edge.
                if (arrowPosition == ArrowPosition.TOP) {
                    lineTo(arrow.x, topOffset)
                    lineTo(arrow.x + arrowWidthPx/2, 0f)
                    lineTo(arrow.x + arrowWidthPx, topOffset)
                }
                // Top edge to Top-Right Corner
                lineTo(endOffset - cornerRadiusPx, topOffset)
                // Angles run clockwise from the positive x axis in screen coordinates: 270 starts
                // at the top of the oval, and sweeping 90 reaches its right side.
                arcTo(
                    rect = Rect(endOffset - cornerDiameter, topOffset, endOffset, topOffset + cornerDiameter),
                    startAngleDegrees = 270f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The END tip touches the canvas's right edge, level with the middle of the
                // arrow's vertical span.
                if (arrowPosition == ArrowPosition.END) {
                    lineTo(endOffset, arrow.y)
                    lineTo(size.width, arrow.y + arrowWidthPx/2)
                    lineTo(endOffset, arrow.y + arrowHeightPx)
                }
                // Right edge to Bottom-Right Corner
                lineTo(endOffset, bottomOffset - cornerRadiusPx)
                arcTo(
                    rect = Rect(endOffset - cornerDiameter, bottomOffset - cornerDiameter, endOffset, bottomOffset),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The path travels right to left along the bottom, so the base points are visited
                // in reverse order.
                if (arrowPosition == ArrowPosition.BOTTOM) {
                    lineTo(arrow.x + arrowWidthPx, bottomOffset)
                    lineTo(arrow.x + arrowWidthPx/2, size.height)
                    lineTo(arrow.x, bottomOffset)

                }
                // Bottom edge to Bottom-Left Corner
                lineTo(startOffset + cornerRadiusPx, bottomOffset)
                arcTo(
                    rect = Rect(startOffset, bottomOffset - cornerDiameter, startOffset + cornerDiameter, bottomOffset),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // On the left edge the path travels upward, so it goes from the lower base point
                // to the tip and then to the upper base point.
                if (arrowPosition == ArrowPosition.START) {
                    lineTo(startOffset, arrow.y + arrowHeightPx)
                    lineTo(0f, arrow.y + arrowWidthPx/2)
                    lineTo(startOffset, arrow.y)
                }
                // Left edge to Top-Left Corner
                lineTo(startOffset, topOffset + cornerRadiusPx)
                arcTo(
                    rect = Rect(startOffset, topOffset, startOffset + cornerDiameter, topOffset + cornerDiameter),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                // This closes the path from the end of the top-left arc back to the starting
                // point.
                close()
            }

            // A stroke is centered on the outline, and the fill drawn next covers its inner half,
            // so only the outer half of the shadow shows.
            if (shadowWidth > 0.dp)
                drawPath(
                    path = path,
                    color = Color.Black.copy(alpha = 0.2f),
                    style = Stroke(width = shadowWidth.toPx())
                )
            drawPath(
                path = path,
                color = backgroundColor
            )
            // The border is drawn after the fill so it stays visible on top of it.
            if (borderWidth > 0.dp)
                drawPath(
                    path = path,
                    color = borderColor,
                    style = Stroke(width = borderWidth.toPx())
                )
        }

        // This padding equals the arrow strip reserved by the offsets above, so content lines up
        // with the body.
        Box(
            modifier = Modifier.padding(
                start = if (arrowPosition == ArrowPosition.START) arrowHeight else 0.dp,
                top = if (arrowPosition == ArrowPosition.TOP) arrowHeight else 0.dp,
                end = if (arrowPosition == ArrowPosition.END) arrowHeight else 0.dp,
                bottom = if (arrowPosition == ArrowPosition.BOTTOM) arrowHeight else 0.dp
            )
        ) {
            content()
        }
    }
}

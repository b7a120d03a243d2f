/*
 * Two composables draw a custom badge shape behind a one-line label. Each wraps a Text in a Box
 * whose drawBehind builds a Path from fixed design coordinates. The coordinates are scaled by the
 * Box's measured size, so the shape stretches to whatever size the text and its padding produce.
 * FreeForYouShapeText fills its shape with a diagonal gradient built from five color resources.
 * TextWithDynamicShape fills its shape with a solid color and then strokes a thin border, and the
 * preview renders it with sample text.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

@Composable
fun FreeForYouShapeText() {
    // The context resolves each color resource to an int through ContextCompat, and Color wraps
    // that int; the first color in the list sits at the gradient's top-left start.
    val context = LocalContext.current
    val bgGradientColors = listOf(
        Color(ContextCompat.getColor(context, R.color.tourneyItemFreeForText_bg_color_1)),
        Color(ContextCompat.getColor(context, R.color.tourneyItemFreeForText_bg_color_2)),
        Color(ContextCompat.getColor(context, R.color.tourneyItemFreeForText_bg_color_3)),
        Color(ContextCompat.getColor(context, R.color.tourneyItemFreeForText_bg_color_4)),
        Color(ContextCompat.getColor(context, R.color.tourneyItemFreeForText_bg_color_5))
    )

    // Base dimensions of the path
    val baseWidth = 76f
    // The path points below are written in this 76 by 15 coordinate space, so changing these
    // numbers without changing the points would distort the shape.
    val baseHeight = 15f

    // wrapContentSize lets the Text and its padding size the Box, and drawBehind runs with that
    // size, so a longer label gives a wider shape.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .drawBehind {
                // Scale factor to adapt to actual component size
                val scaleX = size.width / baseWidth
                // For a Box 152 px wide and 30 px tall, both scales are 2 and the point (70, 0)
                // lands at (140, 0); the axes scale independently, so other aspect ratios stretch
                // the curves unevenly.
                val scaleY = size.height / baseHeight

                // The path is rebuilt on each draw pass. The bottom curve's control points all sit
                // at y 15, so it traces a straight bottom edge, and the final lineTo gives a
                // slanted left edge back to the origin.
                val path = Path().apply {
                    // Start from top-left
                    moveTo(0f, 0f)

                    // Top edge
                    lineTo(70f * scaleX, 0f)

                    // Right side with curve
                    cubicTo(
                        73.314f * scaleX, 0f,
                        76f * scaleX, 2.686f * scaleY,
                        76f * scaleX, 6f * scaleY
                    )
                    // The right edge runs to the full height, so the bottom-right corner stays
                    // square while only the top-right corner is rounded.
                    lineTo(76f * scaleX, 15f * scaleY)

                    // Bottom edge
                    cubicTo(
                        39.37f * scaleX, 15f * scaleY,
                        45.418f * scaleX, 15f * scaleY,
                        11.606f * scaleX, 15f * scaleY
                    )

                    // Left side with curve
                    cubicTo(
                        9.391f * scaleX, 15f * scaleY,
                        7.349f * scaleX, 13.779f * scaleY,
                        6.306f * scaleX, 11.823f * scaleY
                    )

                    // Close path back to start
                    lineTo(0f, 0f)

                    // The previous lineTo already returned to the start point, so close only seals
                    // the contour for filling.
                    close()
                }

                // Draw main background with gradient
                drawPath(
                    path = path,
                    brush = Brush.linearGradient(
                        colors = bgGradientColors,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, size.height)
                    ),
                    style = Fill
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The start padding is wider than the end padding, which keeps text clear of the slanted
        // left edge; softWrap false with one line and Ellipsis truncates long text instead of
        // wrapping it.
        Text(
            modifier = Modifier
                .padding(start = 15.dp,
                    top = 1.dp,
                    end = 10.dp)
                .align(alignment = Alignment.Center),
            text = "Free For You",
            color = colorResource(R.color.past_winners_bg_color),
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = A23FontFamily(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}


@Preview(showBackground = true)
@Composable
fun PreviewTextWithDynamicShape() {
    MaterialTheme {
        TextWithDynamicShape("qwe01")
    }
}

@Composable
fun TextWithDynamicShape(text: String) {
    // Stroke takes its width in pixels, so 0.5 dp is converted with the current screen density.
    val strokeWidth = with(LocalDensity.current) {
        0.5f.dp.toPx()
    }
    val bgColor = colorResource(R.color.tourneyItem_dynamictextshape_bg_color)
    val borderColor = colorResource(R.color.tourneyItem_dynamictextshape_border_color)

    // Base dimensions of the path
    val baseWidth = 72f
    // The path points below are written in this 72 by 18 coordinate space.
    val baseHeight = 18f

    Box(
        modifier = Modifier
            .wrapContentSize()
            .drawBehind {
                // Scale factors to adapt to actual component size
                val scaleX = size.width / baseWidth
                val scaleY = size.height / baseHeight

                val path = Path()

                // Scale and position the path to fit the canvas
                val offsetX = (size.width - baseWidth * scaleX) / 2f
                // Because baseWidth times scaleX equals size.width, and likewise for height, both
                // offsets come out as zero apart from float rounding.
                val offsetY = (size.height - baseHeight * scaleY) / 2f

                translate(offsetX, offsetY) {
                    // The top edge flares about five units past the body on each side, from x
                    // 0.985 to 71.015, while the body spans x 6 to 66. Its bottom corners are
                    // cubic arcs of about 8 units, for example from (65.999, 10) to (57.999, 18).
                    path.apply {
                        // Start from left-top corner
                        moveTo(5.999f * scaleX, 4.69f * scaleY)

                        // Left side with rounded corner
                        cubicTo(
                            5.816f * scaleX, 3.081f * scaleY,
                            4.082f * scaleX, 0f * scaleY,
                            0.985f * scaleX, 0f * scaleY
                        )

                        // Top edge
                        lineTo(71.015f * scaleX, 0f * scaleY)

                        // Right side with rounded corner
                        cubicTo(
                            67.91f * scaleX, 0f * scaleY,
                            66.175f * scaleX, 3.096f * scaleY,
                            65.999f * scaleX, 4.702f * scaleY
                        )

                        // Right edge
                        lineTo(65.999f * scaleX, 10f * scaleY)

                        // Bottom right corner
                        cubicTo(
                            65.999f * scaleX, 14.418f * scaleY,
                            62.417f * scaleX, 18f * scaleY,
                            57.999f * scaleX, 18f * scaleY
                        )

                        // Bottom edge
                        lineTo(13.999f * scaleX, 18f * scaleY)

                        // Bottom left corner
                        cubicTo(
                            9.581f * scaleX, 18f * scaleY,
                            5.999f * scaleX, 14.418f * scaleY,
                            5.999f * scaleX, 10f * scaleY
                        )

                        // Left edge
                        lineTo(5.999f * scaleX, 4.69f * scaleY)

                        // Close path
                        close()
                    }
                }

                // Draw the path filled with the background color
                drawPath(
                    path = path,
                    color = bgColor,
                    style = Fill
                )

                // Draw the border
                drawPath(
                    path = path,
                    color = borderColor,
                    style = Stroke(width = strokeWidth)
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The 13 dp horizontal padding keeps text inside the body rather than under the flared top
        // edge; the fill is drawn before the border, so the stroke stays visible on top.
        Text(
            modifier = Modifier
                .padding(horizontal = 13.dp,vertical = 2.dp),
            text = text,
            style = TextStyle(
                color = Color(0xFFFFFDEA),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = A23FontFamily()
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

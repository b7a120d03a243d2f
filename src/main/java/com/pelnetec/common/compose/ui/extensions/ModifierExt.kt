/*
 * Extension modifiers for Jetpack Compose, each working on its own with no state shared between
 * them: conditionally applying a composable modifier, filling a scaled segment shape with a
 * gradient, ripple-free clicks, drawing a rectangular drop shadow, reporting a node's window
 * bounds to Plotline, and a horizontal shake that runs when a trigger value changes. The only
 * plain function that needs a composition is pLabel, since it calls remember and DisposableEffect
 * directly.
 */
package com.pelnetec.common.compose.ui.extensions

import android.graphics.RectF
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import so.plotline.insights.Plotline
import kotlin.math.roundToInt

fun Modifier.conditionalTabBackground(
    showTag: Boolean, modifier: @Composable Modifier.() -> Modifier,
): Modifier {
    // composed is what lets the lambda be @Composable; when showTag is false, Modifier is chained,
    // so the receiver passes through unchanged.
    return composed {
        then(
            if (showTag) {
                Modifier.modifier()
            } else {
                Modifier
            },
        )
    }
}


fun Modifier.drawSegmentShape(
    colorList: List<Color>,
): Modifier {
    return this.then(
        Modifier.drawBehind {
            // Path coordinates are given in an 86 by 12 unit box and scaled to the drawn size;
            // with a width of 172, wR is 2, so the point at 80.375 lands at 160.75 px.
            val wR = size.width / 86f
            val hR = size.height / 12f

            val path = Path().apply {
                moveTo(0f * wR, 0f * hR)
                lineTo(86f * wR, 0f * hR)
                lineTo(80.375f * wR, 8.438f * hR)
                cubicTo(
                    78.891f * wR, 10.663f * hR,
                    76.393f * wR, 12f * hR,
                    73.718f * wR, 12f * hR,
                )
                lineTo(12.281f * wR, 12f * hR)
                cubicTo(
                    9.607f * wR, 12f * hR,
                    7.109f * wR, 10.663f * hR,
                    5.625f * wR, 8.438f * hR,
                )
                // Returning to the origin before close makes the outline run back along the left
                // slope to the start of the top edge.
                lineTo(0f * wR, 0f * hR)
                close()
            }

            drawPath(
                path = path,
                brush = Brush.linearGradient(colorList),
            )
        },
    )
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = remember(onClick) { { onClick() } },
    )
}

fun Modifier.dropShadow(
    color: Color = Color(0x40000000),
    blurRadius: Dp = 4.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 4.dp,
): Modifier = this.then(
    Modifier.drawBehind {
        drawIntoCanvas { canvas ->
            val paint = Paint().apply {
                this.color = color
                isAntiAlias = true
            }
            // The shadow layer is set on the framework paint because the Compose Paint exposes no
            // shadow API; the rectangle itself is also filled with the same color.
            paint.asFrameworkPaint().setShadowLayer(
                blurRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                color.toArgb()
            )
            // Zero corner radii make this a plain rectangle covering the node's full size.
            canvas.drawRoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                radiusX = 0f,
                radiusY = 0f,
                paint = paint,
            )
        }
    }
)

@Composable
fun Modifier.pLabel(
    label: String,
    parent: String = "",
    isWidget: Boolean = false,
): Modifier {
    // Bounds are in window pixels: a node at (10, 20) sized 100 by 40 records RectF(10, 20, 110,
    // 60).
    var modifier = this
        .onGloballyPositioned(
            remember(label, parent, isWidget) {
                { coor: LayoutCoordinates ->
                    coor.positionInWindow().let {
                        Plotline.recordViewBounds(
                            label,
                            parent,
                            RectF(
                                it.x, it.y, it.x + coor.size.width,
                                it.y + coor.size.height,
                            ),
                        )
                        // This runs on every global positioning, so a widget label may be queued
                        // more than once.
                        if (isWidget) {
                            Plotline.addPendingEvent(label)
                        }
                    }
                }
            }
        )
    // The label key runs this again when the label changes, so each label is passed to
    // Plotline.removeBounds when it is replaced or the modifier leaves composition, not on each relayout.
    DisposableEffect(label) {
        onDispose {
            Plotline.removeBounds(label)
        }
    }
    return modifier
}

fun Modifier.shakeOnClick(trigger: Long): Modifier = composed {
    val shakeOffset = remember { Animatable(0f) }

    LaunchedEffect(trigger) {
        // A trigger of 0 counts as no click yet, so the first composition does not shake.
        if (trigger == 0L) return@LaunchedEffect

        // Four 70 ms passes in reverse mode swing the offset toward 10 px and back, about 280 ms
        // in total.
        shakeOffset.animateTo(
            targetValue = 10f,
            animationSpec = repeatable(
                iterations = 4,
                animation = tween(durationMillis = 70),
                repeatMode = RepeatMode.Reverse
            )
        )
        // Settles the offset to 0 so the content ends unshifted.
        shakeOffset.animateTo(0f)
    }

    // The lambda form of offset reads the animated value during placement, so the shake moves the
    // content without recomposing it.
    Modifier.offset { IntOffset(shakeOffset.value.roundToInt(), 0) }
}

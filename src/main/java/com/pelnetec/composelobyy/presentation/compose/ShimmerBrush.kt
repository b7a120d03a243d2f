/*
 * Returns a brush for loading placeholders. While showShimmer is true, it is a three-stop gradient
 * of primaryTint whose end point slides along the diagonal; otherwise it is a fully transparent
 * gradient.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Loading placeholder brush: a band of primaryTint that sweeps diagonally up to targetValue px
 * while showShimmer is set; otherwise a transparent brush.
 */
@Composable
fun shimmerBrush(showShimmer: Boolean = true, targetValue: Float = 1000f, primaryTint: Color): Brush {
    return if (showShimmer) {
        // Stronger alpha at both ends and weaker alpha in the middle form the moving band.
        val colors = listOf(
            primaryTint.copy(alpha = 0.6f),
            primaryTint.copy(alpha = 0.2f),
            primaryTint.copy(alpha = 0.6f)
        )
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Runs from 0 to targetValue in 800 ms and back, forever; reading translate.value below
        // recomposes on every frame.
        val translate = transition.animateFloat(
            initialValue = 0f,
            targetValue = targetValue,
            animationSpec = infiniteRepeatable(animation = tween(800), repeatMode = RepeatMode.Reverse),
            label = "shimmer"
        )
        // The end point is (t, t), so the gradient stretches from the top-left corner: at t = 500
        // it spans the diagonal to (500, 500).
        Brush.linearGradient(colors = colors, start = Offset.Zero, end = Offset(translate.value, translate.value))
    } else {
        // A zero-length transparent gradient, so nothing shows and no transition is kept.
        Brush.linearGradient(colors = listOf(Color.Transparent, Color.Transparent), start = Offset.Zero, end = Offset.Zero)
    }
}

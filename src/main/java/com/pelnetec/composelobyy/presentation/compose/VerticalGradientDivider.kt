/*
 * Draws a thin vertical strip that fills its parent's height and is painted with a vertical
 * gradient through the given colours.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A full-height vertical line whose colour runs top to bottom through the given colours.
 */
@Composable
fun VerticalGradientDivider(
    colors: List<Color>,
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // strip, and the gradient covers only the thickness-wide area.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(thickness)
            .background(Brush.verticalGradient(colors))
    )
}

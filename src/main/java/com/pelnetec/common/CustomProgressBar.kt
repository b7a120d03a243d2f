/*
 * Draws a horizontal progress bar: a caller-styled outer box holds an inner box that fills its
 * full height and a progress fraction of its width, animating when that size changes.
 */
package com.pelnetec.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CustomProgressBar(progress: Float, outerProgressModifier: Modifier, innerProgressModifier: Modifier) {
    Box(
        modifier = outerProgressModifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Example: progress 0.25 in a 200dp outer box gives a 50dp fill.
        Box(
            modifier = innerProgressModifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .animateContentSize()
        )
    }
}

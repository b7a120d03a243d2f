package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * A top bar of any content that scrolls away with the list: its height shrinks by the scroll
 * behaviour's offset, and its colour moves towards the scrolled colour as content passes under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexibleTopBar(
    modifier: Modifier = Modifier,
    colors: FlexibleTopBarColors = FlexibleTopBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    content: @Composable () -> Unit
) {
    // The whole bar can collapse, so the offset limit is minus its measured height.
    var heightOffsetLimit by remember { mutableFloatStateOf(0f) }
    LaunchedEffect(heightOffsetLimit) {
        if (scrollBehavior != null && scrollBehavior.state.heightOffsetLimit != heightOffsetLimit) {
            scrollBehavior.state.heightOffsetLimit = heightOffsetLimit
        }
    }
    val containerColor = colors.lerpColor(scrollBehavior?.state?.overlappedFraction ?: 0f)
    val dragModifier = if (scrollBehavior != null && !scrollBehavior.isPinned) {
        Modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta -> scrollBehavior.state.heightOffset += delta }
        )
    } else {
        Modifier
    }
    Surface(modifier = modifier.then(dragModifier), color = containerColor) {
        Layout(
            content = content,
            modifier = Modifier.onSizeChanged {
                heightOffsetLimit = -(it.height - (scrollBehavior?.state?.heightOffset ?: 0f).roundToInt()).toFloat()
            }
        ) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
            val width = placeables.maxOfOrNull { it.width } ?: 0
            val fullHeight = placeables.sumOf { it.height }
            val offset = (scrollBehavior?.state?.heightOffset ?: 0f).roundToInt()
            layout(width, (fullHeight + offset).coerceAtLeast(0)) {
                var y = offset
                placeables.forEach {
                    it.place(0, y)
                    y += it.height
                }
            }
        }
    }
}

/**
 * The colour a surface of containerColor gets at the given elevation: the scheme's elevated
 * surface colour when it is the scheme's surface, else the container colour itself.
 */
internal fun flexibleTopBarScrolledColor(colorScheme: ColorScheme, containerColor: Color, elevation: Dp): Color =
    if (containerColor == colorScheme.surface) colorScheme.surfaceColorAtElevation(elevation) else containerColor

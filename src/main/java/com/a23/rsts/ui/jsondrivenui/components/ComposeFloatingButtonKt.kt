/*
 * Draws a floating action button described by a template model, with one overload for
 * TemplateContents and one for TemplateInfo. Each overload keeps its own remembered offset,
 * starting at (100, 100) pixels. Drag gestures move that offset, and it is applied after the
 * modifier from customModifier. Children are drawn through composeChildItems with the same
 * listener, and a tap does nothing.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateInfo
import kotlin.math.roundToInt

@Composable
fun composeFloatingButton(templateContents: TemplateContents, listener: ComponentActionListener?) {
    // remember keeps the position across recompositions, but it starts again at (100, 100) once
    // the button leaves composition.
    val buttonOffset = remember { mutableStateOf(Offset(100f, 100f)) }

    val modifier: Modifier = customModifier(templateContents)

    FloatingActionButton(
        onClick = {},
        modifier = modifier
            .offset { IntOffset(buttonOffset.value.x.roundToInt(), buttonOffset.value.y.roundToInt()) }
            .pointerInput(Unit) {
                // pointerInput is keyed on Unit, so the detector is not restarted on
                // recomposition; consuming each change keeps parents from also handling the drag.
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    // For example, (100, 100) plus a drag of (12.4, -3.6) gives (112.4, 96.4),
                    // which the offset lambda rounds to IntOffset(112, 96).
                    buttonOffset.value = Offset(buttonOffset.value.x + dragAmount.x, buttonOffset.value.y + dragAmount.y)
                }
            },
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = templateContents.elevation.dp
        )
    ) {
        // A null childList leaves the button empty; the index is ignored.
        templateContents.childList?.forEachIndexed { _, obj: TemplateContents ->
            composeChildItems(
                templateContents = obj,
                listener = listener
            )
        }
    }
}

@Composable
fun composeFloatingButton(templateInfo: TemplateInfo, listener: ComponentActionListener?) {
    // This overload has the same drag state as the TemplateContents one, and also takes a shape
    // from style corner radii.
    val buttonOffset = remember { mutableStateOf(Offset(100f, 100f)) }

    val modifier: Modifier = customModifier(templateInfo)

    FloatingActionButton(
        onClick = {},
        modifier = modifier
            .offset { IntOffset(buttonOffset.value.x.roundToInt(), buttonOffset.value.y.roundToInt()) }
            .pointerInput(Unit) {
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    buttonOffset.value = Offset(buttonOffset.value.x + dragAmount.x, buttonOffset.value.y + dragAmount.y)
                }
            },
        // Corner radii in pixels; a missing value means a square corner
        shape = RoundedCornerShape(
            topStart = (templateInfo.style?.cornerRadius?.topStart ?: 0).toFloat(),
            topEnd = (templateInfo.style?.cornerRadius?.topEnd ?: 0).toFloat(),
            bottomEnd = (templateInfo.style?.cornerRadius?.bottomEnd ?: 0).toFloat(),
            bottomStart = (templateInfo.style?.cornerRadius?.bottomStart ?: 0).toFloat()
        ),
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = templateInfo.elevation.dp
        )
    ) {
        // Children come from contents here rather than childList; null draws an empty button.
        templateInfo.contents?.forEachIndexed { _, obj: TemplateContents ->
            composeChildItems(
                templateContents = obj,
                listener = listener
            )
        }
    }
}

/*
 * Layout callback that stores the measured width and height of the laid-out node in a shared
 * state.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset

internal class ParentSizeCallback(
    private val parentSize: MutableState<IntOffset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Width goes into x and height into y of the IntOffset.
        parentSize.value =
            IntOffset(
                layoutCoordinates.size.width,
                layoutCoordinates.size.height,
            )
    }
}

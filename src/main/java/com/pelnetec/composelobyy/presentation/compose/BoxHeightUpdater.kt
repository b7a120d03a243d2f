package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset

// Stores the measured height of the tooltip box as a vertical offset
private class BoxHeightUpdater(
	private val boxHeight: MutableState<IntOffset>
) : (LayoutCoordinates) -> Unit {
	/**
	 * Only the height is kept, stored as the y of an offset with x always 0.
	 */
	override fun invoke(it: LayoutCoordinates) {
		updateBoxHeight(boxHeight, IntOffset(0, it.size.height))
	}
}

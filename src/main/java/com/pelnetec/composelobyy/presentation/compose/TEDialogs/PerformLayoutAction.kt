/*
 * Holds a Measurer and its measurables so that placement can run later as a PlacementScope
 * function; invoking it calls the measurer's performLayout on the given scope with those
 * measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PerformLayoutAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}

/*
 * Measures and places the constraint-layout children through a shared Measurer and the inline
 * constraint set, with performMeasure computing the layout size from the incoming constraints and
 * layout direction. Reading contentTracker and remeasureRequesterState inside measure records them
 * as state reads, so a write to either, such as ToggleRemeasure flipping the flag, makes Compose
 * run this measurement again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/** Custom MeasurePolicy for constraint-driven layouts */
internal class LobbyConstraintMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Tracks composition changes at the root
        contentTracker.value

        // Actual constraint measure
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )

        // Remeasure requester to force remeasures when needed
        remeasureRequesterState.value

        // Placement must run inside the layout block, after performMeasure has filled the measurer
        // with results for these same measurables.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}

/*
 * Measures the tooltip layout through the ConstraintLayout Measurer and returns a layout whose
 * size is the one the solver reports. Reading contentTracker and remeasureRequesterState inside
 * measure records them as dependencies, so writes from the content's composition or from
 * TooltipPopupRemeasureRequest cause a remeasure. Placement is handed to
 * TooltipPopupConstraintLayoutPlacement.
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

internal class TooltipPopupConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        contentTracker.value // create a measurement dependency on this state.

        // Solves constraintSet against the measurables under the incoming constraints and layout
        // direction, using the given optimizationLevel, and returns the layout's width and height.
        val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )

        remeasureRequesterState.value // create a measurement dependency on this state.

        // The placement block shares this measurer, so it places children at the positions from
        // the solve just done.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = TooltipPopupConstraintLayoutPlacement(
                measurer = measurer,
                measurables = measurables
            )
        )
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** Flips the remeasure flag and marks the constraint set dirty so the layout is measured again. */
internal class ToggleRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Flipping the Boolean always changes the value, so the measure policy's read is invalidated
     * on every call.
     */
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value

        // Marks the set dirty so the next measure rebuilds the constraints instead of reusing
        // cached ones.
        constraintSet.knownDirty = true
    }
}

/*
 * Constraint block that aligns a composable's top with the top of a referenced layout element and
 * pins its start to the parent's start; its bottom and end stay unconstrained.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TopToCentreViewAndStartToParent(
    private val centreViewGuideline: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(centreViewGuideline.top, margin = 0.dp)
        start.linkTo(parent.start, margin = 0.dp)
    }
}

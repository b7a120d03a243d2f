/*
 * Constraint block that puts a composable directly beneath the description and starts it at the
 * given vertical anchor, leaving its end unconstrained.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class DescriptionBelowAndStartAtGuide(
    private val descriptionText: ConstrainedLayoutReference,
    private val centreGuideLineFromStart: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(descriptionText.bottom, margin = 0.dp)
        // Only the start is linked, so the element extends from the anchor toward the end by its
        // own width.
        start.linkTo(centreGuideLineFromStart, margin = 0.dp)
    }
}

/*
 * Reusable ConstrainScope block that pins a composable's bottom edge to a horizontal anchor passed
 * in at construction.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class BottomToCentreGuideline(
    private val centreGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Zero margin puts the bottom edge exactly on the anchor line.
        bottom.linkTo(centreGuideLine, margin = 0.dp)
    }
}

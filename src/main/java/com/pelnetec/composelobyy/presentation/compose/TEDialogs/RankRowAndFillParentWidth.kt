/*
 * Constraint block that aligns a composable vertically with the rank row by linking its top and
 * bottom to the row's, and bounds it horizontally by the parent's start and end.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RankRowAndFillParentWidth(
    private val rankRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(rankRow.top, margin = 0.dp)
        bottom.linkTo(rankRow.bottom, margin = 0.dp)
        start.linkTo(parent.start, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
    }
}

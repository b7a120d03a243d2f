/*
 * Constraint block that ties a composable's top and bottom to the rank row and anchors its end to
 * the parent's end, leaving its start free.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RankRowVerticalAndParentEnd(
    private val rankRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(rankRow.top, margin = 0.dp)
        bottom.linkTo(rankRow.bottom, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
    }
}

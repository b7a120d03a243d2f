/*
 * Constraint block that gives a composable the same vertical bounds as the close icon and bounds
 * it horizontally by the parent's start and end.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FillParentWidthAndMatchCloseIconHeight(
    private val closeIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Linking both top and bottom to the icon centres the element vertically on it.
        top.linkTo(closeIcon.top, margin = 0.dp)
        bottom.linkTo(closeIcon.bottom, margin = 0.dp)
        start.linkTo(parent.start, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
    }
}

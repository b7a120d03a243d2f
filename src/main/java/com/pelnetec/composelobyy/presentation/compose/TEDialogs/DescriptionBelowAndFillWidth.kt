/*
 * Places a composable directly below the referenced description and bounds it horizontally by the
 * parent's start and end.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DescriptionBelowAndFillWidth(
    private val descriptionText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(descriptionText.bottom, margin = 0.dp)
        // No width is set here, so the element's own width dimension decides how it sizes between
        // these two links.
        start.linkTo(parent.start, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
    }
}

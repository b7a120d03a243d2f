/*
 * Places an element below the title, separated by bottomPadding, spanning the parent's width minus
 * messageMargin on each side.
 */
package com.pelnetec.game.alertdialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowTitle(
    private val title: ConstrainedLayoutReference,
    private val bottomPadding: Dp,
    private val messageMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(title.bottom, bottomPadding)
            start.linkTo(parent.start, messageMargin)
            end.linkTo(parent.end, messageMargin)
            // The width fills the space between the start and end links; for example, a 300dp
            // parent with a 16dp margin gives 268dp.
            width = Dimension.fillToConstraints
        }
    }
}

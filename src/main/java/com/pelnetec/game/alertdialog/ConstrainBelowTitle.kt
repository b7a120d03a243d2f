package com.pelnetec.game.alertdialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.h_2

/**
 * Sits below the title with bottomPadding as the gap, inset from each side by messageMargin and
 * filling the width between.
 */
private class ConstrainBelowTitle(
    private val title: ConstrainedLayoutReference,
    private val bottomPadding: Dp,
    private val messageMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            e_2.b(top, title.bottom, bottomPadding)
            h_2.a(start, parent.start, messageMargin)
            h_2.a(end, parent.end, messageMargin)
            width = Dimension.fillToConstraints
        }
    }
}

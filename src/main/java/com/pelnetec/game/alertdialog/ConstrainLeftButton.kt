/*
 * Places an element to the right of leftButton, level with it, ending buttonMargin before the
 * parent's end.
 */
package com.pelnetec.game.alertdialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainLeftButton(
    private val leftButton: ConstrainedLayoutReference,
    private val gapBetweenButtons: Dp,
    private val timerViewSize: Dp,
    private val buttonMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(leftButton.top)
            bottom.linkTo(leftButton.bottom)
            // The gap is gapBetweenButtons minus half the timer size; for example, 24dp and 20dp
            // give 14dp.
            start.linkTo(leftButton.end, gapBetweenButtons - (timerViewSize / 2))
            end.linkTo(parent.end, buttonMargin)
        }
    }
}

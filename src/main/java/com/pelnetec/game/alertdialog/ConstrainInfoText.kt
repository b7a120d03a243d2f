/*
 * Places an element below infoText and pins it to the parent's bottom. It runs from buttonMargin
 * after the parent's start to the start of rightButton.
 */
package com.pelnetec.game.alertdialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainInfoText(
    private val infoText: ConstrainedLayoutReference,
    private val topPadding: Dp,
    private val timerViewSize: Dp,
    private val bottomPadding: Dp,
    private val buttonMargin: Dp,
    private val rightButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The gap shrinks by half the timer size; for example, a 24dp padding with a 20dp
            // timer gives a 14dp gap.
            top.linkTo(infoText.bottom, topPadding - (timerViewSize / 2))
            bottom.linkTo(parent.bottom, bottomPadding)
            start.linkTo(parent.start, buttonMargin)
            end.linkTo(rightButton.start)
        }
    }
}

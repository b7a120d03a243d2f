package com.pelnetec.game.alertdialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.h_2

/**
 * The top gap is reduced by half the timer size, so a timer overlapping the button edge keeps the
 * visible gap; for example 24dp padding with a 16dp timer gives 16dp.
 */
private class ConstrainInfoText(
    private val infoText: ConstrainedLayoutReference,
    private val topPadding: Dp,
    private val timerViewSize: Dp,
    private val bottomPadding: Dp,
    private val buttonMargin: Dp,
    private val rightButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            e_2.b(top, infoText.bottom, topPadding - (timerViewSize / 2))
            e_2.b(bottom, parent.bottom, bottomPadding)
            h_2.a(start, parent.start, buttonMargin)
            // Ends at the right button's start, so this element takes the space left of it.
            h_2.a(end, rightButton.start)
        }
    }
}

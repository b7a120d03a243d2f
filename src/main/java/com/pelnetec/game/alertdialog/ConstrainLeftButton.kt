package com.pelnetec.game.alertdialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.h_2

/**
 * Aligned vertically with leftButton and placed after it, running to the parent's end less
 * buttonMargin.
 */
private class ConstrainLeftButton(
    private val leftButton: ConstrainedLayoutReference,
    private val gapBetweenButtons: Dp,
    private val timerViewSize: Dp,
    private val buttonMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            e_2.b(top, leftButton.top)
            e_2.b(bottom, leftButton.bottom)
            // Half the timer size is taken from the gap; for example a 12dp gap with a 16dp timer
            // leaves 4dp.
            h_2.a(start, leftButton.end, gapBetweenButtons - (timerViewSize / 2))
            h_2.a(end, parent.end, buttonMargin)
        }
    }
}

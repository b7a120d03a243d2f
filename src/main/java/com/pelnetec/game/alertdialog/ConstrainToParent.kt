package com.pelnetec.game.alertdialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.h_2

/**
 * Pins the top to the parent's top and fills the width between the parent's edges.
 */
private object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            e_2.b(top, parent.top)
            h_2.a(start, parent.start)
            h_2.a(end, parent.end)
            width = Dimension.fillToConstraints
        }
    }
}

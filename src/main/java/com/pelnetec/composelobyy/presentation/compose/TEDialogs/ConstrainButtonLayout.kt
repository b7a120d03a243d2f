/*
 * Constraint block whose placement depends on whether btnText is empty: with no text the
 * composable sits below descriptionText, centred between the parent's start and end; otherwise it
 * is centred vertically on btnAddCash with its end on centreGuideLineFromStart.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainButtonLayout(
    private val btnText: String,
    private val descriptionText: ConstrainedLayoutReference,
    private val btnAddCash: ConstrainedLayoutReference,
    private val centreGuideLineFromStart: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Only emptiness is tested: "" takes this branch, while a blank " " counts as text and
        // takes the other.
        if (btnText.isEmpty()) {
            constrainAs.top.linkTo(descriptionText.bottom)
            constrainAs.start.linkTo(constrainAs.parent.start)
            constrainAs.end.linkTo(constrainAs.parent.end)
        } else {
            constrainAs.centerVerticallyTo(btnAddCash)
            constrainAs.end.linkTo(centreGuideLineFromStart)
        }
    }
}

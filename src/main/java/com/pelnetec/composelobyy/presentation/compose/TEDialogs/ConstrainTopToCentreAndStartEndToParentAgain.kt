/*
 * Applies the same three links as ConstrainTopToCentreAndStartEndToParent: top to the top of
 * centreViewGuideline, and start and end to the parent for horizontal centring.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopToCentreAndStartEndToParentAgain(
    private val centreViewGuideline: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(centreViewGuideline.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

/*
 * Constraint block that pins a composable's bottom to the top of centreViewGuideline and its end
 * to the parent's end, leaving its top and start free.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBottomToCentreAndEndToParent(
    private val centreViewGuideline: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(centreViewGuideline.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

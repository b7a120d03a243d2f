/*
 * Constraint block that spans a composable vertically from the top of centreViewGuideline to the
 * bottom of prizeTextColumn and links its start and end to the parent, centring it horizontally.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToCentreAndPrizeColumn(
    private val centreViewGuideline: ConstrainedLayoutReference,
    private val prizeTextColumn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(centreViewGuideline.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(prizeTextColumn.bottom)
    }
}

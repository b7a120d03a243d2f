/*
 * Aligns a composable's top with the top of congratulationImage and links its start and end to the
 * parent, so it is centred horizontally in the parent.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopToImageAndStartEndToParent(
    private val congratulationImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(congratulationImage.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

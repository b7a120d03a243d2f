/*
 * Places a composable under raysBg by linking its top to raysBg's bottom; no other edge is
 * constrained by this block.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopToRaysBottom(
    private val raysBg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(raysBg.bottom)
    }
}

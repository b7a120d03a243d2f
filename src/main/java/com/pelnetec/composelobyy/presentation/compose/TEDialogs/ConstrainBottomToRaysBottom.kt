/*
 * Aligns a composable's bottom with the bottom of raysBg; no other edge is linked, so its
 * horizontal position is not set here.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBottomToRaysBottom(
    private val raysBg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(raysBg.bottom)
    }
}

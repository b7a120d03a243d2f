/*
 * Places a composable directly under prizeTextColumn by linking its top to that column's bottom;
 * no other edge is constrained here.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopToPrizeBottom(
    private val prizeTextColumn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(prizeTextColumn.bottom)
    }
}

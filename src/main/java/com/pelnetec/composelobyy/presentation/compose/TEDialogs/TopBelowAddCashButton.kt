/*
 * Constraint block that links only a composable's top to the bottom of the add-cash button
 * reference and leaves its horizontal placement unset.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TopBelowAddCashButton(
    private val btnAddCash: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(btnAddCash.bottom, margin = 0.dp)
    }
}

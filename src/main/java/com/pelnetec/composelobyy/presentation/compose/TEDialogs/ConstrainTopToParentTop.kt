/*
 * Stateless singleton constraint block that links only a composable's top to the parent's top.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParentTop : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}

/*
 * Singleton with the same single link as ConstrainTopToParentTop: top to the parent's top.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParentTopAgain : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}

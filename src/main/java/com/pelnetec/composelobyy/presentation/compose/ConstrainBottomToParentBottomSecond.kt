package com.pelnetec.composelobyy.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block linking another element's bottom to the parent's bottom */
internal object ConstrainBottomToParentBottomSecond : (ConstrainScope) -> Unit {
    /**
     * Identical to ConstrainBottomToParentBottom but a separate instance, so each element gets its
     * own block.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.bottom.linkTo(parent.bottom)
    }
}

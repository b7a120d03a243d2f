package com.pelnetec.composelobyy.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block linking the element's bottom to the parent's bottom */
internal object ConstrainBottomToParentBottom : (ConstrainScope) -> Unit {
    /**
     * Only the bottom edge is linked; other edges stay as set by other constraint blocks.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.bottom.linkTo(parent.bottom)
    }
}

/*
 * A constraint block that sets no constraints when a ConstrainScope lambda is required.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope

object EmptyConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = Unit
}

/*
 * Pins a constrained element vertically to its parent: to the parent's bottom when the tooltip is
 * inverted, otherwise to the parent's top.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope

internal class InvertedVerticalAnchors(
	private val shouldInvertTooltip: Boolean
) : (ConstrainScope) -> Unit {
	override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
		if (shouldInvertTooltip) {
			bottom.linkTo(parent.bottom)
		} else {
			top.linkTo(parent.top)
		}
	}
}

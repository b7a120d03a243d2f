/*
 * Snapshots the layout's current constraints by cloning the scope's container object into a
 * RawConstraintSet. The first call seeds both start and end with that one snapshot; once both are
 * set, each later snapshot is offered to the channel without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

private class ConstraintSetRefresher(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
	override fun invoke() {
		val set = RawConstraintSet(scope.containerObject.clone())
		if (start.value != null && end.value != null) {
			channel.trySend(set)
		} else {
			start.value = set
			end.value = start.value
		}
	}
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Constraint layout content.
 * Stores the scope's constraint set as start and end on the first run;
 * later sets are sent to the channel.
 */
internal class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val containerObject = scope.containerObject

        // Clones the container object so later edits to the scope do not change this snapshot.
        val set = RawConstraintSet(containerObject.clone())
        // On the first run, or after either state is cleared, start and end share one set, so
        // there is nothing to animate yet.
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot accept the set right now, it is
            // dropped.
            channel.trySend(set)
        }
    }
}

/*
 * Takes a RawConstraintSet snapshot of the scope's container object each time it is invoked. The
 * first snapshot fills both start and end; after that, while both are non-null, snapshots go to
 * channel and the states are left unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val raw = RawConstraintSet(scope.containerObject.clone())
        // The first set fills both states; later sets are passed on through the channel.
        if (start.value == null || end.value == null) {
            start.value = raw
            // Both states share one instance; if either is later set to null, the next call
            // refills both with a new snapshot.
            end.value = start.value
        } else {
            channel.trySend(raw)
        }
    }
}

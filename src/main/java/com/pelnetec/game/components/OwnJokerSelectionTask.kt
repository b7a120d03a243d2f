/*
 * Runnable that captures two references, layout params, a start position and an index. On run, it
 * passes them unchanged to OwnJokerSelectionUtils.positionScoreLabel, so that call can be
 * scheduled for later.
 */
package com.pelnetec.game.components

import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class OwnJokerSelectionTask(
    val leftRef: Ref.ObjectRef<*>,
    val layoutParams: RelativeLayout.LayoutParams,
    val rightRef: Ref.ObjectRef<*>,
    val startX: Int,
    val startY: Int,
    val index: Int
) : Runnable {
    override fun run() {
        OwnJokerSelectionUtils.positionScoreLabel(
            leftRef,
            layoutParams,
            rightRef,
            startX,
            startY,
            index
        )
    }
}

/*
 * On each layout pass, reports the element's window rectangle to Plotline under a label and
 * screen, and queues a pending event if asked; the bounds are removed when the element leaves
 * composition.
 */
package com.a23.feature.cric_score

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import so.plotline.insights.Plotline

/** Reports this element's window bounds to Plotline under [label] and clears them on dispose. */
@Composable
fun Modifier.pLabel(
    label: String,
    screen: String = "",
    pending: Boolean = false
) = this.then(
    Modifier
        .onGloballyPositioned { l ->
            val x = l.positionInWindow().x
            val y = l.positionInWindow().y
            // The rectangle runs from the window position by the pixel size: at (10, 20) and
            // 100x50 it is (10, 20, 110, 70).
            Plotline.recordViewBounds(
                label,
                screen,
                RectF(x, y, x + l.size.width, y + l.size.height)
            )
            if (pending) {
                Plotline.addPendingEvent(label)
            }
        }
).apply {
    // Keyed on Unit, so it is set up once on entering composition, not on each layout pass.
    DisposableEffect(Unit) {
        onDispose {
            Plotline.removeBounds(label)
        }
    }
}

/*
 * Draws a background drawable behind content, picking the resource from the number of L1 tabs and
 * stretching it to the size of the draw area.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.TabState

class L1TabBackgroundDrawer(
    private val l1tabs: List<TabState>,
    private val context: Context
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // One or two tabs share a drawable and three have their own; any other count, such as 0 or
        // 5, uses the four-tab drawable.
        val drawableRes = when(l1tabs.size){
            2, 1 -> R.drawable.l1_bg_with_2tabs
            3 -> R.drawable.l1_bg_with_3tabs
            else -> R.drawable.l1_bg_with_4tabs
        }
        val drawable = ContextCompat.getDrawable(
            context,
            drawableRes
        )
        drawable?.updateBounds(
            0,
            0,
            drawBehind.size.width.toInt(),
            drawBehind.size.height.toInt()
        )
        // The canvas is fetched only if the drawable resolved, so a null drawable draws nothing.
        val canvas = drawable?.let {
            drawBehind.drawContext.canvas.nativeCanvas
        }
        canvas?.let { drawable?.draw(it) }
    }
}

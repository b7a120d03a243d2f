/*
 * Draws the L1 tab background line drawable behind content through the platform canvas. The
 * drawable is stretched to the full width and height of the draw area.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds

class TabBackgroundLineDrawer(
    private val context: Context
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val drawable = ContextCompat.getDrawable(
            context,
            com.pelnetec.R.drawable.l1_tab_background_line
        )
        drawable?.updateBounds(
            0,
            0,
            drawBehind.size.width.toInt(),
            drawBehind.size.height.toInt()
        )
        // If the drawable fails to resolve, canvas stays null and nothing is drawn.
        val canvas = drawable?.let {
            drawBehind.drawContext.canvas.nativeCanvas
        }
        canvas?.let { drawable?.draw(it) }
    }
}

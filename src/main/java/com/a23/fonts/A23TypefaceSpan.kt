/*
 * A span that puts one fixed Typeface on the paint for both drawing and measuring, so measured
 * widths match drawn text. Before the switch it compares the paint's old style with the new face
 * and fakes any bold or italic that the new face lacks.
 */
package com.a23.fonts

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class A23TypefaceSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {
    private val typeface: Typeface = newType

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    companion object {

        // Fakes the bold/italic style the paint had but the new typeface lacks
        private fun applyStyle(paint: Paint, tf: Typeface) {
            // A paint with no typeface counts as style 0 (normal), so nothing gets faked.
            val oldStyle: Int
            val old = paint.getTypeface()
            if (old == null) {
                oldStyle = 0
            } else {
                oldStyle = old.getStyle()
            }

            // These are the style bits that were set before but are missing now. For example, old
            // BOLD_ITALIC (3) over a plain face (0) gives 3, so both the bold and the italic fakes
            // are applied.
            val fake = oldStyle and tf.getStyle().inv()
            if (fake and Typeface.BOLD != 0) {
                paint.setFakeBoldText(true)
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.setTextSkewX(-0.25f)
            }

            paint.setTypeface(tf)
        }
    }
}

/*
 * Replaces a text span with custom drawing: the characters are drawn as usual and a diagonal
 * stroke is laid over them, running from the top of the glyph bounds at the left edge down to the
 * baseline at the right edge.
 */
package com.pelnetec.game.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan

/**
 * The stroke is 4 pixels wide, and its colour defaults to a fixed hex value.
 */
class CustomStrikethroughSpan(color: Int = Color.parseColor("#EABF69")) : ReplacementSpan() {
    private var fm: Paint.FontMetricsInt? = null
    private var mPaint: Paint = Paint()

    init {
        mPaint.color = color
        mPaint.strokeWidth = 4f
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        paint.fontMetricsInt
        this.fm = fm
        // The width is the measured text rounded to the nearest pixel. fm is left unchanged, so
        // the line height stays the text's own.
        return Math.round(paint.measureText(text.subSequence(start, end).toString()))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        // Any exception is printed and swallowed, so a failure here does not propagate out of the
        // draw pass.
        try {
            val bounds = Rect()
            paint.getTextBounds(text.toString(), start, end, bounds)

            val startX: Float = x
            val endX = startX + paint.measureText(text.subSequence(start, end).toString())
            // Example: with x=10, a text width of 50, y=100 and a bounds height of 20, the line
            // runs from (10,80) to (60,100).
            val startY = (y - bounds.height()).toFloat()
            val endY = y.toFloat()
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            canvas.drawLine(startX, startY, endX, endY, mPaint)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

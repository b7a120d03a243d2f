/*
 * Draws an arc of 270 degrees that turns 6 degrees each frame; each draw advances the start angle
 * and asks for the next frame, so the spin needs no animator or timer.
 */
package co.belrabex.hyperkyc.ui.nfc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The spinning wheel that the NFC screen shows while the card is read: an arc turning round. */
class HKNFCProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 4dp in pixels: at density 2 the stroke is 8px.
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.parseColor("#554ef1")
    }
    private val bounds = RectF()
    private var startAngle = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke keeps the arc's edge inside the padding: an 8px stroke insets 4px.
        val inset = paint.strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawArc(bounds, startAngle, 270f, false, paint)
        // Only a visible wheel schedules another frame, so a hidden one stops spinning.
        if (visibility == VISIBLE) {
            startAngle = (startAngle + 6f) % 360f
            postInvalidateOnAnimation()
        }
    }
}

/*
 * Vertical layout that, while interceptTouch is true, takes every touch gesture away from its
 * children.
 */
package co.belrabex.hyperkyc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

open class ClickableLinearLayout(context: Context?, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    var interceptTouch = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true sends the gesture to this layout's own onTouchEvent instead.
        if (interceptTouch) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}

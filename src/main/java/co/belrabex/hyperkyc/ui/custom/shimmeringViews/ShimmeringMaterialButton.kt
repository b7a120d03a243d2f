/*
 * Adds a shimmer hook to a Material button by passing the ShimmerViewBase calls on to a
 * ShimmerViewHelper built over this view and its text paint. Each constructor creates the helper,
 * seeds its primary color from the current text color and sets reflectionColor to 0. Later text
 * color changes, draws and size changes are then forwarded to it.
 */
package co.belrabex.hyperkyc.ui.custom.shimmeringViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

class ShimmeringMaterialButton : MaterialButton, ShimmerViewBase {

    /**
     * Null until a constructor body runs, so any override reached from the superclass constructor
     * sees it unset; this is why the null checks are there.
     */
    private var shimmerViewHelper: ShimmerViewHelper? = null

    constructor(context: Context) : super(context) {
        val paint = paint
        shimmerViewHelper = ShimmerViewHelper(this, paint)
        shimmerViewHelper!!.primaryColor = this.currentTextColor
        shimmerViewHelper!!.reflectionColor = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val paint = paint
        shimmerViewHelper = ShimmerViewHelper(this, paint)
        shimmerViewHelper!!.primaryColor = this.currentTextColor
        shimmerViewHelper!!.reflectionColor = 0
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val paint = paint
        shimmerViewHelper = ShimmerViewHelper(this, paint)
        shimmerViewHelper!!.primaryColor = this.currentTextColor
        shimmerViewHelper!!.reflectionColor = 0
    }

    override fun getGradientX(): Float {
        return shimmerViewHelper!!.gradientX
    }

    override fun isSetUp(): Boolean {
        return shimmerViewHelper!!.isSetUp
    }

    override fun isShimmering(): Boolean {
        return shimmerViewHelper!!.isShimmering
    }

    /**
     * The helper runs before super draws, so any change it makes to the shared paint applies to
     * the text drawn in this same frame.
     */
    override fun onDraw(canvas: Canvas) {
        if (shimmerViewHelper != null) {
            shimmerViewHelper!!.onDraw()
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The helper gets no size arguments, so super runs first and the view already reports the
        // new dimensions.
        super.onSizeChanged(w, h, oldw, oldh)
        if (shimmerViewHelper != null) {
            shimmerViewHelper!!.onSizeChanged()
        }
    }

    override fun setAnimationSetupCallback(callback: ShimmerViewHelper.AnimationSetupCallback?) {
        shimmerViewHelper!!.setAnimationSetupCallback(callback)
    }

    override fun setGradientX(gradientX: Float) {
        shimmerViewHelper!!.setGradientX(gradientX)
    }

    override fun setShimmering(isShimmering: Boolean) {
        if (shimmerViewHelper != null) {
            shimmerViewHelper!!.setShimmering(isShimmering)
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        if (shimmerViewHelper != null) {
            shimmerViewHelper!!.primaryColor = this.currentTextColor
        }
    }

    /**
     * currentTextColor gives the state list's color for the button's present state, not the whole
     * list.
     */
    override fun setTextColor(colors: ColorStateList) {
        super.setTextColor(colors)
        if (shimmerViewHelper != null) {
            shimmerViewHelper!!.primaryColor = this.currentTextColor
        }
    }
}

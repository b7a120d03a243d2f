/*
 * Animates a view's layout height between the shared defaultHeight and the height of its content.
 * On each animation frame it sets the height and requests a layout. expand measures the view first
 * to learn its target height, collapse starts from the view's last measured height, and both time
 * the run with durationFor.
 */
package com.pelnetec.rummylobby.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Slides a view open to its measured height or shut to the default height (GONE at 0), over a
 * time that grows with the height.
 */
object ViewAnimationUtils {

    /**
     * Shared by every view this object animates; set it before calling expand or collapse, or they
     * run between 0 and the content height.
     */
    private var defaultHeight = 0

    @JvmStatic
    fun setDefaultHeight(height: Int) {
        defaultHeight = height
    }

    @JvmStatic
    fun expand(view: View) {
        val parentWidth = (view.parent as? View)?.width ?: 0
        // When the parent has a width, measuring against it lets wrapping text report its true
        // height; otherwise the width is left unbounded.
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        // Starting at the default height keeps the view from drawing at full size before the first
        // frame.
        view.layoutParams.height = defaultHeight
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height goes back to WRAP_CONTENT, so later changes to the
                // content still resize the view.
                view.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    defaultHeight + ((targetHeight - defaultHeight) * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = durationFor(targetHeight, view)
        view.startAnimation(animation)
    }

    @JvmStatic
    fun collapse(view: View) {
        // measuredHeight comes from the last measure pass, so a view that was never measured
        // collapses from 0.
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.layoutParams.height = defaultHeight
                    if (defaultHeight == 0) {
                        view.visibility = View.GONE
                    }
                } else {
                    view.layoutParams.height = initialHeight - ((initialHeight - defaultHeight) * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = durationFor(initialHeight, view)
        view.startAnimation(animation)
    }

    /** One millisecond per density-independent pixel of height. */
    private fun durationFor(height: Int, view: View): Long {
        val density = view.context.resources.displayMetrics.density
        // For example, 600 pixels at density 2 give a run of 300 ms.
        return (height / density).toLong().coerceAtLeast(0L)
    }
}

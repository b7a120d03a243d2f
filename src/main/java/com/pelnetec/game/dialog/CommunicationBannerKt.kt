/*
 * Provides the shrink-to-target exit animation used by the banner's close and timed paths; it
 * starts the animation itself and returns the running AnimatorSet so callers can attach listeners.
 */
@file:JvmName("CommunicationBannerKt")

package com.pelnetec.game.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

// Moves the view onto destView while shrinking it away
fun playShrinkAnimation(view: View, destView: View): AnimatorSet {

    val sourceLocation = IntArray(2)
    view.getLocationOnScreen(sourceLocation)

    val destLocation = IntArray(2)
    destView.getLocationOnScreen(destLocation)

    val destX = destLocation[0].toFloat()
    // Integer half of destView's height raises the target above destView's top edge.
    val destY = destLocation[1].toFloat() - (destView.height / 2)

    // With the view at x 100 and width 200 and destView at x 500, translationX ends at 500 - 100 -
    // 100 = 300.
    val translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, destX - sourceLocation[0] - view.width/2)
    val translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, destY - sourceLocation[1])
    val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f)
    val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)

    translateX.interpolator = LinearInterpolator()
    translateY.interpolator = LinearInterpolator()
    scaleX.interpolator = LinearInterpolator()
    scaleY.interpolator = LinearInterpolator()

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(translateX, translateY, scaleX, scaleY)
    animatorSet.duration = 800

    animatorSet.start()

    return animatorSet
}

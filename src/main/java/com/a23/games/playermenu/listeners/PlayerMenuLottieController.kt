/*
 * Holds one referral animation view and pauses or resumes it on request; each registration
 * replaces the previous view, and calls before any registration do nothing.
 */
package com.a23.games.playermenu.listeners

import androidx.compose.runtime.internal.StabilityInferred

import com.airbnb.lottie.LottieAnimationView

@StabilityInferred(parameters = 0)
object PlayerMenuLottieController {

    private var lottieView: LottieAnimationView? = null

    fun setPaused(pause: Boolean) {
        try {
            if (pause) {
                lottieView?.pauseAnimation()
            } else {
                lottieView?.resumeAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing null clears the view.
     */
    fun setLottieView(view: LottieAnimationView?) {
        lottieView = view
    }
}

/*
 * When its animation ends, starts the translate-and-scale animation on the fragment, passing the
 * same amount on. The start, cancel and repeat callbacks do nothing.
 */
package com.pelnetec.lobby.fragment

import android.animation.Animator

class PlayGvAnimatorListener(private val webviewFragment: WebViewFragment,private val amount : String) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        webviewFragment.playTranslateAndScaleAnimation(amount)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

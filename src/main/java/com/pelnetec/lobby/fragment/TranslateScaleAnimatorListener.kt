/*
 * When its animation ends, starts the fragment's number-increase animation with the same amount.
 * The other callbacks do nothing.
 */
package com.pelnetec.lobby.fragment

import android.animation.Animator

class TranslateScaleAnimatorListener(private val webviewFragment: WebViewFragment, private val amount : String) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        webviewFragment.playNumberINCAnimation(amount)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

/*
 * Cleans up after the number-increase animation ends. It cancels the value animator and the Lottie
 * view, removes that view, and hides the add-cash and claim layers. It then writes the final
 * wallet amount and, 800 ms later, forwards a "closeGVAnim" message to the fragment. If the
 * binding is null, the safe calls skip those steps, and any exception is printed rather than
 * thrown.
 */
package com.pelnetec.lobby.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import java.text.DecimalFormat

class NumberIncAnimatorListener(
    private val valueAnimator: ValueAnimator,
    private val lottieAnimationView: LottieAnimationView,
    private val webviewFragment: WebViewFragment,
    private val displayAmount: Double
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        try {
             valueAnimator.cancel()
                lottieAnimationView.cancelAnimation()
                webviewFragment.getBinding()?.lobbyParentLayout?.removeView(lottieAnimationView)
            webviewFragment.getBinding()?.includedAddCash?.rootLayout?.visibility = View.GONE
            webviewFragment.getBinding()?.claimGVParentView?.visibility = View.GONE
            // Two fixed decimals with no grouping, e.g. 1234.5 shows as "₹1234.50".
            webviewFragment.getWalletLayer()?.setWalletAmount("₹" + DecimalFormat("0.00").format(displayAmount))
            // A Handler created without a looper posts to the current thread's looper.
            val handler = Handler()
                handler.postDelayed({  closeGVAnimation(webviewFragment)}, 800)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        fun closeGVAnimation(webviewFragment: WebViewFragment)
        {
            WebViewFragment.forwardTypeMessage(webviewFragment, "closeGVAnim")
        }
    }
}

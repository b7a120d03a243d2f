package com.pelnetec.game.adapter

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelnetec.R
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel

private var status: String = "";
private const val TYPE_PP= 0
private const val TYPE_MISSION = 1
private const val TYPE_BUNDLEMISSION = 2
private const val TYPE_CHALLENGES = 3
private const val TYPE_OTHER: Int = -1


/**
 * Maps voucherStatus to PlayPassStatus, ignoring case. Any unlisted status, including an empty
 * one, maps to OTHER.
 */
fun resolvePlayPassStatus(ccModel: CommunicationCenterModel): PlayPassStatus {
    return when {
        ccModel.voucherStatus.equals("active", true) -> PlayPassStatus.ACTIVE
        ccModel.voucherStatus.equals("inUse", true) -> PlayPassStatus.INUSE
        ccModel.voucherStatus.equals("consumed", true) -> PlayPassStatus.CONSUMED
        else -> PlayPassStatus.OTHER
    }
}

// plays the mission congrats animation and notifies the listener when it ends

fun playCongratsAnimation(
    parentView: ConstraintLayout,
    animView: LottieAnimationView,
    listener: OnCommunicationItemListener
) {
    try {
        // The congrats asset is set on each call, so the view can be reused for other animations
        // in between.
        animView.setAnimation(R.raw.cc_mission_congrats)
        animView.z()
        animView.visibility = View.VISIBLE
        // The parent is shown and brought to the front so the animation draws above sibling views.
        parentView.visibility = View.VISIBLE
        parentView.bringToFront()
        animView.g(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The listener fires when the animation finishes, and then both views are hidden. A
            // cancel does not hide them.
            override fun onAnimationEnd(animation: Animator) {
                listener.onViewAllClicked()
                animView.visibility = View.GONE
                parentView.visibility = View.GONE

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    } catch (e: Exception) {
        // Any failure while setting up the animation is only printed, so the listener is never
        // called.
        e.printStackTrace()
    }
}

/*
 * Counts repeats of a challenge card's activation animation and hides the animation once a
 * configured number is reached. The counter is an IntRef supplied by the caller and incremented
 * here. The model's activeAnimationCount is raised alongside it. Setting isActiveShimmerPlayed
 * stops any further counting and also tells later binds not to replay the shimmer.
 */
package com.pelnetec.game.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.pelnetec.constants.StringManager
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel
import kotlin.jvm.internal.Ref

class ChallengeActivationAnimatorListener(
    private val challengesData: CommunicationCenterModel,
    private val activateCounter: Ref.IntRef,
    private val holder: CommunicationItemAdapter.CommunicationChallengesViewHolder,
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        try {
            if (!challengesData.isActiveShimmerPlayed) {
                // The threshold comes from the game-data key ACTIVATE_CHALLENGE_ANIM_COUNT, with a
                // default of "5". With counter 0, the view is hidden on the fifth repeat. A
                // non-numeric value throws in toInt, and the catch hides the view.
                val activationCount =
                    StringManager.getInstance()
                        .gameData
                        .get(
                            "ACTIVATE_CHALLENGE_ANIM_COUNT",
                        ) as String? ?: "5"
                val checkInt = ++activateCounter.element
                val count = challengesData.activeAnimationCount++
                println("Repeat count: $count")
                if (checkInt >= activationCount.toInt()) {
                    if (holder.binding.challengeActivationLottie.isAnimating()) {
                        holder.binding.challengeActivationLottie.clearAnimation()
                    }
                    holder.binding.challengeActivationLottie.visibility = View.GONE
                    challengesData.isActiveShimmerPlayed = true
                }
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
            holder.binding.challengeActivationLottie.visibility = View.GONE
        }
    }
}

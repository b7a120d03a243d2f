package com.pelnetec.game.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import coil.load

import com.a23.fonts.TypefaceManager
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.databinding.CarnivalChallengeBannerBinding
import com.pelnetec.game.domain.Table
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.CarnivalPopupModel

class CarnivalBanner {

    companion object {

        /**
         * Auto-dismiss the banner after showing it for a specified duration.
         * If the Lottie animation is playing, stop it before dismissing the banner.
         */
        private fun autoDismissBanner(
            carnivalBinding: CarnivalChallengeBannerBinding,
            carnivalBanner: CarnivalBanner,
            destView: ImageView,
            parentView: RelativeLayout,
            dialogView: RelativeLayout
        ) {
            // Stop Lottie animation if it's running
            if (carnivalBinding.challengesLottie.isAnimating()) {
                carnivalBinding.challengesLottie.visibility = View.GONE
                carnivalBinding.challengesLottie.cancelAnimation()
            }
            // Reached only from the delayed post, so by now the banner may already have been
            // dismissed by a click on the close icon. That path does not cancel the handler, so a
            // second fly-out and removeView can still run.
            carnivalBinding.clBannerParent.isClickable = false
            carnivalBinding.clBannerParent.isEnabled = false
            carnivalBanner.animateToDestination(carnivalBinding.clBannerParent, destView)
                .addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        // Disable the clickable state to prevent multiple interactions
                        carnivalBinding.tvViewDetails.isClickable = false
                        carnivalBinding.tvViewDetails.isEnabled = false
                    }

                    // This overload with isReverse is the one AnimatorListenerAdapter forwards to
                    // on API 26 and later. Removal only happens once the fly-out animation has
                    // finished.
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        try {
                            // The whole container is removed from the parent, not just the banner
                            // inside it. A failure here is only printed, so the banner can stay on
                            // screen.
                            parentView.removeView(dialogView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }

        /**
         * Handle banner click behavior. Stops animation if playing, removes callbacks, and triggers an action.
         */
        private fun onBannerClick(
            handler: Handler,
            carnivalBinding: CarnivalChallengeBannerBinding,
            carnivalBanner: CarnivalBanner,
            destView: ImageView,
            table: Table,
            context: Context,
            location: String,
            carnivalPopupModel: CarnivalPopupModel,
            parentView: RelativeLayout,
            dialogView: RelativeLayout,
            view: View
        ) {
            try {
                // Passing null clears every pending message on this handler, including the
                // auto-dismiss post. Without it, the timer could start a second fly-out after the
                // click.
                handler.removeCallbacksAndMessages(null)  // Stop future scheduled tasks
                carnivalBinding.clBannerParent.isClickable = false
                carnivalBinding.clBannerParent.isEnabled = false

                // Stop Lottie animation if running
                if (carnivalBinding.challengesLottie.isAnimating()) {
                    carnivalBinding.challengesLottie.visibility = View.GONE
                    carnivalBinding.challengesLottie.cancelAnimation()
                }

                carnivalBanner.animateToDestination(carnivalBinding.clBannerParent, destView)
                    .addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animator: Animator) {
                            carnivalBinding.clBannerParent.isClickable = false
                            carnivalBinding.clBannerParent.isEnabled = false
                        }

                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            try {
                                parentView.removeView(dialogView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

                // Pass the banner click on to the table
                TableUtil.getInstance()
                    .openCommunicationCentre(table, context, location, "Banner", carnivalPopupModel.challengeId)
            } catch (rummyExceptions: Exception) {
                rummyExceptions.printStackTrace()
            }
        }

        /**
         * Handle close button click. Stops the Lottie animation, moves the banner to the destination, and removes the dialog.
         */
        private fun onCloseClick(
            carnivalBinding: CarnivalChallengeBannerBinding,
            carnivalBanner: CarnivalBanner,
            destView: ImageView,
            parentView: RelativeLayout,
            dialogView: RelativeLayout,
            view: View
        ) {
            try {
                // Stop Lottie animation if running
                if (carnivalBinding.challengesLottie.isAnimating()) {
                    carnivalBinding.challengesLottie.visibility = View.GONE
                    carnivalBinding.challengesLottie.cancelAnimation()
                }

                carnivalBanner.animateToDestination(carnivalBinding.clBannerParent, destView)
                    .addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animator: Animator) {
                            carnivalBinding.clBannerParent.isClickable = false
                            carnivalBinding.clBannerParent.isEnabled = false
                        }

                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            try {
                                parentView.removeView(dialogView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            } catch (rummyExceptions: Exception) {
                RummyLogger.logException(rummyExceptions)
            }
        }
    }


    /**
     * Handles the setup of the carnival challenge banner dialog, including animation, event tracking, and click handling.
     *
     * @param context The context where the banner will be displayed.
     * @param carnivalPopupModel The CarnivalPopupModel containing data for the banner such as title, status, icons, etc.
     * @param location The screen location where the banner is displayed, used for tracking.
     * @param parentView The root RelativeLayout to add the banner to.
     * @param table The game table associated with the banner.
     * @param destView The view that the banner will animate towards when dismissed.
     * @param dialogView The RelativeLayout container where the banner will be added.
     */

    fun setUpDialog(
        context: Context,
        carnivalPopupModel: CarnivalPopupModel,
        location: String,
        parentView: RelativeLayout,
        table: Table,
        destView: ImageView,
        dialogView: RelativeLayout
    ) {
        try {
            // Banner layout params; created but not applied to any view
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            // Initialize binding for the banner view
            val carnivalBinding =
                CarnivalChallengeBannerBinding.inflate(LayoutInflater.from(context), parentView, false)
            // myLooper() is null off a looper thread, and the !! would then throw. The outer catch
            // logs it and nothing is shown. This must be called on the UI thread.
            val handler = Handler(Looper.myLooper()!!)

            // Stays "Progress" for every status except "completed", case-insensitive. The status
            // value itself is sent only in the completed case.
            var eventStatus = "Progress"
            // Start animation for banner entrance
            val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_top)
            carnivalBinding.clBannerParent.startAnimation(slideUpAnimation)

            // The text view that shows the challenge info for the current status
            val challengeInfoView: TextView
            carnivalBinding.apply {
                // Completed challenges show the Lottie view and the completed text and hide View
                // Details. challengeInfoView is bound here, so later font and text calls hit only
                // the visible variant.
                if ("completed".equals(carnivalPopupModel.status, true)) {
                    eventStatus = carnivalPopupModel.status ?: ""
                    // Show Lottie animation for completed missions
                    challengesLottie.visibility = View.VISIBLE
                    tvChallengeCompletedInfo.visibility = View.VISIBLE

                    // Hide Challenge Info
                    tvChallengeInfo.visibility = View.GONE
                    guideline70.visibility = View.GONE
                    tvViewDetails.visibility = View.GONE
                    challengeInfoView = tvChallengeCompletedInfo
                } else {
                    // Show Challenge Info
                    challengesLottie.visibility = View.GONE
                    tvChallengeCompletedInfo.visibility = View.GONE
                    tvChallengeInfo.visibility = View.VISIBLE
                    guideline70.visibility = View.VISIBLE
                    tvViewDetails.visibility = View.VISIBLE
                    challengeInfoView = tvChallengeInfo
                }

            }

            // Set listener for Lottie animation to play for completed missions
            slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    carnivalBinding.apply {
                        if ("completed".equals(
                                carnivalPopupModel.status,
                                true
                            )
                        ) {
                            challengesLottie.playAnimation()
                        }

                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            // Track event for banner display
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_Communication_Displayed", CTEncoder.getInstance()
                    .buildBannerEvent(
                        location,
                        "Challenge",
                        eventStatus,
                        carnivalPopupModel.challengeId,
                        carnivalPopupModel.gameVariant,
                        carnivalPopupModel.maxPlayer,
                        carnivalPopupModel.betAmount
                    )
            )

            // Setup fonts using TypefaceManager
            TypefaceManager.apply {
                // The second argument selects a typeface variant from TypefaceManager. The heading
                // uses 3, and the other texts use 2.
                applyTypefaceToViews(carnivalBinding.tvMissionHeading, 3)
                applyTypefaceToViews(
                    challengeInfoView,
                    2
                )
                applyTypefaceToViews(carnivalBinding.tvViewDetails, 2)
                applyTypefaceToViews(
                    carnivalBinding.tvGametypeHeading,
                    2
                )
            }
            carnivalBinding.apply {
                // Set text for title, subtitle, and challenge info
                tvMissionHeading.text = carnivalPopupModel.mainTitle ?: ""
                tvGametypeHeading.text = carnivalPopupModel.subtitle ?: ""
                challengeInfoView.text = carnivalPopupModel.title ?: ""
                // Both info views get the title, so the hidden one also stays in sync.
                tvChallengeCompletedInfo.text = carnivalPopupModel.title ?: ""

            }

            // Set banner icon using Coil image loader
            carnivalBinding.ivBannerIcons.load(carnivalPopupModel.bannerIcon) {
                placeholder(R.drawable.carnival_challenge_icon)
                error(R.drawable.carnival_challenge_icon)
            }


            // Underline the "View Details" text
            val spannable = SpannableString(carnivalBinding.tvViewDetails.text).also { spannable ->
                spannable.setSpan(
                    UnderlineSpan(), 0,
                    carnivalBinding.tvViewDetails.text.length, 0
                )
            }

            // Apply the styled text back to the TextView
            carnivalBinding.tvViewDetails.text = spannable


            val highlightValue = carnivalPopupModel.highlightText ?: ""
            val textValue = carnivalPopupModel.title ?: ""
            val spannableString = SpannableString(textValue)

            // Highlight specified part of the title text
            if (highlightValue != "" && textValue.contains(highlightValue)) {
                val startIndex = spannableString.indexOf(highlightValue)
                val endIndex = startIndex + highlightValue.length
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Set the highlighted text in the description view
                challengeInfoView.text = spannableString
            }

            // Automatically dismiss the banner after the specified time
            val delay = carnivalPopupModel.bannerDisplayTime
            handler.postDelayed(
                {
                    autoDismissBanner(
                        carnivalBinding, this, destView,
                        parentView,
                        dialogView
                    )
                },
                (delay * 1000L)
            )

            // Set up click listeners for the banner and close button
            carnivalBinding.clBannerParent.setOnClickListener { view ->
                onBannerClick(
                    handler,
                    carnivalBinding,
                    this,
                    destView,
                    table,
                    context,
                    location,
                    carnivalPopupModel,
                    parentView,
                    dialogView,
                    view
                )
            }

            // Close does not clear the handler, unlike a banner click, so the auto-dismiss post
            // still fires later.
            carnivalBinding.ivBannerCloseIcons.setOnClickListener { view ->
                onCloseClick(
                    carnivalBinding,
                    this,
                    destView,
                    parentView,
                    dialogView,
                    view
                )
            }

            // Add the banner to the view hierarchy and make it visible
            dialogView.addView(carnivalBinding.root)
            parentView.addView(dialogView)

        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }
    /**
     * Flies the view toward the destination while shrinking it to zero scale over 800 ms, and
     * returns the already-started set. Callers attach listeners after start(), so onAnimationStart
     * may not be delivered to a listener added this late; the click guards set there are not
     * certain to run.
     */
    fun animateToDestination(view: View, destination: View): AnimatorSet {
        // Get current position of the view
        val startLocation = IntArray(2)
        view.getLocationOnScreen(startLocation)

        // Get the on-screen position of the destination view
        val destinationLocation = IntArray(2)
        destination.getLocationOnScreen(destinationLocation)

        // Calculate target coordinates for animation
        val targetX = destinationLocation[0].toFloat()
        // Aims half the destination's height above its top edge. Example: destination at y=1200
        // with height 100 gives targetY 1150. The integer division drops the half pixel for odd
        // heights.
        val targetY = destinationLocation[1].toFloat() - destination.height / 2

        // Create animators for translation and scaling
        val anim1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, targetX - startLocation[0] - view.width / 2).apply {
            interpolator = LinearInterpolator()
        }
        val anim2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, targetY - startLocation[1]).apply {
            interpolator = LinearInterpolator()
        }
        val anim3 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f).apply {
            interpolator = LinearInterpolator()
        }
        val anim4 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f).apply {
            interpolator = LinearInterpolator()
        }

        // Combine animations into a set
        val animatorSet = AnimatorSet().apply {
            // All four run in parallel with one shared duration, so position and scale reach their
            // end values together.
            playTogether(anim1, anim2, anim3, anim4)
            duration = 800 // Set the duration for all animations
        }
        animatorSet.start()
        return animatorSet
    }

}

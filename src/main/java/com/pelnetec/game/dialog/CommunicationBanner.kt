/*
 * Builds a promotional banner from a CommunicationCenterPopUpModel, shows it, and handles how it
 * leaves. setUpDialog inflates the popup layout and fills its icon, texts and optional progress
 * bar by voucher category. It sends a display event, then puts the layout into dialogView and
 * dialogView into parentView. One Handler created there runs both the timed auto-dismiss and the
 * delayed progress animation, and the redirect path clears it. The timer and the close button
 * shrink the banner onto destView and detach dialogView when that ends; a redirect detaches it at
 * once and opens the communication centre.
 */
package com.pelnetec.game.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import coil.load

import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.databinding.GamepassPopup1Binding
import com.pelnetec.game.domain.Table
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel

/**
 * Keeps no fields, so each call to setUpDialog builds a separate banner whose views and state are
 * passed explicitly to the companion helpers.
 */
class CommunicationBanner {

    /**
     * Must run on a thread with a Looper, because the Handler below is bound to Looper.myLooper()
     * and the non-null assertion throws otherwise; dialogView must not already have a parent, or
     * the final addView throws.
     */
    fun setUpDialog(
        context: Context,
        communicationCenterModel: CommunicationCenterPopUpModel,
        location: String,
        parentView: RelativeLayout,
        table: Table,
        destView: ImageView,
        dialogView: RelativeLayout
    ) {
        val layoutParamsDialog = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParamsDialog.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Inflated with no parent so the root is attached to dialogView only after it has been
        // filled in.
        val binding = DataBindingUtil.inflate<GamepassPopup1Binding>(LayoutInflater.from(context), R.layout.gamepass_popup1, null, false)

        // Banner state reported with the analytics events
        val status: String = if (communicationCenterModel.completedGames == 0) {
            "Targeting"
        } else if (communicationCenterModel.maxGames == communicationCenterModel.completedGames) {
            "Completion"
        } else {
            "Progress"
        }
        // This handler carries the auto-dismiss and progress runnables; onRedirectClick clears all
        // of its pending messages so neither runs after the banner is gone.
        val handler = Handler(Looper.myLooper()!!)
        val bottomToTop = AnimationUtils.loadAnimation(context, R.anim.bottom_to_top)
        binding.rlBannerContainer.startAnimation(bottomToTop)
        binding.rlBannerContainer.background = context.resources.getDrawable(R.drawable.gamepass_mobile_bg)
        binding.rlRedirectContainer.visibility = View.VISIBLE
        binding.rlRedirectContainer.background = context.resources.getDrawable(R.drawable.cc_banner_btn_bg)
        // Confetti stays hidden until animateProgress finds every game completed.
        binding.confiteeLottieAnim.visibility = View.GONE
        CustomFontUtils.getInstance().setCustomFont(context, binding.tvGpHeading1, 3)
        CustomFontUtils.getInstance().setCustomFont(context, binding.tvGpHeading2, 3)
        CustomFontUtils.getInstance().setCustomFont(context, binding.tvViewDetails, 3)
        // Auto-dismiss the banner after the configured display time
        handler.postDelayed({
            // displayTime is multiplied by 1000 into milliseconds, so a value of 5 posts this
            // shrink after 5000 ms.
            animateBannerToDestination(
                binding,
                destView,
                parentView,
                dialogView
            )
        }, (communicationCenterModel.displayTime * 1000).toLong())
        with(binding.rlRedirectContainer) {
            setOnClickListener {
                // The status computed above travels with the click, so the click event reports the
                // same banner state as the display event.
                onRedirectClick(handler, table, context, location, parentView, dialogView, binding, communicationCenterModel, status, it)
            }
        }
        binding.rlBannerContainer.setOnClickListener {
            // A tap anywhere on the banner body reuses the redirect button's listener, so both
            // taps go through onRedirectClick.
            triggerRedirectClick(binding, it)

        }

        binding.ivGamepassClose.setOnClickListener {
            onCloseClick(binding, destView,parentView, dialogView,it)
        }

        // status is Targeting whenever completedGames is 0, even if maxGames is also 0, because
        // that check comes first; with maxGames 5 it is Completion at 5 completed and Progress at
        // 2.
        CTEventSender.getInstance().sendEvent("Rummy_c_Communication_Displayed", CTEncoder.getInstance().buildLobbyViewEvent(location,communicationCenterModel.voucherCategory,status,communicationCenterModel.voucherID))

        // Category matching ignores case; for any other category the icon and texts are left as
        // the layout defines them.
        if (communicationCenterModel.voucherCategory.equals("playpass", true)) {
            binding.ivGamepass.setImageResource(R.drawable.game_pass)
            binding.tvGpHeading1.text = communicationCenterModel.title ?: ""
            binding.tvGpHeading2.text = communicationCenterModel.subtitle ?: ""
            val layoutParams = binding.ivGamepass.layoutParams as RelativeLayout.LayoutParams
            // Dimension resources are converted to whole pixels by truncating with toInt.
            layoutParams.width = context.resources.getDimension(R.dimen._21sdp).toInt()
            layoutParams.height = context.resources.getDimension(R.dimen._19sdp).toInt()
            binding.ivGamepass.layoutParams = layoutParams
        } else if (communicationCenterModel.voucherCategory.equals("missions", true)) {
            if (communicationCenterModel.missionIcon.isNotEmpty()) {

                // Coil loads the remote icon asynchronously, showing the bundled mission icon
                // while loading and if the load fails.
                binding.ivGamepass.load(communicationCenterModel.missionIcon) {
                    placeholder(R.drawable.bundle_mission_icon)
                    error(R.drawable.bundle_mission_icon)
                }
            } else {
                binding.ivGamepass.setImageResource(R.drawable.bundle_mission_icon)
            }
            val layoutParams = binding.ivGamepass.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = context.resources.getDimension(R.dimen._33sdp).toInt()
            layoutParams.height = context.resources.getDimension(R.dimen._27sdp).toInt()
            binding.ivGamepass.layoutParams = layoutParams

            binding.tvGpHeading1.text = communicationCenterModel.title ?: ""
            // The progress bar replaces the description only when the model asks for it and at
            // least one game is done; otherwise the subtitle goes into the description area.
            if (communicationCenterModel.progressBar == true && communicationCenterModel.completedGames > 0) {
                binding.clBodyProgressbarHolder.visibility = View.VISIBLE
                binding.clDescriptionContainer.visibility = View.GONE
                binding.tvGamepassProgressTxt.text = communicationCenterModel.subtitle ?: ""
                // max is scaled by 100 while progress holds the raw completed count, which
                // animateProgress reads and multiplies by 100 as its end value; with maxGames 5
                // and completedGames 2, max is 500 and the bar fills from 0 to 200, which is 40%.
                binding.progressBar.max = communicationCenterModel.maxGames * 100
                binding.progressBar.progress = communicationCenterModel.completedGames
                try {
                    // Posted through the shared handler half a second later, so a redirect before
                    // then cancels it.
                    handler.postDelayed({
                        animateProgress(binding,communicationCenterModel)
                    }, 500)
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            } else {
                binding.clBodyProgressbarHolder.visibility = View.GONE
                binding.clDescriptionContainer.visibility = View.VISIBLE
                binding.tvGpHeading2.text = communicationCenterModel.subtitle ?: ""
            }
        }
        // The banner only appears here; every exit path later removes dialogView from parentView
        // again.
        dialogView.addView(binding.getRoot())
        parentView.addView(dialogView)
    }


    companion object{

        /**
         * performClick runs the redirect container's click listener, so the banner body acts
         * exactly like the redirect button.
         */
        private fun triggerRedirectClick(binding: GamepassPopup1Binding, it: View) {
            try{
                binding.rlRedirectContainer.performClick()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Manual exit, running the same shrink-and-remove sequence as the timed one inside a try
         * that prints any exception.
         */
        private fun onCloseClick(
            binding: GamepassPopup1Binding,
            destView: ImageView,
            parentView: RelativeLayout,
            dialogView: RelativeLayout,
            it:View,
        ) {
            try {
                // Confetti may still be playing after a completed fill, so it is hidden and
                // stopped before the banner shrinks.
                if (binding.confiteeLottieAnim.isAnimating) {
                    binding.confiteeLottieAnim.visibility = View.GONE
                    binding.confiteeLottieAnim.cancelAnimation()
                }
                playShrinkAnimation(binding.rlBannerContainer as View, destView).addListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Once shrinking starts, the redirect button and the banner body stop
                        // taking taps, so a tap during the animation cannot also open the
                        // communication centre.
                        binding.rlRedirectContainer.isClickable = false
                        binding.rlBannerContainer.isEnabled = false
                    }
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        try {
                            // Removing dialogView after the 800 ms shrink is what finally takes
                            // the banner off the screen.
                            parentView.removeView(dialogView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Timed exit posted from setUpDialog after displayTime.
         */
        private fun animateBannerToDestination(
            binding: GamepassPopup1Binding,
            destView: ImageView,
            parentView: RelativeLayout,
            dialogView: RelativeLayout,
        ) {
            if (binding.confiteeLottieAnim.isAnimating) {
                binding.confiteeLottieAnim.visibility = View.GONE
                binding.confiteeLottieAnim.cancelAnimation()
            }
            playShrinkAnimation(binding.rlBannerContainer as View, destView).addListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.rlRedirectContainer.isClickable = false
                    binding.rlBannerContainer.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    try {
                        parentView.removeView(dialogView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        private fun onRedirectClick(
            handler: Handler,
            table: Table,
            context: Context,
            location: String,
            parentView: RelativeLayout,
            dialogView: RelativeLayout,
            binding: GamepassPopup1Binding,
            communicationCenterModel: CommunicationCenterPopUpModel,
            status: String,
            it: View,
        ) {
            try {
                // Clearing every pending message first stops the timed shrink and the delayed
                // progress animation from touching a banner that is about to be removed.
                handler.removeCallbacksAndMessages(null)

                // Opens the communication centre for this table and location with Banner as the
                // entry point; the banner is then removed at once, without the shrink.
                TableUtil.getInstance()
                    .openCommunicationCentre(table, context, location, "Banner", null)
                parentView.removeView(dialogView)
                if (binding.confiteeLottieAnim.isAnimating) {
                    binding.confiteeLottieAnim.visibility = View.GONE
                    binding.confiteeLottieAnim.cancelAnimation()
                }
                // The click event is sent last, so if opening the centre or removing the view
                // throws, the catch skips the event.
                CTEventSender.getInstance().sendEvent("Communication_Center_Click", CTEncoder.getInstance().buildBannerTableEvent(table,location,communicationCenterModel.voucherCategory,"Banner",status,communicationCenterModel.voucherID))

            } catch (e: Exception) {

                e.printStackTrace()
            }
        }


        private fun animateProgress(binding: GamepassPopup1Binding,communicationCenterModel: CommunicationCenterPopUpModel) {
            // The end value is the stored raw count times 100, so the bar finishes at
            // completedGames*100 against a max of maxGames*100.
            val animator = ObjectAnimator.ofInt(
                binding.progressBar,
                "progress",
                0,
                binding.progressBar.progress * 100
            )
            animator.duration = 1000
            // Auto-cancel stops an earlier ObjectAnimator running on the same progress bar and
            // property when this one starts.
            animator.setAutoCancel(true)
            animator.interpolator = DecelerateInterpolator()
            animator.start()

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Confetti plays only when every game is done, that is when the bar has filled
                    // to its max.
                    if (communicationCenterModel.maxGames == communicationCenterModel.completedGames) {
                        binding.confiteeLottieAnim.visibility = View.VISIBLE
                        binding.confiteeLottieAnim.playAnimation()
                    }
                }
            })
        }

    }


}

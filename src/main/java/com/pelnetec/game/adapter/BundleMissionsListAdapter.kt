/*
 * Fills a list view with one row per mission and handles each row's button. getView rebuilds every
 * row from its MissionDataModel: a title with an optional highlighted phrase, a progress bar, and
 * a button or claimed badge picked by the mapped mission and reward status. A click either claims
 * a voucher or starts play. A claim sends an analytics event, shows a loader, then hands the
 * voucher code to rummyCallbacks.showConfirmDialog. The JSON reply is matched back to a list item
 * by voucher code, then shows an error on the row or plays a congratulation animation ending in
 * listener.onViewAllClicked. Rows are recycled, so the button's tag holds the mission it was last
 * bound to, and the async callbacks compare that tag by identity to tell whether the row still
 * shows the clicked mission.
 */
package com.pelnetec.game.adapter

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.a23.fonts.TypefaceManager
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.databinding.BundleMissionsItemBinding
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.pojo.ClaimGVModel
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.BundleTagsModel
import com.pelnetec.rummylobby.gamepass.MissionDataModel
import com.pelnetec.startup.ConfigRummy
import java.util.ArrayList

/**
 * bundleTagsModel and targetedTime are only passed into analytics events, and missionType only
 * into the play-now event.
 */
class BundleMissionsListAdapter(
    private val context: Context,
    private var missionsList: ArrayList<MissionDataModel>,
    private val listener: OnCommunicationItemListener,
    private val bundleTagsModel: BundleTagsModel,
    private val targetedTime: String,
    private val missionType: String
) : BaseAdapter() {

    override fun getCount(): Int = missionsList.size

    override fun getItem(position: Int): Any = missionsList[position]

    /**
     * The item id is the position itself, so an id follows the slot, not the mission, when the
     * list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Recycled rows keep the visibilities, drawables, enabled state and loader of the mission they
     * showed before, so each status branch below sets those attributes again instead of relying on
     * layout defaults.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: BundleMissionsItemBinding
        val viewHolder: ViewHolder

        // A fresh row stores its ViewHolder in the root tag, and a recycled row gets its binding
        // back from that tag.
        if (convertView == null) {
            binding = BundleMissionsItemBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = ViewHolder(binding)
            binding.root.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            binding = viewHolder.binding
        }

        val data = missionsList[position]
        var title = ""
        var highlight_text = ""
        // The two trailing spaces leave one space between the text and the icon, and the ImageSpan
        // below replaces the last space; for "Win 3" the text is "Win 3  " and the span covers
        // index 6 to 7.
        val text = data.title + "  "

        val missionTitle = SpannableStringBuilder(text)
        val logoDrawable = ContextCompat.getDrawable(context, R.drawable.cc_check_icon)
        val size = context.resources.getDimensionPixelSize(R.dimen._10sdp)
        val radius = context.resources.getDimensionPixelSize(R.dimen._1sdp)
        // Bounds start radius pixels down, so the icon is size wide, size minus radius tall and
        // drawn that much lower against the baseline.
        logoDrawable!!.setBounds(0, radius, size, size)
        // Set the check icon at the end of the title
        missionTitle.setSpan(ImageSpan(logoDrawable, ImageSpan.ALIGN_BASELINE), missionTitle.length - 1, missionTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvTitle2.text = data.subtitle ?: ""

        // The description line is hidden when null or empty, so it takes no space in the row.
        if (data.missionDesc != null && data.missionDesc!!.isNotEmpty()) {
            binding.tvTitle3.text = data.missionDesc
            binding.tvTitle3.visibility = View.VISIBLE
        } else {
            binding.tvTitle3.visibility = View.GONE
        }

        binding.tvProgressInfo.text = data.progressText ?: ""
        binding.tvBMissionPrizeInfo.text = data.description ?: ""

        // max is set before progress because ProgressBar clamps progress into 0..max, so the new
        // value is not cut down by the previous row's max.
        binding.progressBar.max = data.maxValue
        binding.progressBar.progress = data.valueConsumed
        // The loader is hidden on every bind so a recycled row does not show the claim loader of
        // another mission.
        binding.loader.clBodyLoadaer.visibility = View.GONE

        // This is the default progress drawable; the ACTIVE and EXPIRED branches replace it.
        val drawable = context.getDrawable(R.drawable.mission_rounder_shape_progress_bar)
        binding.progressBar.progressDrawable = drawable
        title = data.title ?: ""
        highlight_text = data.highlightText1 ?: ""

        val highlightText = SpannableString(title)
        // A null mapping becomes an empty string, which equals none of the MissionStatus constants
        // compared below, so none of the status branches runs for that row.
        var missionStatus: Any? = TableUtil.getInstance().getMissionStatus(data.missionStatus) ?: ""
        var rewardStatusV1: Any? = TableUtil.getInstance().getMissionStatus(data.rewardStatus) ?: ""
        // For title "Play 5 games" and highlight "5 games", startIndex is 5 and endIndex 12; an
        // empty highlight gives index 0, which is why the check below skips empty text.
        val startIndex = title.indexOf(highlight_text)
        val endIndex = startIndex + highlight_text.length

        // Highlight the text only if highlight_text is present in title
         if (!highlight_text.equals("") && title.contains(highlight_text)) {
             // A reward already claimed or turned into a pass colours the phrase gold, and any
             // other reward state makes it bold.
             if (rewardStatusV1 == MissionStatus.CLAIMPLAYAPSS || rewardStatusV1 == MissionStatus.CLAIMED) {
                 val goldColor = Color.parseColor("#EABF69") // Gold color
                 highlightText.setSpan(ForegroundColorSpan(goldColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
             } else {
                 highlightText.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
             }
             binding.tvTitle1.text = highlightText
        } else {
            // Without a usable highlight the plain title is shown with no span.
            binding.tvTitle1.text = highlightText
         }
        // These typefaces are set on every bind, and an expired mission overrides the button's
        // typeface again below.
        TypefaceManager.apply {
            applyTypefaceToViews(binding.tvTitle1, 2)
            applyTypefaceToViews(binding.tvTitle2, 3)
            applyTypefaceToViews(binding.tvTitle3, 2)
            applyTypefaceToViews(binding.btBMissionPlay, 2)
            applyTypefaceToViews(binding.tvProgressInfo, 2)
            applyTypefaceToViews(binding.tvBMissionPrizeInfo, 2)
        }

        // The button is re-enabled here because the expired branch and a pending claim disable it,
        // and a recycled row would keep that state.
        binding.btBMissionPlay.isClickable = true
        binding.btBMissionPlay.isEnabled = true

        // A completed mission shows the check-icon title instead of the highlighted one.
        if (missionStatus == MissionStatus.COMPLETED) {
            binding.tvTitle1.text = missionTitle
            // If the voucher is still claimable, the progress area and a claim button stay;
            // otherwise the claimed badge is shown with an icon picked by reward status.
            if (rewardStatusV1 == MissionStatus.CLAIMGV) {
                binding.progressGroup.visibility = View.VISIBLE
                binding.claimedGroup.visibility = View.GONE
                binding.btBMissionPlay.visibility = View.VISIBLE
                binding.btBMissionPlay.setTextColor(context.resources.getColor(R.color.missions_claimgv_button_txt_color))
                binding.btBMissionPlay.setBackgroundResource(R.drawable.missions_claimgv_border)
                // The label is the claim text, a space, the rupee symbol string and the amount,
                // with no space before the amount.
                binding.btBMissionPlay.text = context.resources.getString(R.string.claim_gv) + " " + context.resources.getString(R.string.rupeeSymbol) + data.voucherAmount
            } else {
                binding.progressGroup.visibility = View.GONE
                binding.claimedGroup.visibility = View.VISIBLE
                binding.btBMissionPlay.visibility = View.GONE
                if (rewardStatusV1 == MissionStatus.CLAIMPLAYAPSS) {
                    binding.ivBmissionVoucherType.setImageResource(R.drawable.game_pass)
                } else {
                    binding.ivBmissionVoucherType.setImageResource(R.drawable.cc_rupee_icon)
                }
            }
        } else if (missionStatus == MissionStatus.ACTIVE) {
            binding.progressGroup.visibility = View.VISIBLE
            binding.claimedGroup.visibility = View.GONE
            binding.btBMissionPlay.setBackgroundResource(R.drawable.generic_yes_button_selector)
            binding.btBMissionPlay.setTextColor(context.resources.getColor(R.color.generic_yes_button_txt_white_black_color))
            binding.btBMissionPlay.visibility = View.VISIBLE

            if (data.valueConsumed == 0) {
                val drawableLow = context.getDrawable(R.drawable.mission_start_progress_bg)
                binding.progressBar.progressDrawable = drawableLow
            } else {
                val drawableNormal = context.getDrawable(R.drawable.mission_rounder_shape_progress_bar)
                binding.progressBar.progressDrawable = drawableNormal
            }
            binding.btBMissionPlay.text = context.resources.getString(R.string.play_now_string)
            // Categories match case-insensitively: "addCash" hides only the button, and "login"
            // hides both button and progress.
            if ("addCash".equals(data.missionCategory, true)) {
                binding.btBMissionPlay.visibility = View.GONE
            } else if ("login".equals(data.missionCategory, true)) {
                binding.progressGroup.visibility = View.GONE
                binding.btBMissionPlay.visibility = View.GONE
            }
        }
        // This is a separate if, so it runs after the branches above; an expired mission keeps a
        // visible but disabled button with its own look.
        if (missionStatus == MissionStatus.EXPIRED) {
            TypefaceManager.apply {
                applyTypefaceToViews(binding.btBMissionPlay, 1)
            }
            binding.btBMissionPlay.setTextColor(context.resources.getColor(R.color.mission_expired_disable_button_txt_color))
            binding.btBMissionPlay.visibility = View.VISIBLE
            binding.btBMissionPlay.text = context.resources.getString(R.string.play_now_string)
            binding.claimedGroup.visibility = View.GONE
            binding.progressGroup.visibility = View.VISIBLE
            binding.btBMissionPlay.setBackgroundResource(R.drawable.mission_expired_disable_bg)
            val expiredDrawable = context.getDrawable(R.drawable.bundle_mission_rounder_shap_progress_bar_expired)
            binding.progressBar.progressDrawable = expiredDrawable
            binding.btBMissionPlay.isClickable = false
            binding.btBMissionPlay.isEnabled = false

            // The same category rules apply as for active missions, but "addCash" sets progress
            // visible again explicitly.
            if ("addCash".equals(data.missionCategory, true)) {
                binding.progressGroup.visibility = View.VISIBLE
                binding.btBMissionPlay.visibility = View.GONE
            } else if ("login".equals(data.missionCategory, true)) {
                binding.progressGroup.visibility = View.GONE
                binding.btBMissionPlay.visibility = View.GONE
            }
        }

        // Set up button listener
        binding.btBMissionPlay.tag = data
        // The handler captures this bind's data and binding, and re-reads the reward status at
        // click time to choose between claiming and playing.
        binding.btBMissionPlay.setOnClickListener { view ->
            val missionData = data
            if (TableUtil.getInstance().getMissionStatus(missionData.rewardStatus) == MissionStatus.CLAIMGV) {
                // Send CleverTap event
                CTEventSender.getInstance().sendEvent(
                    "Mission_Claim_Click",
                    CTEncoder.getInstance().buildMissionDetailEvent(
                        data,
                        "Communication center",
                        bundleTagsModel,
                        targetedTime
                    )
                )
                // The clicked button is disabled at once, so a second tap cannot start another
                // claim while the dialog is pending.
                view.isClickable = false
                view.isEnabled = false
                binding.loader.clBodyLoadaer.visibility = View.VISIBLE
                binding.loader.ivBmissionStartLoadingIcon.visibility= View.GONE
                binding.loader.loaderLottie.visibility = View.VISIBLE
                binding.loader.loaderLottie.playAnimation()
                binding.loader.tvBmissionStartLoaderText.text = "Please wait..."

                // The result arrives later through ResultCallback, possibly after the row has been
                // recycled for another mission.
                ConfigRummy.getInstance().rummyCallbacks.showConfirmDialog(
                    data.voucherCode,
                    PlayerRepository.getCurrentPlayerType().toString(),
                    object : ResultCallback {
                        override fun onSuccess(successData: String) {
                            val loaderLottie = binding.loader.loaderLottie
                            // rowStillBound is evaluated once, when the callback runs, and governs
                            // every view update below.
                            val rowStillBound = binding.btBMissionPlay.tag === missionData

                            // Stop the waiting animation if it is still running on this row before
                            // handling the result.
                            if (rowStillBound && loaderLottie.isAnimating()) {
                                loaderLottie.cancelAnimation()
                            }
                            // Gson throws JsonSyntaxException on malformed text, and that is not
                            // caught in this callback.
                            val claimGVModel =
                                Gson().fromJson(successData, ClaimGVModel::class.java)

                            // The reply is matched by exact voucher code rather than position,
                            // since the list order may have changed; with no match nothing further
                            // happens.
                            val data = missionsList.firstOrNull { it.voucherCode == claimGVModel.voucherCode }
                            data?.let { followMissionDataModel ->
                                followMissionDataModel.claimGvModel = claimGVModel
                                // The check fails only if fromJson returned null, which Gson does
                                // for empty input.
                                if (followMissionDataModel.claimGvModel != null) {
                                    val claimGvModel = followMissionDataModel.claimGvModel
                                    if (claimGvModel!!.error != null) {
                                        // The error is shown only when the response belongs to the
                                        // clicked mission and the row still shows it; the row is
                                        // left disabled and claimGvModel is cleared.
                                        if (rowStillBound && claimGvModel.voucherCode.equals(missionData.voucherCode, ignoreCase = true)) {
                                            binding.loader.clBodyLoadaer.visibility = View.VISIBLE
                                            binding.loader.loaderLottie.visibility= View.GONE
                                            binding.loader.ivBmissionStartLoadingIcon.visibility= View.VISIBLE
                                            // Status "111" or "121" shows the fixed
                                            // rtm_voucher_error text; any other status shows the
                                            // server's error message.
                                            if ("111" == claimGvModel.status || "121" == claimGvModel.status) {
                                                binding.loader.tvBmissionStartLoaderText.text = context.resources.getText(R.string.rtm_voucher_error)
                                            } else {
                                                binding.loader.tvBmissionStartLoaderText.text = claimGvModel.error
                                            }
                                            binding.btBMissionPlay.isClickable = false
                                            binding.btBMissionPlay.isEnabled = false
                                            missionData.claimGvModel = null
                                        } else if (claimGvModel.voucherCode.equals(missionData.voucherCode, ignoreCase = true)) {
                                            missionData.claimGvModel = null
                                        }
                                    } else {
                                        // On success, the congratulation animation plays. Its end
                                        // triggers onViewAllClicked and hides the loader. If the row
                                        // now shows another mission, onViewAllClicked is called directly.
                                        missionData.claimGvModel = null
                                        if (rowStillBound) {
                                            binding.loader.rlErrorContainer.visibility= View.GONE
                                            // viewHolder.binding is the same binding captured
                                            // above, so the congratulation plays on this row's
                                            // loader.
                                            playLoaderAnimation(binding.loader.clBodyLoadaer, viewHolder.binding.loader.congratzLottie)
                                        } else {
                                            listener.onViewAllClicked()
                                        }
                                    }
                                }
                            }
                        }

                        // failureData is not read; the spinner stops only if the row still shows
                        // this mission, and onViewAllClicked runs either way.
                        override fun onFailure(failureData: String) {
                            val loaderLottie = binding.loader.loaderLottie
                            if (binding.btBMissionPlay.tag === missionData && loaderLottie.isAnimating()) {
                                loaderLottie.cancelAnimation()
                            }
                            listener.onViewAllClicked()
                        }
                    })

            } else {
                // The play path sends its own event, which also includes missionType.
                CTEventSender.getInstance().sendEvent(
                    "Mission_PlayNow_Click",
                    CTEncoder.getInstance()
                        .buildMissionClickEvent(
                            data,
                            "Communication center",
                            bundleTagsModel,
                            targetedTime,
                            missionType
                        )
                )
                // The listener is called only when applicableGames is non-null, and the second
                // argument is always null here.
                missionData.applicableGames?.let {
                    listener.onShowCommunication(
                        it, null
                    )
                }
            }
        }

        return binding.root
    }
    /**
     * Shows the loader and plays the given animation; when it ends normally, the listener removes
     * itself, calls onViewAllClicked and hides the loader, while a cancel does neither.
     */
    fun playLoaderAnimation(loaderView: RelativeLayout, lottieView: LottieAnimationView) {
        try {
            loaderView.visibility = View.VISIBLE
            lottieView.visibility = View.VISIBLE
            lottieView.playAnimation()
            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the listener stops a reused animation view from calling
                    // onViewAllClicked again for later plays.
                    lottieView.removeAnimatorListener(this)
                    listener.onViewAllClicked()
                    loaderView.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

        } catch (e: Exception) {
            // Any exception while starting hides the loader and is logged, and onViewAllClicked is
            // then not called from here.
            loaderView.visibility = View.GONE
            RummyLogger.logException(e)
        }
    }
}

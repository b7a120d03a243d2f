/*
 * Binds the communication-centre list. getItemViewType picks a game pass, single mission, bundled
 * mission, challenge group or hidden placeholder from the item's voucherCategory. The bind methods
 * reset the recycled row, apply status-specific visibility and styling, and wire clicks that call
 * the listener or open ConfigRummy dialogs with a result callback. The callbacks store a result
 * model on matching items of commCenterDataList and call notifyItemChanged, so the next bind shows
 * that result and clears it. List replacement goes through applyDiffUpdate, which diffs before
 * refilling the same list object.
 */
package com.pelnetec.game.adapter

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelnetec.R
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.a23.fonts.TypefaceManager
import com.lordetia.client.context.ApplicationContext
import com.airbnb.lottie.LottieListener
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.EventType
import com.pelnetec.common.EventUtils
import com.pelnetec.databinding.BundlemissionCommunicationItemBinding
import com.pelnetec.databinding.CarnivalChallengesParentItemBinding
import com.pelnetec.databinding.CommunicationItemBinding
import com.pelnetec.databinding.MissionCommunicationItemBinding
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.ChallengeActivationModel
import com.pelnetec.rummylobby.gamepass.ChallengesModel
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.rummylobby.gamepass.MissionDataModel
import com.pelnetec.startup.ConfigRummy

private var status: String = "";
/**
 * These view-type ids are returned by getItemViewType and switched on by onCreateViewHolder and
 * onBindViewHolder. TYPE_OTHER (-1) gets the placeholder holder.
 */
private const val TYPE_PP= 0
private const val TYPE_MISSION = 1
private const val TYPE_BUNDLEMISSION = 2
private const val TYPE_CHALLENGES = 3
private const val TYPE_OTHER: Int = -1


/**
 * Maps voucherStatus without regard to case, so "InUse" and "INUSE" both give INUSE. Any value
 * outside the three names gives OTHER. Only bindGamePassItem uses the result.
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
        // The congratulations animation is loaded and started, then the animation view and its
        // parent layout are shown and the parent is raised above its siblings.
        animView.setAnimation(R.raw.cc_mission_congrats)
        animView.playAnimation()
        animView.visibility = View.VISIBLE
        parentView.visibility = View.VISIBLE
        parentView.bringToFront()
        // Earlier listeners are removed before this one is added. Otherwise a holder rebound
        // several times would call onViewAllClicked once for each earlier bind.
        animView.removeAllAnimatorListeners()
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // When the animation finishes, the listener's onViewAllClicked runs first. After that,
            // the animation and its container are hidden again.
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
        e.printStackTrace()
    }
}

class CommunicationItemAdapter(private val context: Context,
                               var commCenterDataList: ArrayList<CommunicationCenterModel>?,
                               val listener: OnCommunicationItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compares two list snapshots for DiffUtil. Rows are the same item when createdAt matches, and
     * unchanged when the models are equal. Both lists are read only during calculateDiff, which is
     * why applyDiffUpdate must diff before clearing the old list.
     */
    class CommunicationDiffUtils(private val oldCCData: ArrayList<CommunicationCenterModel>,
                                 private val newCCData: ArrayList<CommunicationCenterModel>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldCCData.size

        override fun getNewListSize(): Int = newCCData.size

        /**
         * Equal createdAt values make DiffUtil treat the rows as one item that may move or change.
         * Different values make it remove the old row and insert the new one.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldGP = oldCCData[oldItemPosition]
            val newGP = newCCData[newItemPosition]
            return oldGP.createdAt == newGP.createdAt
        }

        /**
         * Relies on the model's equals. A changed field such as isChallengeExpanded makes DiffUtil
         * dispatch a change for that row, which rebinds it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldCCData[oldItemPosition]
            val new_ = newCCData[newItemPosition]
            return old == new_
        }

        /**
         * The default null payload means every changed row is fully rebound.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    /**
     * Fonts are set once when the holder is created, not on each bind. The title uses style 3 and
     * the other texts use style 2.
     */
    class CommunicationGamePassViewHolder(val binding: CommunicationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // second argument selects the font style
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassDescription, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassContent, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvExpiresAndRedeem, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassTitle, 3)
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassHeadingContent, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvGamepassProgressTxt, 2)
            TypefaceManager.applyTypefaceToViews(binding.btPlaypass, 2)
        }
    }

    /**
     * As with the game-pass holder, the title gets style 3 and the remaining texts and the button
     * get style 2, once per holder.
     */
    class CommunicationMissionViewHolder(val binding: MissionCommunicationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassDescription, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassContent, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvExpiresAndRedeem, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvGamePassTitle, 3)
            TypefaceManager.applyTypefaceToViews(binding.btMissions, 2)
        }
    }

    /**
     * Header, prize, second text line, day tag and timer use style 3. The first text line and the
     * start button use style 2.
     */
    class CommunicationBundleMissionViewHolder(val binding: BundlemissionCommunicationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            TypefaceManager.applyTypefaceToViews(binding.tvBMissionHeader, 3)
            TypefaceManager.applyTypefaceToViews(binding.missionPrize.tvBmissionPrize, 3)
            TypefaceManager.applyTypefaceToViews(binding.tvBmissionTxt1, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvBmissionTxt2, 3)
            TypefaceManager.applyTypefaceToViews(binding.btStartBMission, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvDayTag, 3)
            TypefaceManager.applyTypefaceToViews(binding.tvTimer, 3)
        }
    }

    /**
     * Backs TYPE_OTHER rows. It inflates the game-pass layout and hides its card once, and
     * bindDummyItem sets nothing on it.
     */
    class CommunicationDummyViewHolder(private val binding: CommunicationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ccCardParent.visibility = View.GONE
        }
    }

    /**
     * Also styles the text of the shared loader, which the activation flow in bindChallengeItem
     * writes to.
     */
    class CommunicationChallengesViewHolder(val binding: CarnivalChallengesParentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            TypefaceManager.applyTypefaceToViews(binding.tvChallengesHeader, 3)
            TypefaceManager.applyTypefaceToViews(binding.tvChallengeEntry, 1)
            TypefaceManager.applyTypefaceToViews(binding.btPlayChallenge, 3)
            TypefaceManager.applyTypefaceToViews(binding.tvCarnivalViewDetails, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvChallengeTimer, 2)
            TypefaceManager.applyTypefaceToViews(binding.tvChallengesGameType, 1)
            TypefaceManager.applyTypefaceToViews(binding.loader.tvBmissionStartLoaderText, 2)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type is chosen from voucherCategory, compared without regard to case. A null or
        // unknown category falls to TYPE_OTHER, which inflates a card that the dummy holder hides.
        val vType: String? = commCenterDataList?.get(position)?.voucherCategory
        // Example: category "MISSIONS" with isBundleMission true gives TYPE_BUNDLEMISSION (2).
        // With false, or no value, it gives TYPE_MISSION (1).
        val isBundleMission = commCenterDataList?.get(position)?.isBundleMission == true
        return if (vType.equals("PlayPass", ignoreCase = true)) {
            TYPE_PP
        } else if (vType.equals("Missions", ignoreCase = true)) {
            if (isBundleMission) TYPE_BUNDLEMISSION else TYPE_MISSION
        } else if (vType.equals("challenge", ignoreCase = true)) {
            TYPE_CHALLENGES
        } else {
            TYPE_OTHER
        }
    }

    /**
     * Each of the four known types inflates its own binding. The fallback reuses the game-pass
     * layout for the placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_PP) {
            val binding: CommunicationItemBinding = CommunicationItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = CommunicationGamePassViewHolder(binding)
        } else if (viewType == TYPE_MISSION) {
            val binding: MissionCommunicationItemBinding = MissionCommunicationItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = CommunicationMissionViewHolder(binding)
        } else if (viewType == TYPE_BUNDLEMISSION) {
            val binding: BundlemissionCommunicationItemBinding = BundlemissionCommunicationItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = CommunicationBundleMissionViewHolder(binding)
        } else if (viewType == TYPE_CHALLENGES) {
            val binding: CarnivalChallengesParentItemBinding = CarnivalChallengesParentItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = CommunicationChallengesViewHolder(binding)
        } else {
            val binding: CommunicationItemBinding = CommunicationItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = CommunicationDummyViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from current data and the holder is cast to match it.
        // RecyclerView supplies a holder created for the type reported for this position.
        val vType = getItemViewType(position)
        val item: CommunicationCenterModel = commCenterDataList?.get(position) ?: CommunicationCenterModel()
        if (vType == TYPE_PP) {
            bindGamePassItem(holder as CommunicationGamePassViewHolder, item)
        } else if (vType == TYPE_MISSION) {
            bindMissionItem(holder as CommunicationMissionViewHolder, item, position)
        } else if (vType == TYPE_BUNDLEMISSION) {
            bindBundleMissionItem(holder as CommunicationBundleMissionViewHolder, item, position)
        } else if (vType == TYPE_CHALLENGES) {
            bindChallengeItem(holder as CommunicationChallengesViewHolder, item, position)
        } else {
            bindDummyItem()
        }
    }

    override fun getItemCount(): Int {
        return commCenterDataList?.size ?: 0
    }

    /**
     * Every styled view is reset to the active-card look first, because a recycled holder may
     * still carry the consumed or expired look from an earlier item. The status branches below
     * then change only what differs.
     */
    fun bindGamePassItem(holder: CommunicationGamePassViewHolder, gamePassData: CommunicationCenterModel) {
        try {
            // Null title and expiry become empty strings, so a recycled row never keeps the
            // previous pass's text.
            holder.binding.tvGamePassTitle.text = if (gamePassData.title != null) gamePassData.title else ""
            holder.binding.tvExpiresAndRedeem.text = if (gamePassData.expiresOn != null) gamePassData.expiresOn else ""
            holder.binding.ivGamePassUtilizedIcon.visibility = GONE
            holder.binding.ccBodyDescriptionData.visibility = GONE
            holder.binding.ivGamePassUtilizedIcon.visibility = GONE
            holder.binding.btPlaypass.setTextColor(Color.parseColor("#FFFDEA"))
            holder.binding.tvExpiresAndRedeem.setTextColor(context.getResources().getColor(R.color.fav_heart_color))
            holder.binding.btPlaypass.text = context.getResources().getText(R.string.btn_playpass)
            holder.binding.btPlaypass.setBackgroundResource(R.drawable.confirm_green_button_selector)
            holder.binding.ccCardParent.setBackgroundResource(R.drawable.gamepass_communication_active_item_bg)
            holder.binding.tvGamepassProgressTxt.setTextColor(context.getResources().getColor(R.color.lb_time_slot_bg))
            holder.binding.tvGamePassContent.setTextColor(context.getResources().getColor(R.color.web_bg_blue))
            holder.binding.tvGamePassDescription.setTextColor(context.getResources().getColor(R.color.web_bg_blue))
            holder.binding.ivGamepassTick.visibility = GONE
            holder.binding.ivGamepassTimer.visibility = VISIBLE
            holder.binding.btPlaypass.visibility = VISIBLE
            holder.binding.clHeaderTimerHolder.visibility = VISIBLE
            holder.binding.clBodyProgressbarHolder.setBackgroundResource(R.drawable.communication_item_progress_bg)
            holder.binding.ivGamepassBlast.alpha = 1f
            holder.binding.ivProgressIcon.alpha = 1f
            holder.binding.ivGamepassInfo.alpha = 1f
            // The active progress drawable is restored here. The expired branch swaps in the grey
            // one.
            holder.binding.progressBar.progressDrawable = context.getResources().getDrawable(R.drawable.rounder_shap_progress_bar)
            try {
                var contentText = gamePassData.subtitle
                if (contentText == null) {
                    contentText = ""
                }
                var hintText = gamePassData.description
                if (hintText == null) {
                    hintText = ""
                }
                // Only the first occurrence of each highlight is bolded. For example, subtitle
                // "Get 2 free games" with highlightText1 "2 free" bolds indexes 4 to 9, since the
                // end index 10 is exclusive. An empty or absent highlight shows the plain text.
                val ss = SpannableString(contentText)
                val ssHint = SpannableString(hintText)
                var spannHighlighter1 = gamePassData.highlightText1
                if (spannHighlighter1 == null) {
                    spannHighlighter1 = ""
                }
                var spannHighlighter2 = gamePassData.highlightText2
                if (spannHighlighter2 == null) {
                    spannHighlighter2 = ""
                }
                if (spannHighlighter1 != "" && contentText.contains(spannHighlighter1)) {
                    val startPos = contentText.indexOf(spannHighlighter1)
                    val endPos = startPos + spannHighlighter1.length
                    ss.setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.tvGamePassContent.text = ss
                } else {
                    holder.binding.tvGamePassContent.text = if (gamePassData.subtitle != null) gamePassData.subtitle else ""
                }
                if (spannHighlighter2 != "" && hintText.contains(spannHighlighter2)) {
                    // The start is searched in the same text that the span is set on.
                    val startPos = hintText.indexOf(spannHighlighter2)
                    val endPos = startPos + spannHighlighter2.length
                    ssHint.setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.tvGamePassDescription.text = ssHint
                } else {
                    holder.binding.tvGamePassDescription.text = if (gamePassData.description != null) gamePassData.description else ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only an exact empty string hides the tag heading. A null tag leaves the heading
            // visible, with its text set to empty below.
            if (gamePassData.gamePassTag != "") {
                holder.binding.clBodyGamepassHeadingHolder.visibility = VISIBLE
            } else {
                holder.binding.clBodyGamepassHeadingHolder.visibility = GONE
            }
            // The same rule applies to the description block. The INUSE-with-progress and CONSUMED
            // branches below override it.
            if (gamePassData.description != "") {
                holder.binding.ccBodyDescriptionData.visibility = VISIBLE
            } else {
                holder.binding.ccBodyDescriptionData.visibility = GONE
            }
            holder.binding.tvGamePassHeadingContent.text = if (gamePassData.gamePassTag != null) gamePassData.gamePassTag else ""
            // ACTIVE hides progress. INUSE shows the bar in place of the description. CONSUMED
            // shows the description and tick, and hides the button and both timers. Anything else
            // shows the button and timer.
            if (resolvePlayPassStatus(gamePassData) == PlayPassStatus.ACTIVE) {
                holder.binding.clBodyProgressData.visibility = GONE
            } else if (resolvePlayPassStatus(gamePassData) == PlayPassStatus.INUSE) {
                // The bar appears only when showProgressbar is set and valueConsumed is above 0.
                // For example, maxValue 10 with valueConsumed 4 fills four tenths, while
                // valueConsumed 0 keeps the bar hidden.
                if (gamePassData.showProgressbar && gamePassData.valueConsumed > 0) {
                    holder.binding.ccBodyDescriptionData.visibility = GONE
                    holder.binding.clBodyProgressData.visibility = VISIBLE
                    holder.binding.progressBar.max = gamePassData.maxValue
                    holder.binding.progressBar.progress = gamePassData.valueConsumed
                    holder.binding.tvGamepassProgressTxt.text = gamePassData.progressText
                } else {
                    holder.binding.clBodyProgressData.visibility = GONE
                }
            } else if (resolvePlayPassStatus(gamePassData) == PlayPassStatus.CONSUMED) {
                holder.binding.ccBodyDescriptionData.visibility = VISIBLE
                holder.binding.clBodyProgressData.visibility = GONE
                holder.binding.clHeaderTimerHolder.visibility = GONE
                holder.binding.ivGamePassUtilizedIcon.visibility = VISIBLE
                holder.binding.ivGamePassUtilizedIcon.setBackgroundResource(R.drawable.cc_check_icon)
                holder.binding.btPlaypass.visibility = GONE
                holder.binding.ivGamepassTimer.visibility = GONE
            } else {
                holder.binding.clBodyProgressData.visibility = GONE
                holder.binding.btPlaypass.visibility = VISIBLE
                holder.binding.ivGamepassTimer.visibility = VISIBLE
            }
            // This check reads status, not voucherStatus, and runs after the status branches. Its
            // grey styling and hidden play button therefore win over any of them, including
            // ACTIVE.
            if (gamePassData.status.equals("expired", ignoreCase = true)) {
                holder.binding.ccCardParent.setBackgroundResource(R.drawable.gamepass_communication_expired_item_bg)
                holder.binding.tvExpiresAndRedeem.text = if (gamePassData.expiresOn != null) gamePassData.expiresOn else ""
                holder.binding.progressBar.progressDrawable = context.getResources().getDrawable(R.drawable.rounder_shap_progress_bar_expired)
                TypefaceManager.applyTypefaceToViews(holder.binding.tvExpiresAndRedeem, 3)
                holder.binding.ivGamepassTimer.visibility = VISIBLE
                holder.binding.tvGamepassProgressTxt.setTextColor(Color.parseColor("#F9F9F9"))
                holder.binding.tvGamePassContent.setTextColor(Color.parseColor("#4F5153"))
                holder.binding.tvGamePassDescription.setTextColor(Color.parseColor("#4F5153"))
                holder.binding.btPlaypass.visibility = GONE
                holder.binding.clBodyProgressbarHolder.setBackgroundResource(R.drawable.communication_item_expired_progress_bg)
                holder.binding.ivGamepassBlast.alpha = .5f
                holder.binding.ivProgressIcon.alpha = .5f
                holder.binding.ivGamepassInfo.alpha = .5f
            }
            // The listener gets the voucher code before any check. The pass is then looked up
            // again from PlayerRepository by voucher code. It must be active, within its dates at
            // server time, and have cap remaining; otherwise, or when no pass matches, onRetry is
            // called.
            holder.binding.btPlaypass.setOnClickListener {
                gamePassData.voucherCode?.let { listener.onCommunicationTypeSelected(it) }
                val gamePass = GamePassUtils.findByVoucherId(gamePassData.voucherCode, PlayerRepository.getGamePasses())
                if (gamePass != null) {
                    val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer?
                    val serverTimeMills = applicationContainer?.serverTimeMillis ?: -1L
                    if (gamePass.isActive && gamePass.isWithinDates(serverTimeMills) && gamePass.hasCapRemaining) {
                        // The button is unclickable for 600 ms and re-enabled on the main looper,
                        // so a fast second tap cannot select the pass again in that window.
                        holder.binding.btPlaypass.isClickable = false
                        Handler(Looper.getMainLooper()).postDelayed({ holder.binding.btPlaypass.isClickable = true }, 600)
                        listener.onGamePassSelected(gamePass)
                    } else {
                        listener.onRetry()
                    }
                } else {
                    listener.onRetry()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the row, picks a layout from the mission status, then shows any start or claim result
     * that a callback stored on the model. Each stored result is cleared once it has been shown,
     * so it appears on one bind only.
     */
    fun bindMissionItem(holder: CommunicationMissionViewHolder, missionsData: CommunicationCenterModel, position: Int) {
        try {
            // Null texts become empty, so a recycled row never keeps the previous mission's text.
            holder.binding.tvGamePassContent.text = if (missionsData.subtitle != null) missionsData.subtitle else ""
            holder.binding.tvExpiresAndRedeem.text = if (missionsData.expiresOn != null) missionsData.expiresOn else ""
            holder.binding.tvGamepassProgressTxt.text = if (missionsData.progressText != null) missionsData.progressText else ""
            holder.binding.tvExpiresAndRedeem.setTextColor(context.getResources().getColor(R.color.fav_heart_color))
            holder.binding.tvGamePassDescription.text = if (missionsData.description != null) missionsData.description else ""
            // The bar's max is maxGames and its progress is completedGames. For example, 5 and 2
            // fill two fifths.
            holder.binding.progressBar.max = missionsData.maxGames
            holder.binding.progressBar.progress = missionsData.completedGames
            holder.binding.ivGamepassInfo.setBackgroundResource(R.drawable.gamepass_info)
            holder.binding.clBodyDescriptionData.visibility = GONE
            holder.binding.clBodyProgressData.visibility = GONE
            // The loader text, error tick and congrats animation are reset, so an earlier error or
            // celebration does not reappear on a recycled holder.
            holder.binding.tvLoaderText.setText("Please wait...")
            holder.binding.ivErrorTick.visibility = GONE
            holder.binding.missionCongratsLottie.visibility = GONE
            // The label always gets a leading "*", so expiryText "Ends today" reads "*Ends today".
            holder.binding.tvExpiryData.text = "*" + (missionsData.expiryText ?: "")
            // When expiryText is null or empty the label is hidden.
            if (missionsData.expiryText != null && missionsData.expiryText!!.length > 0) {
                holder.binding.tvExpiryData.visibility = VISIBLE
            } else {
                holder.binding.tvExpiryData.visibility = GONE
            }
            TypefaceManager.applyTypefaceToViews(holder.binding.tvGamepassProgressTxt, 3)
            try {
                // Coil loads the icon with the bundle icon as placeholder and as error image. An
                // empty or null URL, or a thrown exception, sets that icon directly.
                val missionIconUrl = missionsData.missionIcon
                if (missionIconUrl != null && missionIconUrl.length > 0) {
                    holder.binding.ivGamePass.load(missionIconUrl) {
                        placeholder(R.drawable.bundle_mission_icon)
                        error(R.drawable.bundle_mission_icon)
                    }
                } else {
                    holder.binding.ivGamePass.setImageResource(R.drawable.bundle_mission_icon)
                }
            } catch (e: Exception) {
                RummyLogger.logException(e)
                holder.binding.ivGamePass.setImageResource(R.drawable.bundle_mission_icon)
            }
            // The loader starts visible when a callback has just marked a claim as "claiming" or
            // an activation as "starting". The status branches and result blocks further down may
            // change it again.
            if (missionsData.claimGvModel != null && missionsData.claimGvModel!!.voucherClickStatus.length > 0 && missionsData.claimGvModel!!.voucherClickStatus.equals("claiming", ignoreCase = true)) {
                holder.binding.clBodyLoadaer.visibility = VISIBLE
            } else {
                if (missionsData.activeMissionModel != null) {
                    if (missionsData.activeMissionModel!!.voucherClickStatus.length > 0 && missionsData.activeMissionModel!!.voucherClickStatus.equals("starting", ignoreCase = true)) {
                        holder.binding.clBodyLoadaer.visibility = VISIBLE
                    } else {
                        holder.binding.clBodyLoadaer.visibility = GONE
                    }
                } else {
                    holder.binding.clBodyLoadaer.visibility = GONE
                }
            }
            holder.binding.btMissions.visibility = GONE
            holder.binding.ivGamepassTick.visibility = GONE
            holder.binding.ivMissionTimer.visibility = VISIBLE
            holder.binding.btMissions.isClickable = true
            holder.binding.btMissions.isEnabled = true
            holder.binding.clAnimHolder.visibility = GONE
            holder.binding.btMissions.visibility = GONE
            try {
                var contentText = missionsData.title
                if (contentText == null) {
                    contentText = ""
                }
                var hintText = missionsData.description
                if (hintText == null) {
                    hintText = ""
                }
                val ss = SpannableString(contentText)
                val ssHint = SpannableString(hintText)
                // highlightText1 is coloured gold in the title, first occurrence only. Without a
                // match, the plain title is shown.
                var spannHighlighter1 = missionsData.highlightText1
                if (spannHighlighter1 == null) {
                    spannHighlighter1 = "".trim { it <= ' ' }
                }
                if (spannHighlighter1 != "" && contentText.contains(spannHighlighter1)) {
                    val startPos = contentText.indexOf(spannHighlighter1)
                    val endPos = startPos + spannHighlighter1.length
                    ss.setSpan(ForegroundColorSpan(context.getResources().getColor(R.color.mission_spannable_gold_color)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.tvGamePassTitle.text = ss
                } else {
                    holder.binding.tvGamePassTitle.text = contentText
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            holder.binding.progressBar.progressDrawable = context.getResources().getDrawable(R.drawable.mission_rounder_shape_progress_bar)
            holder.binding.btMissionsPlay.visibility = VISIBLE
            holder.binding.btMissionsPlay.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color))
            holder.binding.btMissionsPlay.setBackgroundResource(R.drawable.generic_yes_button_selector)
            holder.binding.tvGamepassProgressTxt.setTextColor(context.getResources().getColor(R.color.missions_communication_tv_gamepass_progress_txt_color))
            holder.binding.tvGamePassContent.setTextColor(context.getResources().getColor(R.color.missions_communication_item_body_tv_game_pass_content_color))
            holder.binding.tvGamePassDescription.setTextColor(context.getResources().getColor(R.color.mission_tvGamePassDescription_txt_color))
            holder.binding.ivGamepassBlast.alpha = 1f
            holder.binding.ivGamepassInfo.alpha = 1f
            // TableUtil maps the raw missionStatus string to MissionStatus. A status that fits
            // none of the branches below keeps the reset defaults.
            val missionStatus = TableUtil.getInstance().getMissionStatus(missionsData.missionStatus)
            // Two spaces are appended and an ImageSpan replaces the last one with the check icon,
            // sized to _10sdp. For example, "Win" becomes "Win  " (length 5), with the icon over
            // index 4. Only the claim branches use this title.
            var title = missionsData.title + "  "
            val styledString = SpannableStringBuilder(title)
            val dTick = ContextCompat.getDrawable(context, R.drawable.cc_check_icon)
            val size = context.getResources().getDimensionPixelSize(R.dimen._10sdp)
            if (dTick != null) dTick.setBounds(0, 0, size, size)
            styledString.setSpan(ImageSpan(dTick!!, DynamicDrawableSpan.ALIGN_CENTER), styledString.length - 1, styledString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val gameType = if (missionsData.gameType != null) missionsData.gameType else ""
            // A game type of zero or one character is hidden, while "AB" or longer is shown.
            if (gameType!!.length > 1) {
                holder.binding.tvMissionGameInfo.text = gameType
                holder.binding.tvMissionGameInfo.visibility = VISIBLE
            } else {
                holder.binding.tvMissionGameInfo.visibility = GONE
            }
            TypefaceManager.applyTypefaceToViews(holder.binding.tvGamePassContent, 3)
            TypefaceManager.applyTypefaceToViews(holder.binding.btMissionsPlay, 2)
            TypefaceManager.applyTypefaceToViews(holder.binding.tvMissionGameInfo, 2)
            // STARTMISSION offers the start button with the start drawable. MISSIONSTARTED and
            // INPROGRESS offer play now with the timer. CLAIMGV offers to claim the voucher
            // amount. CLAIMED and CLAIMPLAYAPSS show the ticked title and description. Login
            // missions hide progress in the first two branches, and in-progress addCash missions
            // hide the play button.
            if (missionStatus == MissionStatus.STARTMISSION) {
                holder.binding.btMissions.visibility = GONE
                holder.binding.clBodyDescriptionData.visibility = GONE
                holder.binding.tvGamepassProgressTxt.visibility = GONE
                holder.binding.clHeaderTimerHolder.visibility = GONE
                holder.binding.clBodyProgressData.visibility = VISIBLE
                holder.binding.clBodyLoadaer.visibility = GONE
                holder.binding.btMissionsPlay.text = context.getResources().getString(R.string.startMission)
                holder.binding.progressBar.progressDrawable = context.getResources().getDrawable(R.drawable.mission_start_progress_bg)
                val missionType = if (missionsData.missionType != null) missionsData.missionType else ""
                if (missionType.equals("login", ignoreCase = true)) {
                    holder.binding.clBodyProgressData.visibility = GONE
                } else {
                    holder.binding.clBodyProgressData.visibility = VISIBLE
                }
            } else if (missionStatus == MissionStatus.MISSIONSTARTED || missionStatus == MissionStatus.INPROGRESS) {
                holder.binding.btMissionsPlay.text = context.getResources().getString(R.string.play_now_string)
                holder.binding.btMissions.visibility = GONE
                holder.binding.clHeaderTimerHolder.visibility = VISIBLE
                holder.binding.clBodyProgressData.visibility = VISIBLE
                holder.binding.clBodyDescriptionData.visibility = GONE
                holder.binding.tvGamepassProgressTxt.visibility = VISIBLE
                val missionType = if (missionsData.missionType != null) missionsData.missionType else ""
                if (missionType.equals("addCash", ignoreCase = true)) {
                    holder.binding.btMissionsPlay.visibility = GONE
                } else if (missionType.equals("login", ignoreCase = true)) {
                    holder.binding.clBodyProgressData.visibility = GONE
                } else {
                    holder.binding.clBodyProgressData.visibility = VISIBLE
                }
                // With no games completed, the start-style drawable replaces the regular mission
                // bar.
                if (missionsData.completedGames == 0) {
                    holder.binding.progressBar.progressDrawable = context.getResources().getDrawable(R.drawable.mission_start_progress_bg)
                }
            } else if (missionStatus == MissionStatus.CLAIMGV) {
                holder.binding.clBodyProgressData.visibility = VISIBLE
                holder.binding.clBodyDescriptionData.visibility = GONE
                holder.binding.btMissions.visibility = GONE
                // The label is the claim text, a space, then the rupee-symbol string followed
                // directly by voucherAmount.
                holder.binding.btMissionsPlay.text = context.getResources().getString(R.string.claim_gv) + " " + context.getResources().getString(R.string.rupeeSymbol) + missionsData.voucherAmount
                holder.binding.btMissionsPlay.setBackgroundResource(R.drawable.missions_claimgv_border)
                holder.binding.btMissionsPlay.setTextColor(context.getResources().getColor(R.color.missions_claimgv_button_txt_color))
                holder.binding.tvGamePassTitle.text = styledString
                holder.binding.clHeaderTimerHolder.visibility = GONE
            } else if (missionStatus == MissionStatus.CLAIMED || missionStatus == MissionStatus.CLAIMPLAYAPSS) {
                holder.binding.clBodyProgressData.visibility = GONE
                holder.binding.clBodyDescriptionData.visibility = VISIBLE
                holder.binding.clHeaderTimerHolder.visibility = GONE
                holder.binding.tvGamePassTitle.text = styledString
                // The info icon tells the two claimed kinds apart: a game-pass icon for a
                // play-pass reward, a rupee icon otherwise.
                if (missionStatus == MissionStatus.CLAIMPLAYAPSS) {
                    holder.binding.ivGamepassInfo.setBackgroundResource(R.drawable.game_pass)
                } else {
                    holder.binding.ivGamepassInfo.setBackgroundResource(R.drawable.cc_rupee_icon)
                }
            }
            // Expiry styling runs after the status branch, so its colours, drawable and alpha
            // override every status. The click handlers below return early for expired items.
            if (missionsData.status.equals("expired", ignoreCase = true)) {
                holder.binding.tvExpiresAndRedeem.text = if (missionsData.expiresOn != null) missionsData.expiresOn else ""
                TypefaceManager.applyTypefaceToViews(holder.binding.tvExpiresAndRedeem, 3)
                val background = context.getDrawable(R.drawable.mission_rounder_shap_progress_bar_expired)
                holder.binding.progressBar.progressDrawable = background
                holder.binding.btMissions.visibility = GONE
                holder.binding.btMissionsPlay.setTextColor(context.getResources().getColor(R.color.mission_expired_disable_button_txt_color))
                holder.binding.btMissionsPlay.setBackgroundResource(R.drawable.mission_expired_disable_bg)
                holder.binding.ivGamepassTick.visibility = GONE
                holder.binding.ivMissionTimer.visibility = VISIBLE
                holder.binding.ivGamepassBlast.alpha = .5f
                holder.binding.ivGamepassInfo.alpha = .5f
            }
            // Both stored result models are cleared before a new request, so an old result cannot
            // appear on the next rebind. The raw missionStatus string, compared without regard to
            // case, chooses the action.
            holder.binding.btMissionsPlay.setOnClickListener {
                try {
                    if (missionsData.status.equals("expired", ignoreCase = true)) {
                        return@setOnClickListener
                    }
                    missionsData.activeMissionModel = null
                    missionsData.claimGvModel = null
                    if (missionsData.missionStatus.equals("StartMission", ignoreCase = true)) {
                        try {
                            val eventProperties = CTEncoder.getInstance().buildMissionEventProperties("Communication_Center", missionsData, LobbyUtils.getInstance().getTimestampId(""), listOf(EventType.CLEVERTAP))
                            EventUtils.sendEvents("Mission_c_start_click", eventProperties)
                            // The loader is shown before the dialog opens and stays until a
                            // callback rebinds the row or stops the animation.
                            holder.binding.clBodyLoadaer.visibility = VISIBLE
                            holder.binding.ivErrorTick.visibility = GONE
                            holder.binding.tvLoaderText.setText("Please wait...")
                            holder.binding.btMissions.isClickable = false
                            holder.binding.btMissions.isEnabled = false
                            holder.binding.loaderLottie.visibility = VISIBLE
                            holder.binding.loaderLottie.playAnimation()
                            // MissionActivationCallback later stores the parsed result on items
                            // with the same missionId and rebinds them. Its failure path calls
                            // onViewAllClicked.
                            ConfigRummy.getInstance().rummyCallbacks.showOfferDialog(missionsData.missionId, missionsData.voucherCode, MissionActivationCallback(this, position, holder))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (missionsData.missionStatus.equals("ClaimGV", ignoreCase = true)) {
                        try {
                            CTEventSender.getInstance().sendEvent("Rummy_c_GV_Claim_Click", CTEncoder.getInstance().buildGiftVoucherEvent(missionsData.voucherAmount, missionsData.voucherType))
                            holder.binding.clBodyLoadaer.visibility = VISIBLE
                            holder.binding.ivErrorTick.visibility = GONE
                            holder.binding.tvLoaderText.setText("Please wait...")
                            holder.binding.btMissions.isClickable = false
                            holder.binding.btMissions.isEnabled = false
                            holder.binding.loaderLottie.visibility = VISIBLE
                            holder.binding.loaderLottie.playAnimation()
                            // MissionClaimCallback matches the result back to items by exact,
                            // case-sensitive voucher code.
                            ConfigRummy.getInstance().rummyCallbacks.showConfirmDialog(missionsData.voucherCode, PlayerRepository.getCurrentPlayerType().toString(), MissionClaimCallback(holder, this, position))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Other statuses open the applicable games through the listener. With no
                        // applicableGames, nothing happens.
                        missionsData.applicableGames?.let { listener.onShowCommunication(it, missionsData) }
                    }
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }
            // A stored activation result is shown once and then cleared. An error shows its text
            // with the error tick. Status "100" calls onViewAllClicked. A missionUserID equal to
            // this item's shows the generic voucher error. Any other result hides the loader.
            if (missionsData.activeMissionModel != null) {
                if (missionsData.activeMissionModel!!.error != null) {
                    holder.binding.clBodyLoadaer.visibility = VISIBLE
                    holder.binding.ivErrorTick.visibility = VISIBLE
                    holder.binding.tvLoaderText.setText(missionsData.activeMissionModel!!.error)
                    holder.binding.btMissions.isClickable = false
                    missionsData.activeMissionModel = null
                } else {
                    if (missionsData.activeMissionModel!!.status.equals("100")) {
                        missionsData.activeMissionModel = null
                        listener.onViewAllClicked()
                    } else if (missionsData.activeMissionModel!!.missionUserID.equals(missionsData.missionUserID, ignoreCase = true)) {
                        holder.binding.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.ivErrorTick.visibility = VISIBLE
                        holder.binding.tvLoaderText.setText(context.getResources().getText(R.string.rtm_voucher_error))
                        holder.binding.btMissions.isClickable = false
                        missionsData.activeMissionModel = null
                    } else {
                        holder.binding.clBodyLoadaer.visibility = GONE
                        missionsData.activeMissionModel = null
                    }
                }
            }
            // A claim error is shown only when the voucher code matches this item's, ignoring
            // case; with different codes the model stays. Statuses "111" and "121" show the
            // generic voucher error instead of the server text. A result without an error is
            // cleared and the congrats animation plays, calling onViewAllClicked when it ends.
            if (missionsData.claimGvModel != null) {
                if (missionsData.claimGvModel!!.error != null) {
                    if (missionsData.claimGvModel!!.voucherCode.equals(missionsData.voucherCode, ignoreCase = true)) {
                        holder.binding.ivErrorTick.visibility = VISIBLE
                        val claimStatus = missionsData.claimGvModel!!.status
                        if (claimStatus != null && (claimStatus.equals("111") || claimStatus.equals("121"))) {
                            holder.binding.tvLoaderText.setText(context.getResources().getText(R.string.rtm_voucher_error))
                        } else {
                            holder.binding.tvLoaderText.setText(missionsData.claimGvModel!!.error)
                        }
                        holder.binding.btMissions.isClickable = false
                        holder.binding.btMissions.isEnabled = false
                        missionsData.claimGvModel = null
                    }
                } else {
                    missionsData.claimGvModel = null
                    holder.binding.clBodyLoadaer.visibility = GONE
                    val clConfetti: ConstraintLayout = holder.binding.clAnimHolder
                    val lottieCongrats: LottieAnimationView = holder.binding.missionCongratsLottie
                    playCongratsAnimation(clConfetti, lottieCongrats, listener)
                }
            }
            // This follows the same flow as btMissionsPlay but uses the simple callbacks, which do
            // not touch the holder. It sends no event for claims, starts no loader animation and
            // does nothing for other statuses.
            holder.binding.btMissions.setOnClickListener {
                if (missionsData.status.equals("expired", ignoreCase = true)) {
                    return@setOnClickListener
                }
                missionsData.activeMissionModel = null
                missionsData.claimGvModel = null
                if (missionsData.missionStatus.equals("StartMission", ignoreCase = true)) {
                    try {
                        val properties = CTEncoder.getInstance().buildMissionEventProperties("Communication_Center", missionsData, LobbyUtils.getInstance().getTimestampId(""), listOf(EventType.CLEVERTAP))
                        EventUtils.sendEvents("Mission_c_start_click", properties)
                        holder.binding.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.ivErrorTick.visibility = GONE
                        holder.binding.tvLoaderText.setText("Please Wait")
                        holder.binding.btMissions.isClickable = false
                        holder.binding.btMissions.isEnabled = false
                        ConfigRummy.getInstance().rummyCallbacks.showOfferDialog(missionsData.missionId, missionsData.voucherCode, MissionActivationSimpleCallback(this, position))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (missionsData.missionStatus.equals("ClaimGV", ignoreCase = true)) {
                    try {
                        holder.binding.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.ivErrorTick.visibility = GONE
                        holder.binding.tvLoaderText.setText("Please Wait")
                        holder.binding.btMissions.isClickable = false
                        holder.binding.btMissions.isEnabled = false
                        ConfigRummy.getInstance().rummyCallbacks.showConfirmDialog(missionsData.voucherCode, PlayerRepository.getCurrentPlayerType().toString(), MissionClaimSimpleCallback(this, position))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindDummyItem() {}
    /**
     * Resets the start button and loader, then fills the card from the first bundle tag only.
     * Later tags are not shown.
     */
    fun bindBundleMissionItem(holder: CommunicationBundleMissionViewHolder, missionsData: CommunicationCenterModel, position: Int) {
        try {
            holder.binding.tvBMissionHeader.text = if (missionsData.missionName != null) missionsData.missionName else ""
            val bundleListSafe = missionsData.bundleTags
            val bMissionStartTime = missionsData.createdAt ?: ""
            holder.binding.btStartBMission.isClickable = true
            holder.binding.btStartBMission.isEnabled = true
            holder.binding.loader.clBodyLoadaer.visibility = GONE
            // The prefix here is "* " with a space. The label is hidden when expiryText is null or
            // empty.
            holder.binding.tvBMissionExpiryText.text = "* " + if (missionsData.expiryText != null) missionsData.expiryText else ""
            // When expiryText is null or empty the label is hidden.
            if (missionsData.expiryText != null && missionsData.expiryText!!.length > 0) {
                holder.binding.tvBMissionExpiryText.visibility = VISIBLE
            } else {
                holder.binding.tvBMissionExpiryText.visibility = GONE
            }
            // A loader animation left running by an earlier bind of this recycled holder is
            // stopped.
            if (holder.binding.loader.loaderLottie.isAnimating()) holder.binding.loader.loaderLottie.cancelAnimation()
            val dailyMission = if (bundleListSafe != null) bundleListSafe.firstOrNull() else null
            if (dailyMission != null) {
                holder.binding.tvDayTag.text = if (dailyMission.tagName != null) dailyMission.tagName else ""
                holder.binding.tvTimer.text = if (dailyMission.timeLeft != null) dailyMission.timeLeft else ""
                val missions = dailyMission.missionData ?: ArrayList<MissionDataModel>()
                // The child adapter is created and attached in a post, after the current layout
                // pass, and a new one is made on each bind. A card with no tags detaches the old
                // adapter the same way, so recycled holders show no leftover missions.
                holder.binding.bundleMissionList.post(Runnable {
                    val adapter = BundleMissionsListAdapter(context, missions, listener, dailyMission, bMissionStartTime, missionsData.bundleMissionType ?: "")
                    holder.binding.bundleMissionList.isScrollContainer = false
                    holder.binding.bundleMissionList.adapter = adapter
                })
            } else {
                holder.binding.tvDayTag.text = ""
                holder.binding.tvTimer.text = ""
                holder.binding.bundleMissionList.post(Runnable {
                    holder.binding.bundleMissionList.adapter = null
                })
            }
            // Only the exact string "N" (case-sensitive) shows the opt-in flow; for example, prize
            // "500" gives "Win 500". Any other value, including "n", shows progress, timer and
            // timer icon.
            if (missionsData.bundleOptIN.equals("N")) {
                holder.binding.startMissionFlow.visibility = VISIBLE
                holder.binding.missionProgressGroup.visibility = GONE
                holder.binding.tvTimer.visibility = GONE
                holder.binding.ivMissionTimer.visibility = GONE
                holder.binding.missionPrize.tvBmissionPrize.text = "Win " + (if (missionsData.prize != null) missionsData.prize else "")
                holder.binding.tvBmissionTxt1.text = "Start mission to unlock rewards"
                holder.binding.tvBmissionTxt1.visibility = VISIBLE
                TypefaceManager.applyTypefaceToViews(holder.binding.tvBmissionTxt1, 2)
            } else {
                holder.binding.startMissionFlow.visibility = GONE
                holder.binding.missionProgressGroup.visibility = VISIBLE
                holder.binding.tvTimer.visibility = VISIBLE
                holder.binding.ivMissionTimer.visibility = VISIBLE
            }
            // An expired bundleMissionStatus (any case) disables the start button and shows
            // "Expired" in the timer slot. It runs after the opt-in branch, so it overrides that
            // branch's timer visibility.
            if ((if (missionsData.bundleMissionStatus != null) missionsData.bundleMissionStatus else "").equals("expired", ignoreCase = true)) {
                holder.binding.btStartBMission.isClickable = false
                holder.binding.btStartBMission.isEnabled = false
                holder.binding.loader.clBodyLoadaer.visibility = GONE
                holder.binding.tvTimer.text = "Expired"
                holder.binding.tvTimer.visibility = VISIBLE
                holder.binding.ivMissionTimer.visibility = GONE
            }
            try {
                val missionIconUrl = missionsData.missionIcon
                if (missionIconUrl != null && missionIconUrl.length > 0) {
                    holder.binding.ivBundleMissionIcon.load(missionIconUrl) {
                        placeholder(R.drawable.bundle_mission_icon)
                        error(R.drawable.bundle_mission_icon)
                    }
                } else {
                    holder.binding.ivBundleMissionIcon.setImageResource(R.drawable.bundle_mission_icon)
                }
            } catch (e: Exception) {
                RummyLogger.logException(e)
                holder.binding.ivBundleMissionIcon.setImageResource(R.drawable.bundle_mission_icon)
            }
            // Handled as in bindMissionItem, with two differences: missionUserID is compared with
            // missionId, and a match shows the server message rather than a fixed text. The model
            // is cleared after this bind.
            if (missionsData.activeMissionModel != null) {
                if (missionsData.activeMissionModel!!.error != null) {
                    holder.binding.loader.clBodyLoadaer.visibility = VISIBLE
                    holder.binding.loader.tvBmissionStartLoaderText.text = missionsData.activeMissionModel!!.error
                    holder.binding.loader.loaderLottie.visibility = GONE
                    holder.binding.btStartBMission.isClickable = false
                    missionsData.activeMissionModel = null
                } else {
                    if (missionsData.activeMissionModel!!.status.equals("100")) {
                        missionsData.activeMissionModel = null
                        listener.onViewAllClicked()
                    } else if (missionsData.activeMissionModel!!.missionUserID.equals(missionsData.missionId, ignoreCase = true)) {
                        holder.binding.loader.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.loader.tvBmissionStartLoaderText.text = missionsData.activeMissionModel!!.message
                        holder.binding.loader.loaderLottie.visibility = GONE
                        holder.binding.btStartBMission.isClickable = false
                        missionsData.activeMissionModel = null
                    } else {
                        holder.binding.loader.loaderLottie.visibility = GONE
                        missionsData.activeMissionModel = null
                        holder.binding.btStartBMission.isClickable = true
                        holder.binding.btStartBMission.isEnabled = true
                    }
                }
            }
            // Expiry is checked on status, not bundleMissionStatus. The button is disabled and the
            // loader started before showOfferDialog. BundleMissionActivationCallback then stops
            // the loader and rebinds the matching rows.
            holder.binding.btStartBMission.setOnClickListener {
                try {
                    if (missionsData.status.equals("expired", ignoreCase = true)) {
                        return@setOnClickListener
                    }
                    CTEventSender.getInstance().sendEvent("Bundled_Mission_Start_Click", CTEncoder.getInstance().buildCommunicationCenterEvent(missionsData, "Communication Center", dailyMission))
                    holder.binding.btStartBMission.isClickable = false
                    holder.binding.btStartBMission.isEnabled = false
                    holder.binding.loader.clBodyLoadaer.visibility = VISIBLE
                    holder.binding.loader.loaderLottie.visibility = VISIBLE
                    holder.binding.loader.ivBmissionStartLoadingIcon.visibility = GONE
                    holder.binding.loader.tvBmissionStartLoaderText.text = "Please wait..."
                    holder.binding.loader.loaderLottie.playAnimation()
                    ConfigRummy.getInstance().rummyCallbacks.showOfferDialog(missionsData.missionId, missionsData.voucherCode, BundleMissionActivationCallback(holder, this, position))
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    /**
     * Shows a challenge group card with an activation shimmer, any pending activation result from
     * the listener, an expandable list of child challenges, and a button that either activates or
     * plays.
     */
    fun bindChallengeItem(holder: CommunicationChallengesViewHolder, challengesData: CommunicationCenterModel, position: Int) {
        try {
            // count is a local copy of activeAnimationCount, captured by the repeat listener below
            // and written back on each repeat, so a rebound holder resumes from the stored number.
            var count = challengesData.activeAnimationCount
            val mainTitle = if (challengesData.mainTitle != null) challengesData.mainTitle else ""
            val title = if (challengesData.title != null) challengesData.title else ""
            val subTitle = if (challengesData.subtitle != null) challengesData.subtitle else ""
            // The shimmer starts hidden. A repeat count of -1 loops it until the repeat listener
            // or a click stops it.
            holder.binding.challengeActivationLottie.visibility = GONE
            holder.binding.challengeActivationLottie.repeatCount = -1
            // Each header line is hidden when its text is empty; for example, a null subtitle
            // hides the entry line.
            holder.binding.tvChallengesHeader.visibility = if (mainTitle!!.length == 0) GONE else VISIBLE
            holder.binding.tvChallengesGameType.visibility = if (title!!.length == 0) GONE else VISIBLE
            holder.binding.tvChallengeEntry.visibility = if (subTitle!!.length == 0) GONE else VISIBLE
            holder.binding.tvChallengesHeader.text = mainTitle
            holder.binding.tvChallengeEntry.text = subTitle
            holder.binding.tvChallengesGameType.text = title
            // Coil gets missionIcon as it is, with the challenge icon used while loading and on
            // error.
            holder.binding.ivChallengesMissionIcon.load(challengesData.missionIcon) {
                placeholder(R.drawable.carnival_challenge_icon)
                error(R.drawable.carnival_challenge_icon)
            }
            val isAvailable = challengesData.isAvailable
            val uniqueCID = challengesData.challengeId ?: ""
            var heroChallengeItem = challengesData.isChallengeExpanded
            if (heroChallengeItem == null) {
                heroChallengeItem = false
            }
            // Available challenges get the activate button, and the shimmer plays unless it
            // already has. Unavailable ones are marked as played, so the shimmer never starts for
            // them, and get the play-now button.
            if (isAvailable) {
                holder.binding.btPlayChallenge.text = context.getResources().getString(R.string.activate_now_string)
                holder.binding.btPlayChallenge.setTextColor(Color.parseColor("#FFFFFF"))
                holder.binding.btPlayChallenge.setBackgroundResource(R.drawable.confirm_green_button_selector)
                if (!challengesData.isActiveShimmerPlayed) {
                    holder.binding.challengeActivationLottie.visibility = VISIBLE
                    holder.binding.challengeActivationLottie.playAnimation()
                }
            } else {
                challengesData.isActiveShimmerPlayed = true
                holder.binding.btPlayChallenge.text = context.getResources().getString(R.string.play_now_string)
                holder.binding.btPlayChallenge.setTextColor(Color.parseColor("#42BE40"))
                if (holder.binding.challengeActivationLottie.isAnimating()) {
                    holder.binding.challengeActivationLottie.cancelAnimation()
                }
                holder.binding.challengeActivationLottie.visibility = GONE
                holder.binding.btPlayChallenge.setBackgroundResource(R.drawable.challenge_playnow_border_bg)
            }
            // Old listeners are removed first, so a recycled holder does not count repeats for the
            // item it showed before.
            holder.binding.challengeActivationLottie.removeAllAnimatorListeners()
            holder.binding.challengeActivationLottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                    count++
                    challengesData.activeAnimationCount = count
                    // The shimmer stops at 3 repeats counted across binds; for example, with 1
                    // already stored, two more repeats reach 3. The local count then returns to 0
                    // while the model keeps 3.
                    if (count >= 3) {
                        holder.binding.challengeActivationLottie.cancelAnimation()
                        holder.binding.challengeActivationLottie.visibility = GONE
                        challengesData.isActiveShimmerPlayed = true
                        count = 0
                    }
                }
            })
            // The listener keeps a single activation result; only the available row of the activated
            // challenge (its id before '@') shows it.
            val pChallengesActivation: ChallengeActivationModel? = listener.getChallengeActivation()
            // Unavailable rows hide the loader and its icon. Only available rows are matched
            // against an activation result below.
            if (!isAvailable) {
                holder.binding.loader.clBodyLoadaer.visibility = GONE
                holder.binding.loader.loaderLottie.visibility = GONE
                holder.binding.loader.ivBmissionStartLoadingIcon.visibility = GONE
                if (holder.binding.loader.loaderLottie.isAnimating()) {
                    holder.binding.loader.loaderLottie.cancelAnimation()
                }
            }
            try {
                // Example: activation id "C7@abc" matches the row whose challengeId is "C7". An id
                // without '@' is compared whole.
                if (isAvailable && (pChallengesActivation != null) && challengesData.challengeId.equals(pChallengesActivation.challengeId?.split("@")?.get(0))) {
                    // Any status code other than "200" counts as a failure. The failure message
                    // stays for 2 seconds, the success message for 1 second.
                    if (!pChallengesActivation.statusCode.equals("200", ignoreCase = true)) {
                        if (holder.binding.loader.loaderLottie.isAnimating()) {
                            holder.binding.loader.loaderLottie.cancelAnimation()
                        }
                        holder.binding.loader.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.loader.loaderLottie.visibility = GONE
                        holder.binding.loader.ivBmissionStartLoadingIcon.visibility = VISIBLE
                        holder.binding.loader.ivBmissionStartLoadingIcon.setBackgroundResource(R.drawable.cc_activated_fail)
                        holder.binding.loader.tvBmissionStartLoaderText.text = "Please try again later"
                        // Handler posts are never cancelled; they hide the loader only if the
                        // holder still shows this item at the same position.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (holder.adapterPosition == position && commCenterDataList?.getOrNull(position)?.challengeId == challengesData.challengeId) {
                                holder.binding.loader.clBodyLoadaer.visibility = GONE
                                holder.binding.loader.loaderLottie.visibility = GONE
                                holder.binding.loader.ivBmissionStartLoadingIcon.visibility = GONE
                            }
                        }, 2000)
                    } else {
                        if (holder.binding.loader.loaderLottie.isAnimating()) {
                            holder.binding.loader.loaderLottie.cancelAnimation()
                        }
                        holder.binding.loader.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.loader.loaderLottie.visibility = GONE
                        holder.binding.loader.ivBmissionStartLoadingIcon.setBackgroundResource(R.drawable.cc_activated_success)
                        holder.binding.loader.ivBmissionStartLoadingIcon.visibility = VISIBLE
                        holder.binding.loader.tvBmissionStartLoaderText.text = "Activated Successfully!"
                        // On success, onViewAllClicked is called at once, before the message is
                        // hidden.
                        listener.onViewAllClicked()
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (holder.adapterPosition == position && commCenterDataList?.getOrNull(position)?.challengeId == challengesData.challengeId) {
                                holder.binding.loader.clBodyLoadaer.visibility = GONE
                                holder.binding.loader.loaderLottie.visibility = GONE
                                holder.binding.loader.ivBmissionStartLoadingIcon.visibility = GONE
                            }
                        }, 1000)
                    }
                    // onClose is called once for either result.
                    listener.onClose()
                }
            } catch (e: Exception) {
                RummyLogger.logException(e)
            }
            // isChallengeExpanded decides whether the children are shown, and null counts as
            // collapsed.
            if (!heroChallengeItem) {
                holder.binding.vertLine.visibility = VISIBLE
                holder.binding.challengesHolder.visibility = GONE
                holder.binding.tvCarnivalViewDetails.text = "View Details"
                holder.binding.ivViewdetailsIndicator.setImageResource(R.drawable.carnival_downarrow)
            } else {
                holder.binding.vertLine.visibility = INVISIBLE
                holder.binding.challengesHolder.visibility = VISIBLE
                holder.binding.tvCarnivalViewDetails.text = "View Less"
                holder.binding.ivViewdetailsIndicator.setImageResource(R.drawable.carnival_uparrow)
            }
            val challengeTimer = challengesData.startsOn
            // A non-empty startsOn replaces the play button with a timer showing that text.
            if (challengeTimer == null || challengeTimer.length == 0) {
                holder.binding.btPlayChallenge.visibility = VISIBLE
                holder.binding.challengeTimerLayer.visibility = GONE
            } else {
                holder.binding.btPlayChallenge.visibility = GONE
                holder.binding.challengeTimerLayer.visibility = VISIBLE
                holder.binding.tvChallengeTimer.text = challengesData.startsOn
            }
            val challenges = challengesData.challenges ?: ArrayList<ChallengesModel>()
            // The child list gets a fresh adapter and layout manager in a post, with nested
            // scrolling off. With no children, the list is left untouched.
            if (challenges.size > 0) {
                holder.binding.challengesList.post(Runnable {
                    val adapter = CarnivalChallengesListAdapter(context, challenges)
                    holder.binding.challengesList.layoutManager = LinearLayoutManager(context)
                    holder.binding.challengesList.isNestedScrollingEnabled = false
                    holder.binding.challengesList.adapter = adapter
                })
            }
            // The button's current text selects the action. Activate sends an event, stops the
            // shimmer, calls onSegmentSelected with the id and segment ("default" when null), and
            // shows the loader. Its result comes back on a later bind through
            // getChallengeActivation.
            holder.binding.btPlayChallenge.setOnClickListener {
                try {
                    if (context.getResources().getString(R.string.activate_now_string).equals(holder.binding.btPlayChallenge.text.toString(), ignoreCase = true)) {
                        CTEventSender.getInstance().sendEvent("Bundled_Mission_Start_Click", CTEncoder.getInstance().buildChallengeClickEvent(challengesData, LobbyUtils.getInstance().getTimestampId(""), "Communication_Center"))
                        if (holder.binding.challengeActivationLottie.isAnimating()) {
                            holder.binding.challengeActivationLottie.cancelAnimation()
                            holder.binding.challengeActivationLottie.visibility = GONE
                            challengesData.isActiveShimmerPlayed = true
                        }
                        listener.onSegmentSelected(challengesData.challengeId ?: "", challengesData.segmentName ?: "default")
                        holder.binding.loader.clBodyLoadaer.visibility = VISIBLE
                        holder.binding.loader.loaderLottie.playAnimation()
                        holder.binding.loader.loaderLottie.visibility = VISIBLE
                        holder.binding.loader.ivBmissionStartLoadingIcon.visibility = GONE
                        holder.binding.loader.tvBmissionStartLoaderText.text = "Please wait..."
                    } else {
                        // For play now, beginner challenges call onDismiss. Others open their
                        // applicable games, and nothing happens when there are none.
                        CTEventSender.getInstance().sendEvent("Rummy_PlayNowClick", CTEncoder.getInstance().buildChallengeGameEvent(challengesData.challengeType, challengesData.challengeId, "Challenge", challengesData.entry.toString()))
                        if (challengesData.isBeginnerChallenge) {
                            listener.onDismiss()
                        } else {
                            challengesData.applicableGames?.let { listener.onShowCommunication(it, challengesData) }
                        }
                    }
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }
            // Only groups with children toggle. The expand state is flipped through
            // updateSelectedChallenge, then the listener gets this row's position.
            holder.binding.viewDetailsFlow.setOnClickListener {
                try {
                    if (challenges.size > 0) {
                        if (holder.binding.challengeActivationLottie.isAnimating()) {
                            holder.binding.challengeActivationLottie.cancelAnimation()
                            holder.binding.challengeActivationLottie.visibility = GONE
                            challengesData.isActiveShimmerPlayed = true
                        }
                        updateSelectedChallenge(challengesData.isChallengeExpanded ?: false, uniqueCID)
                        listener.onItemPositionSelected(position)
                    }
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    /**
     * Each model is copied, so the current list keeps its old flags for the diff; editing the
     * originals would make both sides equal and nothing would rebind. Expanding collapses every
     * row first, so at most one group is open. Collapsing touches only the matched row. Only the
     * first item with that challengeId changes. commCenterDataList must not be null.
     */
    fun updateSelectedChallenge(currentState: Boolean, cID: String) {
        val newList = ArrayList<CommunicationCenterModel>()
        for (model in commCenterDataList!!) {
            newList.add(model.copy())
        }
        if (!currentState) {
            for (model in newList) {
                model.isChallengeExpanded = false
            }
            val cModel = newList.firstOrNull { it.challengeId == cID }
            cModel?.isChallengeExpanded = true
        } else {
            val cModel = newList.firstOrNull { it: CommunicationCenterModel -> it.challengeId == cID }
            cModel?.isChallengeExpanded = false
        }
        setCommCenterList(newList)
    }

    /**
     * Replacing the list always goes through the diff.
     */
    fun setCommCenterList(gamePassPopUpList: ArrayList<CommunicationCenterModel>) {
        applyDiffUpdate(gamePassPopUpList)
    }

    /**
     * The diff runs before the clear because CommunicationDiffUtils reads this same list object as
     * the old list. The list instance is kept and refilled, so callbacks reading
     * commCenterDataList see the new items. Example: old rows with createdAt A and B, and new rows
     * B and C, give a removal of A, B kept or changed, and an insertion of C.
     */
    fun applyDiffUpdate(gamePassPopUpList: ArrayList<CommunicationCenterModel>) {
        try {
            if (commCenterDataList == null) commCenterDataList = ArrayList()
            val diffCallback: CommunicationDiffUtils = CommunicationDiffUtils(commCenterDataList!!, gamePassPopUpList)
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
            commCenterDataList!!.clear()
            commCenterDataList!!.addAll(gamePassPopUpList)
            result.dispatchUpdatesTo(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lets code outside the adapter rebind a single row by position.
     */
    fun notifyItemChangedAt(pos: Int) {
        notifyItemChanged(pos)
    }
}

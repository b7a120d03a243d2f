/*
 * Shows a player's referral summary: total earnings, signup, deposit and reward counts, and one
 * expandable card for each referred friend, with a timeline of that friend's bonus steps. onCreate
 * sets up the layout, builds the share message and calls refreshData, which asks the referral
 * presenter for data. showReferralData then renders the MyReferralResponseData it is given. It
 * fills the header and hands the referee list to populateReferees, which inflates one card per
 * referee and one row per bonus detail. Card taps go to onReferralCardClick, which expands one
 * card and collapses the rest, and may start one shared blink animator that swaps the card's
 * status text.
 */
package com.a23.games.refernearn

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.app.games.communication.CommunicationHandler
import com.app.games.databinding.MyReferralsBindingBase
import com.example.games.ColorResources
import com.example.games.DimenIds
import com.example.games.DrawableIds
import com.example.games.LayoutResources
import com.example.games.RawResources
import com.example.games.StringResources2
import com.example.games.ViewIds
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.ClickGuard
import com.a23.games.common.ConnectionListener
import com.a23.games.common.FontManager
import com.a23.games.common.SafeClickListener
import com.a23.games.preferences.PreferenceHelper
import com.a23.games.refernearn.dialogs.MyReferralInfoDialog
import com.a23.games.refernearn.model.RefereeData
import com.a23.games.refernearn.model.RefereeTransactionDetails
import com.a23.games.refernearn.refernearnPresenters.ReferNEarnPresenterImpl

/**
 * Also acts as a ConnectionListener, so connection callbacks such as onRetry can trigger a new
 * referral fetch.
 */
class A23ReferralActivity : FragmentActivity(), ConnectionListener {

    /**
     * Assigned by DataBindingUtil in onCreate; every other method reaches views through it, so
     * none of them may run before onCreate has set the content view.
     */
    lateinit var pfMyReferralsBinding: MyReferralsBindingBase
    /**
     * Set to this activity in onCreate and used as the Context when opening other screens and
     * dialogs.
     */
    var context: Context? = null
    /**
     * Built once in onCreate and passed as the second text argument to AppHelper.shareText by both
     * the share button and the remind buttons.
     */
    var shareMessage: String? = null
    /**
     * Holds the one blink animator currently running, if any; each new blink, and most card
     * collapses, cancel it first, so at most one card's status text blinks at a time.
     */
    var blinkAnimator: ObjectAnimator? = null
    /**
     * Comes from the "from" intent extra; onBackClick compares it with "MyReferrals" to decide
     * whether to open another screen before finishing.
     */
    var sourceScreen:String?=null


    /**
     * Starts a fetch only; nothing is drawn here. Rendering happens later, in showReferralData,
     * once a MyReferralResponseData arrives.
     */
    public fun refreshData() {
        // The saved session token is passed straight to the presenter; a missing or stale token is
        // left to the presenter to handle.
        val mToken = PreferenceHelper.getInstance().getToken()
        ReferNEarnPresenterImpl.getInstance().fetchMyReferrals(mToken)
    }

    override fun onNoInternet() {

    }

    /**
     * The whole setup runs inside one try block, so an exception at any step is printed and the
     * screen stays as far as it got.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {


            super.onCreate(savedInstanceState)
            // The string resource decides orientation: if its value equals "tablet"
            // (case-insensitive), the screen is locked to landscape, otherwise to portrait.
            requestedOrientation =
                if (resources.getString(StringResources2.isTablet).equals("tablet", true))
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Must run before any pfMyReferralsBinding access below, because it inflates the
            // layout and assigns the lateinit binding.
            pfMyReferralsBinding = DataBindingUtil.setContentView(
                this, LayoutResources.pf_my_referrals
            )
            // Registers this activity as both the shared activity and the current screen;
            // onDestroy clears both.
            AppDataContainer.getInstance().setActivity(this)
            AppDataContainer.getInstance().setCurrentScreen(this)
            // With no referrer data and a communication handler present, the activity calls
            // initRazorpayCheckout with itself and returns. None of the setup below runs then: no
            // listeners, no share message, no fetch.
            if (AppDataContainer.getInstance().getReferrerData() == null) {
                if (AppDataContainer.getInstance().getCommunicationHandler() != null) {
                    AppDataContainer.getInstance().getCommunicationHandler()
                        ?.initRazorpayCheckout(
                            this
                        );
                    return
                }
            }


            context = this
            // getStringExtra returns null when the extra is absent; onBackClick's case-insensitive
            // equals then yields false.
            sourceScreen = intent.getStringExtra("from")
            // Loading state: the spinner shows and the details card is hidden until
            // showReferralData swaps them.
            pfMyReferralsBinding.pfMyreferralProgressbar.visibility = View.VISIBLE
            pfMyReferralsBinding.referralDetailsRel.visibility = View.GONE


            // Uses the same tablet check as the orientation choice above.
            if (resources.getString(StringResources2.isTablet).equals("tablet", true)) {
                var mScreen = AppHelper.getInstance().getOrientedScreenSize(context, true)
                var mCardLayoutParam =
                    pfMyReferralsBinding.referralDetailsRel.getLayoutParams() as RelativeLayout.LayoutParams;
                // On tablets the details card is 60% of the oriented screen width; for a width of
                // 2000 px that gives (2000 * 0.6f).toInt() = 1200 px.
                mCardLayoutParam.width = (mScreen.x * 0.6f).toInt()
                pfMyReferralsBinding.referralDetailsRel.setLayoutParams(mCardLayoutParam)

            }

            // Falls back to an empty string when no referrer data exists, so the placeholder below
            // is replaced with nothing.
            val referrerCode: String? =
                if (AppDataContainer.getInstance().getReferrerData() != null) {
                    AppDataContainer.getInstance().getReferrerData().referralCode
                } else {
                    ""
                }
            // The template goes through updateFantasyMessage first; then every "<USERNAME>" in the
            // result is replaced, case-sensitively, with the referral code.
            this.shareMessage = AppHelper.getInstance()
                .updateFantasyMessage("Exclusive gift from your friend <USERNAME> at Funzone Arcade is here!")
                .replace(
                    "<USERNAME>",
                    referrerCode!!,
                    false
                )

            // The third argument picks a font style per view; headings and amounts use different
            // values than the labels below them.
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.myreferralsHeaderTitleTv, 3);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.myreferralsTotalEarningsAmountTv, 1);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.totalEarningsTv, 3);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsSignupAmountTv, 3);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsDepositsAmountTv, 3);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsRewardsAmountTv, 3);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsSignupTv, 1);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsDepositTv, 1);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsRewardsTv, 1);
            FontManager.getInstance().applyFont(this, pfMyReferralsBinding.referralsTvCount, 2);
            // Back is wired here, before the fetch, so the user can leave even if the data never
            // arrives.
            pfMyReferralsBinding.myreferralsArrowBackBtn.setOnClickListener { v -> onBackClick(this, v) }
            // Called last, after the layout and share message are ready, so the rendered data has
            // views to fill.
            refreshData();

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs from the back arrow. Only when the screen was opened from "MyReferrals" does it first
     * request another screen through CommunicationHandler. The activity finishes in both cases.
     */
    private fun onBackClick(mContext: A23ReferralActivity, v: View?) {
        // String?.equals with ignoreCase is false for a null receiver and a non-null argument, so
        // a missing "from" extra skips the redirect.
        if (mContext.sourceScreen.equals("MyReferrals", true)) {
            var nxt = HashMap<String, String>();
            nxt.put(
                "Location",
                "openR&E"
            );
            // The map's Location entry and the "fromReferral" tag tell the communication handler
            // which screen to open.
            CommunicationHandler.getInstance().openSelectedScreenOnAction(
                mContext.context,
                nxt,
                "fromReferral"
            )
        }
        // Finishes after the redirect request, so the target screen is asked for while this
        // activity still exists.
        mContext.finish()
    }


    /**
     * Lets the earnings area act as a second trigger for the info icon, so both taps run the same
     * handler.
     */
    private fun onProxyClick(
        mContext: A23ReferralActivity,
        v: View?
    ) {
        // performClick runs whatever listener the info icon has; showReferralData sets both
        // listeners, so before data arrives this tap does nothing.
        mContext.pfMyReferralsBinding.referralInfoIcon.performClick()
    }

    override fun onInternetRestored() {


    }

    /**
     * Retries the fetch only when no dialog is showing, so a retry from the connection layer does
     * not refresh the screen under an open dialog.
     */
    override fun onRetry() {
        if (AppDataContainer.getInstance()
                .getCurrentDialog() == null
        ) {
            refreshData();
        }
    }

    /**
     * Renders one referral response: it hides the spinner, logs a page view, starts the two
     * looping animations, shows either the referee list or the empty state, fills the totals and
     * wires every button. Each listener set here captures this response, so taps use the most
     * recent data that was rendered.
     */
    fun showReferralData(mReferralData: MyReferralResponseData) {
        try {
            pfMyReferralsBinding.pfMyreferralProgressbar.visibility = View.GONE

            // The page-view event carries the whole response; the two trailing nulls mean no
            // single referee and no bonus detail apply.
            CleverTapEvents.getInstance().sendReferralEvent(
                "RNE_My_Referrals_PageView", mReferralData, "referralPageView",
                null,

                null
            )
            // The transaction summary icon is only ever made visible here, never hidden, so it
            // stays visible once any response sets the flag.
            if (mReferralData.isShowTransactionSummary) {
                pfMyReferralsBinding.myreferralsTsIv.visibility = View.VISIBLE
            }
            // Both animations loop forever and start as soon as data is shown; the gift box is
            // tilted -35 degrees first.
            pfMyReferralsBinding.referralCoinIv.setAnimation(RawResources.referral_coin_anim)
            pfMyReferralsBinding.referralCoinIv.loop(true)
            pfMyReferralsBinding.referralCoinIv.playAnimation()

            pfMyReferralsBinding.referralGvAnim.rotation = -35f
            pfMyReferralsBinding.referralGvAnim.setAnimation(RawResources.gift_box_animation)
            pfMyReferralsBinding.referralGvAnim.loop(true)
            pfMyReferralsBinding.referralGvAnim.playAnimation()
            pfMyReferralsBinding.referralDetailsRel.visibility = View.VISIBLE
            // A null or empty referee list shows the empty-state block with server-supplied title
            // and message instead of the list.
            if (mReferralData.refereeList != null && mReferralData!!.refereeList!!.size > 0) {
                pfMyReferralsBinding.myrefrralLl.visibility = View.VISIBLE
                populateReferees(mReferralData.refereeList!!, mReferralData)
            } else {
                // The empty-state texts come from the response, not from resources.
                pfMyReferralsBinding.myreferralNodataLl.visibility = View.VISIBLE
                pfMyReferralsBinding.noReferralsTitleTv.text = mReferralData.noReferralsTitle
                pfMyReferralsBinding.noReferralsMsgTv.text = mReferralData.noReferralsMsg
            }
            pfMyReferralsBinding.totalEarningsTv.text =
                "\u20B9" + mReferralData.totalEarnings.toString().toDouble().toInt()
            AppHelper.getInstance()
                .setCompactAmountText(pfMyReferralsBinding.referralsSignupAmountTv, mReferralData.signupCount.toString())
            AppHelper.getInstance()
                .setCompactAmountText(pfMyReferralsBinding.referralsDepositsAmountTv, mReferralData.depositCount.toString())
            AppHelper.getInstance()
                .setCompactAmountText(pfMyReferralsBinding.referralsRewardsAmountTv, mReferralData.gamePlayRewardsCount.toString())
            // Shown as the server sends it, with no formatting.
            pfMyReferralsBinding.referralsTvCount.text = mReferralData.remainingReferralCount
            // The info icon's listener captures this response, so the dialog opened later shows
            // this response's bonus details.
            pfMyReferralsBinding.referralInfoIcon.setOnClickListener { v ->
                onInfoClick(
                    mReferralData,
                    this,
                    v
                )
            }

            // Tapping the earnings area forwards to the info icon through onProxyClick.
            pfMyReferralsBinding.referralsEarningsRel.setOnClickListener { v ->
                onProxyClick(
                    this,
                    v
                )
            }
            // Opens the transaction summary; the listener is set even when the icon stays hidden,
            // but a hidden view gets no taps.
            pfMyReferralsBinding.myreferralsTsIv.setOnClickListener { v ->
                onTransactionSummaryClick(
                    mReferralData,
                    this,
                    v
                )
            }
            // The main share button sends the server's referral message together with the share
            // message built in onCreate.
            pfMyReferralsBinding.myreferralReferralBtn.setOnClickListener { v ->
                onShareClick(
                    mReferralData,
                    this,
                    v
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    /**
     * Logs the redirect and asks CommunicationHandler to open the transaction summary. It
     * identifies the request with the "myreferral" tag and a referClickLocation of ReferralBonus.
     */
    private fun onTransactionSummaryClick(
        mReferralData: MyReferralResponseData,
        mContext: A23ReferralActivity,
        v: View?
    ) {
        CleverTapEvents.getInstance().sendReferralEvent(
            "RNE_TS_Redirect",
            mReferralData,
            "transactionSummaryClick",
            null,
            null
        )
        // Keys and values in this map are read by the communication handler; changing either
        // string changes which screen opens.
        var nxt = HashMap<String, String>();
        nxt.put(
            "Location",
            "openTransactionSummary"
        );
        nxt.put(
            "referClickLocation",
            "ReferralBonus"
        );
        CommunicationHandler.getInstance().openSelectedScreenOnAction(
            mContext.context,
            nxt,
            "myreferral"
        )
    }

    /**
     * Shares through the shared app context rather than this activity, pairing the server message
     * with the locally built share message.
     */
    private fun onShareClick(
        mReferralData: MyReferralResponseData,
        mContext: A23ReferralActivity,
        v: View?
    ) {
        AppHelper.getInstance()
            .shareText(
                AppDataContainer.getInstance().getContext(),
                mReferralData.sharedReferralMessage, mContext.shareMessage
            )
    }

    /**
     * Shows the referral info dialog for this response's bonus details, first dismissing any
     * earlier one so repeated taps leave at most one open.
     */
    private fun onInfoClick(
        mReferralData: MyReferralResponseData,
        mContext: A23ReferralActivity,
        v: View?
    ) {
        try {
            // The stored dialog is cast to MyReferralInfoDialog; if it were another type, the cast
            // would throw and the catch below would print it, and no new dialog would show.
            if (AppDataContainer.getInstance().getReferralInfoDialog() != null) {
                var mDialog = AppDataContainer.getInstance().getReferralInfoDialog() as MyReferralInfoDialog
                mDialog.dismissDialog();
            }
            // The event goes out before the dialog is shown, so it is logged even if showing
            // fails.
            CleverTapEvents.getInstance().sendReferralEvent("RNE_My_Referrals_Summary_Click",
                mReferralData,
                "infoIconClick",
                null,
                null)
            AppDataContainer.getInstance()
                .showDialog(
                    MyReferralInfoDialog(mContext.context, mReferralData.bonusDetails)
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates one card per referee into refereeListLL, in list order, and one timeline row per
     * bonus detail into that card's transaction container. Card index i equals the child index in
     * refereeListLL; onReferralCardClick relies on that match. An exception for any referee stops
     * the loop and leaves the cards built so far.
     */
    fun populateReferees(
        mReferralsList: List<RefereeData>,
        mReferralData: MyReferralResponseData
    ) {
        try {
            // Index-based so the click listener below can capture i and match it to the child
            // position later.
            for (i in mReferralsList.indices) {
                var inflater = getLayoutInflater();
                // Inflating with a null parent means the card's root layout params are not
                // applied; the parent layout params are set by hand further down.
                var layout =
                    inflater.inflate(LayoutResources.pf_referrals_list_layout, null) as View
                var childReferralParentRel =
                    layout.findViewById<RelativeLayout>(ViewIds.referral_parent_rel) as RelativeLayout;

                // Completed and both expired statuses share the expired background; every other
                // status gets the normal one. Status matching is case-insensitive.
                if ("completed".equals(mReferralsList.get(i).status, true) ||
                    "Expired_without_wager".equals(mReferralsList.get(i).status, true) ||
                    "Expired_without_conversion".equals(mReferralsList.get(i).status, true)
                ) {
                    childReferralParentRel.setBackgroundResource(DrawableIds.referrals_list_expired_bg_color)
                } else {
                    childReferralParentRel.setBackgroundResource(DrawableIds.referrals_list_bg_color);
                }

                var myreferral_parent_rel: RelativeLayout =
                    layout.findViewById<RelativeLayout>(ViewIds.myreferrals_parent_rel) as RelativeLayout;
                var referral_outer_layout: RelativeLayout =
                    layout.findViewById<RelativeLayout>(ViewIds.referral_outer_layout) as RelativeLayout;
                var referrals_username_tv: TextView =
                    layout.findViewById<TextView>(ViewIds.referrals_username_tv)!!
                var referrals_active_tv: TextView =
                    layout.findViewById<TextView>(ViewIds.referrals_active_tv)!!
                var referral_arrow_iv: ImageView =
                    layout.findViewById<ImageView>(ViewIds.referral_arrow_iv)!!
                var referral_amount_tv: TextView =
                    layout.findViewById<TextView>(ViewIds.referral_amount_tv) as TextView
                var referrals_inner_layout =
                    layout.findViewById<RelativeLayout>(ViewIds.referrals_inner_layout) as RelativeLayout;
                // Every card starts collapsed; onReferralCardClick toggles this inner layout.
                referrals_inner_layout.visibility = View.GONE;
                var transaction_ll = layout.findViewById<LinearLayout>(ViewIds.friend_transaction_inner_ll) as LinearLayout;
                var progress_bar_pb = layout.findViewById<ProgressBar>(ViewIds.progress_bar) as ProgressBar;
                var friend_gameplay_min_tv = layout.findViewById<TextView>(ViewIds.friend_gameplay_progress_min_tv) as TextView;
                var friend_gameplay_max_tv = layout.findViewById<TextView>(ViewIds.friend_gameplay_progress_max_tv) as TextView;

                // A null or empty bonus list leaves the transaction container empty, and the card
                // still shows its header.
                var bonusDetails: List<RefereeTransactionDetails>? = mReferralsList.get(i).bonusDetails
                if (bonusDetails != null && bonusDetails.size > 0) {
                    // One row per bonus detail, in list order, forming a vertical timeline that
                    // ends at the last entry.
                    for (j in bonusDetails.indices) {
                        // transaction ui inflate
                        var friend_transaction_ui = getLayoutInflater().inflate(
                            LayoutResources.pf_referral_list_inflate_layout,
                            null
                        );
                        var vector1 =
                            friend_transaction_ui.findViewById<ImageView>(ViewIds.vector1) as ImageView;
                        var vector8 = friend_transaction_ui.findViewById<View>(ViewIds.vector_8)!!
                        var friend_transaction_tv =
                            friend_transaction_ui.findViewById<TextView>(ViewIds.friend_transaction_tv) as TextView;
                        var friend_transaction_earnupto_tv =
                            friend_transaction_ui.findViewById<TextView>(ViewIds.friend_transaction_earnupto_tv) as TextView;
                        var friend_transaction_youearned_tv =
                            friend_transaction_ui.findViewById<TextView>(ViewIds.friend_transaction_youearned_tv) as TextView;
                        var friend_transaction_amount_tv =
                            friend_transaction_ui.findViewById<TextView>(ViewIds.friend_transaction_amount_tv) as TextView;
                        var transaction_addcash_btn =
                            friend_transaction_ui.findViewById<Button>(ViewIds.transaction_addcash_btn) as Button;
                        var transaction_addcash_btn_info_tv =
                            friend_transaction_ui.findViewById<TextView>(ViewIds.transaction_addcash_btn_info_tv) as TextView;

                        // The progress bar and its min/max labels belong to the referee card, not
                        // to the row. Each row's pass sets them again, so after the loop they show
                        // the last row's values.
                        progress_bar_pb.setBackgroundResource(DrawableIds.pf_referral_progressbar);
                        progress_bar_pb.setProgressDrawable(
                            getResources().getDrawable(DrawableIds.pf_refer_custom_bar_color)
                        );
                        progress_bar_pb.max = bonusDetails.get(j).maxGamePlayBonus.toDouble().toInt();
                        progress_bar_pb.setProgress(bonusDetails.get(j).bonusAmount.toDouble().toInt());


                        // With max 500, an amount of 20 is raised to 50, which is 10% of 500; an
                        // amount of 80 stays 80. A zero amount skips this step and keeps progress
                        // at 0.
                        if (bonusDetails.get(j).bonusAmount.toDouble().toInt() != 0) {
                            // show at least a tenth of the bar once some bonus is earned
                            progress_bar_pb.setProgress(
                                bonusDetails.get(j).bonusAmount.toDouble().toInt().coerceAtLeast(
                                    (bonusDetails.get(j).maxGamePlayBonus.toDouble()
                                        .toInt() * 0.1).toInt()
                                )
                            )
                        }
                        // progress bar visibility based on game play reward
                        if ("GAMEPLAY_BONUS".equals(
                                bonusDetails.get(j).bonusEvent,
                                true
                            )
                        ) {
                            // A gameplay bonus shows the bar and its labels only once something is
                            // earned; other bonus types never show them.
                            if (bonusDetails.get(j).bonusAmount.toDouble().toInt() == 0) {
                                progress_bar_pb.visibility = View.GONE
                                friend_gameplay_min_tv.visibility = View.GONE
                                friend_gameplay_max_tv.visibility = View.GONE
                            } else {
                                progress_bar_pb.visibility = View.VISIBLE
                                friend_gameplay_max_tv.visibility = View.VISIBLE
                                friend_gameplay_min_tv.visibility = View.VISIBLE
                            }
                        } else {
                            progress_bar_pb.visibility = View.GONE
                            friend_gameplay_max_tv.visibility = View.GONE
                            friend_gameplay_min_tv.visibility = View.GONE
                        }
                        // When the min and max gameplay bonus are equal and the referee is not at
                        // max ace level, the earn-upto text is shown. The isShowButton branch
                        // below sets its visibility again.
                        if (bonusDetails.get(j).minGamePlayBonus.toDouble()
                                .toInt() == bonusDetails.get(j).maxGamePlayBonus.toDouble()
                                .toInt() && !mReferralsList.get(i).isMaxAceLevel
                        ) {
                            friend_transaction_earnupto_tv.visibility = View.VISIBLE
                        }
                        // The labels show the raw bonus values after the rupee sign, without the
                        // integer truncation used for the bar.
                        friend_gameplay_min_tv.text =
                            "\u20B9" + bonusDetails.get(j).minGamePlayBonus.toString()
                        friend_gameplay_max_tv.text =
                            "\u20B9" + bonusDetails.get(j).maxGamePlayBonus.toString()

                        // Add cash btn click handling

                        var details = bonusDetails.get(j)
                        // Each row gets its own ClickGuard, passed to SafeClickListener, which
                        // then calls onSafeClick.
                        val mClickGuard: ClickGuard? =
                            ClickGuard.create()
                        transaction_addcash_btn.setOnClickListener(object :
                            SafeClickListener(
                                mClickGuard
                            ) {
                            override fun onSafeClick(v: View?) {

                                CleverTapEvents.getInstance().sendReferralEvent(
                                    "RNE_Remind_Click",
                                    mReferralData, "remindButtonClick",
                                    mReferralsList!!.get(i),
                                    details
                                );
                                // The reminder text depends on the row: gameplay bonuses use the
                                // gameplay reminder, every other event uses the add-cash reminder.
                                // Both come from the response.
                                var mMessageToDetail = ""
                                mMessageToDetail =
                                    if ("GAMEPLAY_BONUS".equals(
                                            bonusDetails.get(j).bonusEvent,
                                            true
                                        )
                                    ) {
                                        mReferralData.gamePlayreminderMsg;
                                    } else {


                                        mReferralData.addCashreminderMsg;
                                    }
                                AppHelper.getInstance().shareText(
                                    AppDataContainer.getInstance()
                                        .getContext(), mMessageToDetail, shareMessage
                                );
                            }

                        })
                        // isShowButton picks one of two layouts. With it, the row shows an action
                        // button with hint texts. Without it, the row shows the earned label and
                        // amount.
                        friend_transaction_tv.text = bonusDetails.get(j).headerMsg;
                        if (bonusDetails.get(j).isShowButton) {
                            transaction_addcash_btn.visibility = View.VISIBLE;
                            transaction_addcash_btn.text = bonusDetails.get(j).buttonMsg;
                            friend_transaction_earnupto_tv.text =
                                bonusDetails.get(j).headerHintMsg;
                            friend_transaction_earnupto_tv.visibility = View.VISIBLE;
                            transaction_addcash_btn_info_tv.text =
                                bonusDetails.get(j).rightSideHintMsg;
                            transaction_addcash_btn_info_tv.visibility = View.VISIBLE;
                            friend_transaction_youearned_tv.visibility = View.GONE;
                            friend_transaction_amount_tv.visibility = View.GONE;
                        } else {
                            transaction_addcash_btn.visibility = View.GONE;
                            transaction_addcash_btn_info_tv.visibility = View.GONE;
                            friend_transaction_youearned_tv.visibility = View.VISIBLE;
                            friend_transaction_amount_tv.visibility = View.VISIBLE;
                            friend_transaction_earnupto_tv.visibility = View.GONE;
                        }
                        // Earned text and amount are filled in both cases, but they stay visible
                        // only where a branch above or below leaves them visible.
                        friend_transaction_youearned_tv.text = bonusDetails.get(j).rightSideMsg;
                        friend_transaction_amount_tv.text =
                            "\u20B9" + bonusDetails.get(j).bonusAmount;
                        // icon logo visibility and text color
                        if (bonusDetails.get(j).isShowButton) {
                            // Text colour rules: a button row uses the friends colour. A gameplay
                            // row uses the friends colour at full opacity when earned, and refer_7
                            // at half opacity with the amount hidden when not. Any other row uses
                            // refer_7 at full opacity.
                            friend_transaction_tv.setTextColor(
                                ContextCompat.getColor(
                                    AppDataContainer.getInstance()
                                        .getContext(),
                                    ColorResources.friends_txt_color
                                )
                            )
                        } else if ("GAMEPLAY_BONUS".equals(
                                bonusDetails.get(j).bonusEvent,
                                true
                            )
                        ) {
                            // Positive earnings also make the earned label and amount visible
                            // again, overriding any earlier hide.
                            if (bonusDetails.get(j).bonusAmount.toDouble().toInt() > 0) {
                                friend_transaction_tv.alpha = (1.0f)
                                friend_transaction_tv.setTextColor(
                                    ContextCompat.getColor(
                                        AppDataContainer.getInstance()
                                            .getContext(),
                                        ColorResources.friends_txt_color
                                    )
                                )
                                friend_transaction_youearned_tv.setTextColor(
                                    ContextCompat.getColor(
                                        AppDataContainer.getInstance()
                                            .getContext(),
                                        ColorResources.friends_txt_color
                                    )
                                )
                                friend_transaction_youearned_tv.visibility = View.VISIBLE
                                friend_transaction_amount_tv.visibility = View.VISIBLE;
                            } else {
                                friend_transaction_tv.setTextColor(
                                    ContextCompat.getColor(
                                        AppDataContainer.getInstance()
                                            .getContext(), ColorResources.refer_7
                                    )
                                )
                                friend_transaction_tv.alpha = (0.5f)
                                friend_transaction_youearned_tv.visibility = View.GONE
                                friend_transaction_amount_tv.visibility = View.GONE;
                            }
                        } else {
                            friend_transaction_tv.alpha = (1.0f)
                            friend_transaction_tv.setTextColor(
                                ContextCompat.getColor(
                                    AppDataContainer.getInstance()
                                        .getContext(), ColorResources.refer_7
                                )
                            )
                            friend_transaction_youearned_tv.setTextColor(
                                ContextCompat.getColor(
                                    AppDataContainer.getInstance()
                                        .getContext(), ColorResources.refer_7
                                )
                            )
                        }
                        // A tick marks a finished step and switches both the step icon and the
                        // connector line to their active drawables.
                        vector1.visibility = View.VISIBLE
                        vector8.visibility = View.VISIBLE
                        if (bonusDetails.get(j).isShowTick) {
                            vector1.setImageResource(DrawableIds.myreferral_success_iv)
                            vector8.setBackgroundResource(DrawableIds.myreferralactiveline)
                        } else {
                            vector1.setImageResource(DrawableIds.myreferral_pending_iv)
                            vector8.setBackgroundResource(DrawableIds.myreferralinactiveline)
                        }
                        // For a referee who expired without converting, the first add-cash step is
                        // always dimmed and its earned amount hidden, whatever the colour rules
                        // above chose.
                        if ("Expired_without_conversion".equals(
                                mReferralsList.get(
                                    i
                                ).status, true
                            )
                            &&
                            "FIRST_ADDCASH_BONUS".equals(
                                bonusDetails.get(j).bonusEvent,
                                true
                            )
                        ) {
                            friend_transaction_tv.setTextColor(
                                ContextCompat.getColor(
                                    AppDataContainer.getInstance()
                                        .getContext(), ColorResources.refer_7
                                )
                            )
                            friend_transaction_tv.alpha = (0.5f)
                            friend_transaction_youearned_tv.visibility = View.GONE
                            friend_transaction_amount_tv.visibility = View.GONE;
                        }
                        // The connector line is hidden under the last row so the timeline ends at
                        // the final step.
                        if (j == bonusDetails.size - 1) {
                            vector8.visibility = View.GONE
                        } else {
                            vector8.visibility = View.VISIBLE
                        }
                        // Rows are appended inside the card's transaction container, which starts
                        // collapsed.
                        transaction_ll.addView(friend_transaction_ui)
                    }
                }
                // completed referral status ui
                var referral_status_rel: RelativeLayout =
                    layout.findViewById<RelativeLayout>(ViewIds.referral_status_rel)!!
                var referral_success_tv: ImageView =
                    layout.findViewById<ImageView>(ViewIds.referral_success_tv)!!
                var referral_status_tv: TextView =
                    layout.findViewById<TextView>(ViewIds.referral_status_tv)!!
                var total_earned_amount_tv: TextView =
                    layout.findViewById<TextView>(ViewIds.total_earned_amount_tv) as TextView
                // font manager
                FontManager.getInstance().applyFont(this, referrals_username_tv, 2);
                // Card fonts are applied per view, just as the header fonts are in onCreate.
                FontManager.getInstance().applyFont(this, total_earned_amount_tv, 1);
                FontManager.getInstance().applyFont(this, referral_amount_tv, 2);
                FontManager.getInstance().applyFont(this, referrals_active_tv, 1);
                FontManager.getInstance().applyFont(this, referral_status_tv, 2);
                // TextView runs its filters inside setText, so with this filter set before the
                // name is assigned, a name longer than 13 characters is cut to its first 13.
                referrals_username_tv.setFilters(arrayOf(InputFilter.LengthFilter(13)))
                // 90 degrees is the collapsed arrow position; onReferralCardClick turns it to 270
                // when a card expands.
                referral_arrow_iv.rotation = 90f;
                // A fresh WRAP_CONTENT param object with a 6sdp bottom margin replaces whatever
                // the inflated view had, spacing the cards apart.
                var margin = resources.getDimension(DimenIds._6sdp)
                var lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(0, 0, 0, margin.toInt())
                myreferral_parent_rel.layoutParams = lp;
                referrals_username_tv.text = mReferralsList.get(i).refereeName;
                referrals_active_tv.text = mReferralsList.get(i).expiryDays;
                referrals_active_tv.setTextColor(
                    ContextCompat.getColor(
                        AppDataContainer.getInstance()
                            .getContext(),
                        ColorResources.pf_menu_kyc_pending_tv_color
                    )
                )
                // Shows the referee's total as sent, after the rupee sign, without rounding.
                referral_amount_tv.text =
                    "\u20B9" + mReferralsList.get(i).totalEarningsFromReferee;
                // The same margin variable is reused for the 4sdp top margin on the username,
                // applied only to finished or expired cards.
                margin = resources.getDimension(DimenIds._4sdp)
                var l = referrals_username_tv.getLayoutParams()
                // A copy of the username's current params is edited, so the original object stays
                // unchanged until one of the status branches applies the copy.
                var layoutParams = RelativeLayout.LayoutParams(l as RelativeLayout.LayoutParams);
                layoutParams.topMargin = margin.toInt();
                // A completed card shows the server's status text in the success colour and hides
                // the expiry text.
                if ("completed".equals(mReferralsList.get(i).status, true)) {
                    referral_status_rel.visibility = View.VISIBLE;
                    referral_status_rel.setBackgroundResource(DrawableIds.referral_completed_bg)
                    referrals_active_tv.visibility = View.GONE;
                    referral_status_tv.text = mReferralsList.get(i).status;
                    referral_status_tv.setTextColor(
                        ContextCompat.getColor(
                            AppDataContainer.getInstance()
                                .getContext(), ColorResources.refer_success_tv
                        )
                    )
                    referrals_username_tv.setLayoutParams(layoutParams);
                } else if ("Expired_without_wager".equals(
                        mReferralsList.get(
                            i
                        ).status, true
                    ) ||
                    "Expired_without_conversion".equals(mReferralsList.get(i).status, true)
                ) {
                    // Both expired statuses show the same localized label, hide the expiry text
                    // and hide the success icon.
                    referral_status_rel.visibility = View.VISIBLE;
                    referral_status_rel.setBackgroundResource(DrawableIds.referral_expired_bg);
                    referrals_active_tv.visibility = View.GONE;
                    referral_status_tv.text = resources.getString(StringResources2.pf_expired)
                    referral_status_tv.setTextColor(
                        ContextCompat.getColor(
                            AppDataContainer.getInstance()
                                .getContext(),
                            ColorResources.refer_expired_text_color
                        )
                    )
                    referral_success_tv.visibility = View.GONE;
                    referrals_username_tv.setLayoutParams(layoutParams)

                }

                // The click captures this card's index i together with the full list, so each tap
                // knows which card was hit.
                var mContext = this;
                referral_outer_layout.setOnClickListener { v ->
                    onReferralCardClick(
                        mContext,
                        i,
                        mReferralData,
                        mReferralsList,
                        v
                    )
                }
                // Appending in loop order keeps child index equal to list index, which
                // onReferralCardClick depends on.
                pfMyReferralsBinding.refereeListLL.addView(layout);
            }

        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    /**
     * Walks every card in refereeListLL. The tapped card at index i is toggled, and every other
     * card is collapsed. Status decides what the expiry text shows and whether a blink starts.
     */
    private fun onReferralCardClick(
        mContext: A23ReferralActivity,
        i: Int,
        mReferralData: MyReferralResponseData,
        mReferralsList: List<RefereeData>,
        v: View?
    ) {
        try {
            // Child j is matched with list entry j, so this relies on populateReferees having
            // added the cards in list order with nothing else in the container.
            for (j in 0 until mContext.pfMyReferralsBinding.refereeListLL.childCount) {
                var referral_child_list_item = mContext.pfMyReferralsBinding.refereeListLL.getChildAt(j);
                // The tapped card logs a click event with its own referee entry before its UI
                // changes.
                if (i == j) {
                    CleverTapEvents.getInstance().sendReferralEvent(
                        "RNE_My_Referrals_Card_Click",
                        mReferralData, "cardClick",
                        mReferralData.refereeList.get(i),
                        null
                    );
                    var referral_arrow_iv =
                        referral_child_list_item.findViewById<ImageView>(ViewIds.referral_arrow_iv) as ImageView;
                    var referrals_inner_layout =
                        referral_child_list_item.findViewById<RelativeLayout>(ViewIds.referrals_inner_layout) as RelativeLayout;
                    var referrals_active_tv =
                        referral_child_list_item.findViewById<TextView>(ViewIds.referrals_active_tv) as TextView;
                    // For an expired-without-conversion card, the tap stops any blink and toggles
                    // the inner layout. The expiry text keeps its colour at full opacity.
                    if ("Expired_without_conversion".equals(
                            mReferralsList.get(j).status,
                            true
                        )
                    ) {
                        AppHelper.getInstance()
                            .logMessage("checkfor value of position in if first block::" + i + "...value of j" + j)
                        // Cancelling sets alpha back only if the animator does; the setAlpha(1.0f)
                        // below makes the text fully opaque either way.
                        if (blinkAnimator != null) {
                            blinkAnimator!!.cancel();
                        }
                        // Toggle rule: a collapsed card expands with the arrow at 270 degrees; an
                        // expanded one collapses with the arrow back at 90.
                        if (referrals_inner_layout.getVisibility() == View.GONE) {
                            referral_arrow_iv.setRotation(270f)
                            referrals_inner_layout.setVisibility(View.VISIBLE)
                        } else {
                            referral_arrow_iv.setRotation(90f)
                            referrals_inner_layout.setVisibility(View.GONE)
                        }
                        referrals_active_tv.setTextColor(
                            ContextCompat.getColor(
                                AppDataContainer.getInstance()
                                    .getContext(),
                                ColorResources.pf_menu_kyc_pending_tv_color
                            )
                        )
                        referrals_active_tv.setAlpha(1.0f)

                    } else if ("Expired_without_wager".equals(
                            mReferralsList.get(
                                j
                            ).status, true
                        )
                    ) {
                        if (blinkAnimator != null) {
                            blinkAnimator!!.cancel();
                        }
                        if (referrals_inner_layout.getVisibility() == View.GONE) {
                            referral_arrow_iv.setRotation(270f)
                            referrals_inner_layout.setVisibility(View.VISIBLE)
                        } else {
                            referral_arrow_iv.setRotation(90f)
                            referrals_inner_layout.setVisibility(View.GONE)
                        }
                        // Expired-without-wager cards hide the expiry text whenever they are
                        // tapped, in either direction.
                        referrals_active_tv.setVisibility(View.GONE)
                    } else {
                        // For active referees, expanding shows the last-active text in the active
                        // colour and starts the blink that swaps it with the expiry text on each
                        // repeat.
                        if (referrals_inner_layout.getVisibility() == View.GONE) {
                            AppHelper.getInstance()
                                .logMessage("checkfor value of position in else if first block::" + i + "...value of j" + j)
                            referral_arrow_iv.setRotation(270f)
                            referrals_inner_layout.setVisibility(View.VISIBLE)
                            referrals_active_tv.setTextColor(
                                ContextCompat.getColor(
                                    AppDataContainer.getInstance()
                                        .getContext(), ColorResources.refer_active_text_color
                                )
                            )
                            referrals_active_tv.setAlpha(1.0f)
                            referrals_active_tv.setText(mReferralsList.get(j).lastActive);
                            // startBlinkAnimation cancels any running blink first, so expanding
                            // this card stops the blink on any previous card.
                            startBlinkAnimation(
                                referrals_active_tv, mReferralsList
                                    .get(j).lastActive, mReferralsList.get(j)
                            )
                        } else {
                            AppHelper.getInstance()
                                .logMessage("checkfor value of position in else first block::" + i + "...value of j" + j)
                            // Collapsing an active card stops the blink, then restores the expiry
                            // text and its pending colour.
                            referral_arrow_iv.setRotation(90f)
                            if (referrals_inner_layout.getVisibility() == View.VISIBLE) {
                                if (blinkAnimator != null) {
                                    blinkAnimator!!.cancel();
                                }
                            }
                            referrals_inner_layout.setVisibility(View.GONE)
                            referrals_active_tv.setText(mReferralsList.get(j).expiryDays);
                            referrals_active_tv.setTextColor(
                            ContextCompat.getColor(
                                AppDataContainer.getInstance()
                                    .getContext(),
                                ColorResources.pf_menu_kyc_pending_tv_color
                            )
                        )
                            referrals_active_tv.setAlpha(1.0f)

                        }
                    }

                } else {
                    // Every card other than the tapped one is collapsed. Cards already collapsed
                    // are left alone unless their status forces the expiry text hidden.
                    var referral_arrow_iv =
                        referral_child_list_item.findViewById<ImageView>(ViewIds.referral_arrow_iv) as ImageView;
                    var referrals_inner_layout =
                        referral_child_list_item.findViewById<RelativeLayout>(ViewIds.referrals_inner_layout) as RelativeLayout;
                    var referrals_active_tv =
                        referral_child_list_item.findViewById<TextView>(ViewIds.referrals_active_tv) as TextView;
                    // Non-tapped expired-without-conversion cards hide their expiry text and
                    // collapse, without touching the blink.
                    if ("Expired_without_conversion".equals(
                            mReferralsList.get(j).status,
                            true
                        )
                    ) {
                        AppHelper.getInstance()
                            .logMessage("checkfor value of position in if second block::" + i + "...value of j" + j)
                        referral_arrow_iv.setRotation(90f)
                        referrals_active_tv.setVisibility(View.GONE)
                        referrals_inner_layout.setVisibility(View.GONE)
                    } else if ("Expired_without_wager".equals(
                            mReferralsList.get(
                                j
                            ).status, true
                        )
                    ) {
                        // A non-tapped expired-without-wager card also cancels the shared blink,
                        // whichever card it belongs to.
                        if (blinkAnimator != null) {
                            blinkAnimator!!.cancel();
                        }
                        referrals_inner_layout.setVisibility(View.GONE)
                        referrals_active_tv.setVisibility(View.GONE)
                    } else {
                        // Only an open active card is collapsed and given back its expiry text;
                        // the shared blink is not cancelled on this path.
                        if (referrals_inner_layout.getVisibility() == View.VISIBLE) {
                            AppHelper.getInstance()
                                .logMessage("checkfor value of position in else second block::" + i + "...value of j" + j)
                            referral_arrow_iv.setRotation(90f)
                            referrals_inner_layout.setVisibility(View.GONE)
                            referrals_active_tv.setText(mReferralsList.get(j).expiryDays);
                        }
                    }
                    // Every non-tapped card ends with the pending colour at full opacity, clearing
                    // any blink fade left on it.
                    referrals_active_tv.setTextColor(
                        ContextCompat.getColor(
                            AppDataContainer.getInstance()
                                .getContext(),
                            ColorResources.pf_menu_kyc_pending_tv_color
                        )
                    )
                    referrals_active_tv.setAlpha(1.0f)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts one endless fade on the given text view, alpha from 1.0 to 0.8 over 3000 ms, and
     * restarts from 1.0 each cycle. At each restart the text swaps between the referee's
     * last-active and expiry texts. activeText is not read.
     */
    fun startBlinkAnimation(
        referrals_active_tv: TextView,
        activeText: String?,
        refereeData: RefereeData
    ) {
        try {
            // Cancelling the previous animator first keeps the single-blink rule even when this is
            // called directly.
            if (blinkAnimator != null) {
                blinkAnimator!!.cancel();
            }
            // ofFloat animates the view's "alpha" property by name through the View setter.
            var animator: ObjectAnimator =
                ObjectAnimator.ofFloat(referrals_active_tv, "alpha", 1.0f, 0.8f);
            animator!!.setDuration(3000);
            animator!!.repeatCount = ObjectAnimator.INFINITE;
            animator!!.repeatMode = ObjectAnimator.RESTART;
            // Only onAnimationRepeat changes the UI; the start and end callbacks just log the
            // current text.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    AppHelper.getInstance()
                        .logDebug("refdev", "checkfor referrals_active_tv onAnimationStart:::" +
                                referrals_active_tv!!.getText()+"...."+referrals_active_tv!!.getText().toString().contains("active"));
                }

                override fun onAnimationEnd(p0: Animator) {
                    AppHelper.getInstance()
                        .logDebug("refdev", "checkfor referrals_active_tv onAnimationEnd:::" +
                                referrals_active_tv!!.getText()+"...."+referrals_active_tv.getText().toString().contains("active"));
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                // Called once per 3000 ms cycle; with the INFINITE repeat count this keeps going
                // until something cancels the animator.
                override fun onAnimationRepeat(p0: Animator) {
                    AppHelper.getInstance()
                        .logDebug("refdev", "checkfor referrals_active_tv onAnimationRepeat:::" +
                                referrals_active_tv!!.getText()+"...."+referrals_active_tv.getText().toString().contains("active"));
                    // alternate between last-active and expiry text on each repeat
                    if(referrals_active_tv.getText().toString().contains("active")){
                        // The check is whether the current text contains "active"
                        // (case-sensitive). If it does, the expiry text is shown, otherwise the
                        // last-active text. This only alternates if the last-active text contains
                        // "active" and the expiry text does not.
                        referrals_active_tv.setText(refereeData.expiryDays);
                    }else{
                        referrals_active_tv.setText(refereeData.lastActive);
                    }
                }

            })
            // Started before it is stored, so blinkAnimator points at the running animator from
            // this point on.
            animator!!.start()
            var mContext = this
            // blinkAnimator is assigned as soon as the animator starts, so a later card tap
            // cancels this one.
            storeBlinkAnimator(mContext, animator)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the field on the passed activity, which is this same instance here.
     */
    private fun storeBlinkAnimator(mContext: A23ReferralActivity, animator: ObjectAnimator) {
        mContext.blinkAnimator = animator
    }


    /**
     * Unregisters this screen from the shared container and stops any blink, so no animator keeps
     * touching views after destruction.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        try {
            // The current screen is cleared only while it is any A23ReferralActivity. The shared
            // activity reference below is cleared unconditionally.
            if (AppDataContainer.getInstance().getCurrentScreen() is A23ReferralActivity) {
                AppDataContainer.getInstance().setCurrentScreen(
                    null
                )
            }
            AppDataContainer.getInstance().setActivity(null)
            blinkAnimator?.cancel()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks this screen as current again when it returns to the foreground and reapplies the
     * immersive full-screen flags.
     */
    override fun onResume() {
        super.onResume()


        try {
            AppDataContainer.getInstance().setCurrentScreen(this)
            // These flags lay content out under the status and navigation bars and hide both bars.
            // Plain IMMERSIVE keeps them hidden until the user swipes.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reapplies full screen whenever focus comes back, for example after a dialog or the share
     * sheet closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {


        try {
            super.onWindowFocusChanged(hasFocus)

            if (hasFocus) {
                // Unlike onResume, this uses IMMERSIVE_STICKY, so after a swipe the bars show
                // briefly and then hide again on their own.
                getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

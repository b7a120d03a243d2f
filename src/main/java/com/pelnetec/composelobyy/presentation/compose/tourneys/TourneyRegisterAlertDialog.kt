/*
 * Builds and runs a modal tourney dialog whose content depends on dialogType (1 to 6). All wiring
 * happens in setUpViews, which init calls, so the dialog is fully built before show. setUpViews
 * inflates the layout, fills the ace-point text, arms an auto-close timer on the main looper, and
 * attaches the share, close and remind-me click handlers. Those handlers read both the
 * constructor's TourneyGameDefStatus and the tourneyHomeInfo held in the shared
 * ApplicationContainer. The timer, close and remind paths all end in dismiss, which clears that
 * home info, may return the lobby to its home fragment, and then tells the
 * TourneyRegisterAlertListener which dialogType closed.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lordetia.client.context.ApplicationContext
import com.airbnb.lottie.LottieAnimationView
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.lobby.dialog.LobbyAlertDialog
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.pojo.lobby.TourneyInfo
import com.pelnetec.lobby.uidialogs.ImmersiveDialog
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.utils.TourneyReminderUtils
import com.pelnetec.rummylobby.activity.RummyLobbyActivity
import com.pelnetec.startup.ConfigRummy
import java.text.SimpleDateFormat
import java.util.Locale
import android.view.Window
import android.view.WindowManager

/**
 * dialogType picks one branch of the when block in setUpViews. Any value outside 1..6 leaves the
 * layout with only the common setup applied. tourneyGameDefStatus may be null, and every use of it
 * is null-guarded except the remind handler's own local copy.
 */
class TourneyRegisterAlertDialog(context: Context, private val dialogType: Int,
                                 private val tourneyGameDefStatus: TourneyGameDefStatus?,
                                 private val tourneyRegisterAlertListener: TourneyRegisterAlertListener?
) : ImmersiveDialog(context) {

    /**
     * The app-wide container is shared with other screens. This dialog reads tourneyHomeInfo, the
     * client config timer and tourneyDetailsFrom from it, and it writes tourneyHomeInfo,
     * tourneyDetailsFrom and tourneyGameDefStatus back.
     */
    private val applicationContainer: ApplicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer

    /**
     * This is assigned inside setUpViews. Calling stopRegisterAnimation before that assignment
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var registerSuccessAnimation: LottieAnimationView

    init {
        setUpViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setUpViews() {

        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tourney_register_successful_popup)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Setting the attributes back is what applies the 0.7 dim to the background behind the
        // dialog.
        var windowLayoutParams = window?.attributes
        windowLayoutParams?.dimAmount = 0.7f
        window?.attributes = windowLayoutParams

        var wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.windowAnimations = R.style.DialogScaleAnimation

        // The back key and outside taps cannot close the dialog. Only the close icon, the remind
        // button or the auto-close timer dismiss it.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)

        // Each lookup is forced with !!, so every one of these ids must exist in the inflated
        // layout or construction fails with a NullPointerException.
        val register_success_tv: TextView = findViewById(R.id.register_success_tv)!!
        val btn_remind_me: Button = findViewById(R.id.btn_remind_me)!!
        registerSuccessAnimation = findViewById(R.id.register_success_animation_view)!!
        val tv_notification_msg: TextView = findViewById(R.id.tv_notification_msg)!!
        val close_iv: ImageView = findViewById(R.id.iv_closeDialog)!!
        val shareLayout: RelativeLayout = findViewById(R.id.shareLayout)!!
        val shareContentView: TextView = findViewById(R.id.shareContent)!!
        val shareImage: ImageView = findViewById(R.id.shareImage)!!
        val tourney_start_message: TextView = findViewById(R.id.tourney_start_message)!!
        val gv_layout: RelativeLayout = findViewById(R.id.gv_layout)!!
        val gv_textview: TextView = findViewById(R.id.gv_textview)!!
        val lnv_acepoints_info: RelativeLayout = findViewById(R.id.rl_acepoints_info)!!
        val tv_acepoints_data: TextView = findViewById(R.id.tv_acepoints_data)!!

        // For OEM apps the ace-point suffix becomes " BP" instead of " AP".
        val isOEM: Boolean = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM
        val handler = Handler(Looper.getMainLooper())

        shareContentView.text = StringManager.getInstance().getLobbyData().get(LobbyStrings.BRING_YOUR_FRIENDS_HERE_TEXT) as CharSequence?
        tv_notification_msg.text = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REGISTER_REMINDER_TEXT) as CharSequence?
        tv_notification_msg.visibility = View.GONE
        // These defaults apply to every dialogType. Afterwards the when block shows or hides views
        // per type.
        btn_remind_me.setBackgroundResource(R.drawable.generic_yes_button_selector)
        lnv_acepoints_info.visibility = View.GONE
        register_success_tv?.setText(R.string.registered_successfully)

        // Auto-dismiss after the configured number of seconds
        handler.postDelayed({
            dismiss()
        }, applicationContainer.clientConfigsModel.autoCloseTourneyRegisterTimer * 1000L)

        // This block runs only when acePoints is present and its int value is above zero. For
        // example, with 50 on a non-OEM app, <ACEPOINTS> becomes " 50 AP" and <AP&BP> becomes "
        // AP".
        tourneyGameDefStatus?.acePoints?.takeIf { it.toInt() > 0 }?.let { acePoints ->
            lnv_acepoints_info.visibility = View.VISIBLE

            register_success_tv?.setText(R.string.register_success_acepoints)

            val apBP: String = if (isOEM) " BP" else " AP"

            val acePointsText: String? = (StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_ACE_POINTS_REGISTER_MESSAGE) as String?)
                ?.replace("<ACEPOINTS>", " $acePoints$apBP", false)
                ?.replace("<AP&BP>", apBP, false)
            // The template is split into two parts, and each part gets its own size and style.
            val acepointsTextArr = acePointsText?.split("<SEPARATE>")?.toTypedArray()

            // The text is built as part0 + " \n " + part1. For example, "A<SEPARATE>B" becomes "A
            // \n B". The first span covers index 0 until part0 ends, so "A" is set at 13dp italic.
            // The second span starts one character past part0, at the newline, so "\n B" is set at
            // 11dp bold.
            val builder = SpannableStringBuilder()
            builder.append("${acepointsTextArr?.get(0)} \n ${acepointsTextArr?.get(1)}")
            val sizeSpan = AbsoluteSizeSpan(13, true)
            builder.setSpan(sizeSpan, 0, acepointsTextArr?.get(0)?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val styleSpan = StyleSpan(Typeface.ITALIC)
            builder.setSpan(styleSpan, 0, acepointsTextArr?.get(0)?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val sizeSpan1 = AbsoluteSizeSpan(11, true)
            builder.setSpan(sizeSpan1, ((acepointsTextArr?.get(0)?.length ?: 0) + 1), builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val styleSpan2 = StyleSpan(Typeface.BOLD)
            builder.setSpan(styleSpan2, ((acepointsTextArr?.get(0)?.length ?: 0) + 1), builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tv_acepoints_data?.text = builder
        }

        shareLayout?.setOnClickListener{
            // Defaults come from the constructor's status. If the home info is present and its
            // clickLocation is "homepage", those fields are overwritten.
            var deepLink = ConfigRummy.getInstance().rummyCallbacks.myTourneysUrl
            var tourneyDescription = ""
            var tourneyPrize = ""
            var tourneyID = ""

            // Sharing does nothing when there is neither a tourneyGameDefStatus nor home tourney
            // info.
            tourneyGameDefStatus?.let {
                tourneyDescription = it.tourneyDesc
                tourneyPrize = it.tourneyPrize
                tourneyID = it.tourneyName
            }
            if (tourneyGameDefStatus != null || applicationContainer.tourneyHomeInfo?.tourneyInfo != null) {

                // Tourneys opened from the home page take their details from the home info
                applicationContainer.tourneyHomeInfo?.let { homeInfo ->
                    if ("homepage".equals(homeInfo.clickLocation, true)) {
                        homeInfo.tourneyInfo?.let { tourneyInfo ->
                            tourneyDescription = tourneyInfo.tourneyDescription ?: ""
                            tourneyPrize = tourneyInfo.totalPrizeAmount ?: ""
                            tourneyID = tourneyInfo.tourneyID ?: ""
                        }
                    }
                }

                // The prize is formatted before the TBA check. A "TBA" prize passes through
                // formatPrize unchanged, so the exact comparison below still matches it.
                tourneyPrize = formatPrize(tourneyPrize)

                var shareContent: String = ((StringManager.getInstance().getLobbyData().get(LobbyStrings.JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT) as String?) ?: "")
                    .replace("<TOURNEY_NAME>", tourneyDescription, false)
                    .replace("<TOURNEY_PRIZE_MAX>", tourneyPrize, false)
                    .replace("<DEEP_LINK>", deepLink!!, false)

                // The TBA template has no prize placeholder, so only the name and the deep link
                // are filled in.
                if (tourneyPrize == "TBA") {
                    shareContent = ((StringManager.getInstance().getLobbyData().get(LobbyStrings.JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT_WITH_TBA) as String?) ?: "")
                        .replace("<TOURNEY_NAME>", tourneyDescription, false)
                        .replace("<DEEP_LINK>", deepLink, false)
                }

                // The text share and the analytics event both use the same resolved tourneyID and
                // description. The event is tagged with "Confirmation_Dialog".
                LobbyUtils.getInstance().shareText(context, shareLayout, shareContent)
                LobbyUtils.getInstance().sendTourneyShareEvent("Confirmation_Dialog", tourneyID, tourneyDescription)
            }
        }

        close_iv?.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            dismiss()
        }

        var params: RelativeLayout.LayoutParams
        // On tablets the dialog width comes from the y value of the screen size. For example,
        // y=800 falls in 791..819, so the width is 800/1.2 ≈ 666. For y=1200, the width is
        // 1200/1.5 = 800. The parent view is also centred horizontally.
        if (DisplayUtils.getInstance().isTablet()) {
            var screenSize: Int = DisplayUtils.getInstance().getScreenSize(context, true).y
            var width = if (screenSize in 791..819) {
                screenSize / 1.2f
            } else {
                screenSize / 1.5f
            }
            params = RelativeLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            findViewById<View>(R.id.parent_view)!!.layoutParams = params
        }

        // Every branch calls stopRegisterAnimation. A Sit&Go check with a null status compares
        // false, so a null status counts as not Sit&Go.
        when (dialogType) {
            1 -> { //reg success
                // The reminder text is shown for every tab type except Sit&Go, compared
                // case-insensitively.
                if (!tourneyGameDefStatus?.tourneyTabType.equals("Sit&Go", true)) {
                    tv_notification_msg?.visibility = View.VISIBLE
                }
                CustomFontUtils.getInstance().setCustomFont(context, tv_notification_msg, 3)
                stopRegisterAnimation()
                tourney_start_message?.visibility = View.GONE
                CustomFontUtils.getInstance().setCustomFont(context, register_success_tv, 3)
                btn_remind_me?.visibility = View.GONE
            }
            // This branch shows only the title, the ace-point info and the share row, with no
            // extra messages or buttons.
            2 -> {
                tv_notification_msg?.visibility = View.GONE
                stopRegisterAnimation()
                tourney_start_message?.visibility = View.GONE
                CustomFontUtils.getInstance().setCustomFont(context, register_success_tv, 3)
                btn_remind_me?.visibility =View.GONE
            }
            // When late registration is off, this branch shows the entry-fee-saved line, the start
            // time (for non-Sit&Go tourneys) and the remind button. The title is set bold at 12sp.
            3 -> {
                tv_notification_msg?.visibility = View.GONE
                CustomFontUtils.getInstance().setCustomFont(context, tourney_start_message, 3)
                stopRegisterAnimation()
                tourneyGameDefStatus?.let {
                    if (!it.isLateRegisterEnabled) {
                        gv_layout?.visibility = View.VISIBLE
                        // The status is converted to a game definition so that the shared helper
                        // can format the entry fee.
                        val entryFeeDisplay = TourneyLobbyUtils.getEntryFeeText(with(TourneyLobbyUtils) { it.toTourneyGameDef() }, true)
                        gv_textview?.text = "Congrats! You saved $entryFeeDisplay"
                    }
                }

                if (!tourneyGameDefStatus?.tourneyTabType.equals("Sit&Go", true)) {
                    tourney_start_message?.text =
                        ("Tournament starts at " + tourneyGameDefStatus?.tourneyStartDate?.let { formatStartDate(it) })
                    tourney_start_message?.visibility = View.VISIBLE
                    tourneyGameDefStatus?.let {
                        if (!it.isLateRegisterEnabled) {
                            btn_remind_me?.visibility = View.VISIBLE
                            CustomFontUtils.getInstance().setCustomFont(context, btn_remind_me, 3);
                        }
                    }
                }
                CustomFontUtils.getInstance().setCustomFont(context, register_success_tv, Typeface.BOLD)
                register_success_tv.textSize = 12f
                CustomFontUtils.getInstance().setCustomFont(context, gv_textview, Typeface.ITALIC)
            }
            // The remind button appears only for non-Sit&Go tourneys that have a status whose late
            // registration is off. Otherwise the title stands alone.
            4 -> {
                tv_notification_msg?.visibility = View.GONE
                stopRegisterAnimation()
                CustomFontUtils.getInstance().setCustomFont(context, register_success_tv, 3)
                if (!tourneyGameDefStatus?.tourneyTabType.equals("Sit&Go", true)) {
                    tourneyGameDefStatus?.let {
                        if (!it.isLateRegisterEnabled) {
                            btn_remind_me?.visibility = View.VISIBLE
                            CustomFontUtils.getInstance().setCustomFont(context, btn_remind_me, 3);
                        }
                    }
                }
                tourney_start_message?.visibility = View.GONE
            }
            // The title is replaced with a cancellation message, and the share row is hidden, so
            // nothing can be shared from this variant.
            5 -> {
                tv_notification_msg?.visibility = View.GONE
                stopRegisterAnimation()
                btn_remind_me?.visibility = View.GONE
                register_success_tv?.setText("Registration Cancelled")
                tourney_start_message?.visibility = View.GONE
                shareLayout?.visibility = View.GONE
                CustomFontUtils.getInstance().setCustomFont(context, register_success_tv, 3)
            }
            // All data for this branch comes from the container's tourneyHomeInfo, not from the
            // constructor's status.
            6 -> { //tourney home register success
                val tourneyHomeInfo = applicationContainer.tourneyHomeInfo
                tv_notification_msg?.visibility = View.GONE
                CustomFontUtils.getInstance().setCustomFont(context, tourney_start_message, 3)
                stopRegisterAnimation()

                gv_layout?.visibility = View.VISIBLE

                val tourneyInfo = tourneyHomeInfo?.tourneyInfo
                tourneyHomeInfo?.let {
                    gv_textview?.text = "Congrats! You saved ₹${it.entryAmount}"
                    tourneyInfo?.let { tourneyInfo ->
                        if (!tourneyInfo.tabType.equals("Sit&Go", true)) {
                            // A Sit&Go home tourney keeps the layout's default start message, but
                            // the view is still made visible below.
                            tourney_start_message?.text = "Tournament starts at ${tourneyInfo.startDate?.let { formatStartDate(it) }}"
                        }
                    }
                }

                tourney_start_message?.visibility = View.VISIBLE

                // The remind button stays hidden only when lateRegistrationStatus equals "LROpen",
                // ignoring case. A null status or a null tourneyInfo falls through to run and
                // shows the button.
                tourneyInfo?.lateRegistrationStatus.takeIf { it.equals("LROpen", true) }?.let {
                } ?: run {
                    btn_remind_me?.visibility = View.VISIBLE
                    CustomFontUtils.getInstance().setCustomFont(context, btn_remind_me, 3)
                }

                CustomFontUtils.getInstance().setCustomFont(context, register_success_tv, Typeface.BOLD)
                register_success_tv.textSize = 12f
                CustomFontUtils.getInstance().setCustomFont(context, gv_textview, Typeface.ITALIC)
            }
        }

        btn_remind_me?.setOnClickListener {
            // For dialogType 6 there is no constructor status, so a fresh TourneyGameDefStatus is
            // filled from the home info. A null tourneyInfo leaves it unfilled.
            if (dialogType == 6) {
                val tourneyInfo: TourneyInfo? = applicationContainer.tourneyHomeInfo?.tourneyInfo

                val tourneyGameDefStatus = TourneyGameDefStatus()
                tourneyInfo?.let {
                    tourneyGameDefStatus.tourneyStatus = "Registering"
                    tourneyGameDefStatus.tourneyName = it.tourneyID
                    tourneyGameDefStatus.tourneyDesc = it.description
                    tourneyGameDefStatus.tourneyStartDate = it.startDate
                }

                if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) {
                    if (!tourneyGameDefStatus.tourneyTabType.equals("Sit&Go", true)) {
                            TourneyReminderUtils.getInstance().addTourneyReminder(context, tourneyGameDefStatus, "HomePage")
                    }
                } else {
                    // Without calendar permission, the built status is stored in the shared
                    // container where other code can read it. Then an info dialog of type 9010 is
                    // shown.
                    applicationContainer.tourneyGameDefStatus = tourneyGameDefStatus
                    LobbyAlertDialog(
                        context, 9010,
                        StringManager.getInstance().lobbyData.get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT) as String?
                    ).show()
                }
                // The calendar analytics event is sent whether or not the permission was granted.
                LobbyUtils.getInstance().sendTourneyCalendarEvent(tourneyGameDefStatus, "Add_to_my_calendar", "regSuccess")
            } else {
                // Outside dialogType 6, the constructor's status is passed through as it is, even
                // when it is null.
                if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) {
                    if (!tourneyGameDefStatus?.tourneyTabType.equals("Sit&Go", true)) {
                        TourneyReminderUtils.getInstance().addTourneyReminder(context, tourneyGameDefStatus, "TourneyRegisterAlertDialog")
                    }
                } else {
                    LobbyAlertDialog(
                            context, 9010,
                            StringManager.getInstance().lobbyData.get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT) as String?
                    ).show()
                }
                LobbyUtils.getInstance().sendTourneyCalendarEvent(tourneyGameDefStatus, "Add_to_my_calendar", "regSuccess")
            }
            // The timer is cancelled before dismissing, so the dismiss and listener callback are
            // not triggered a second time.
            handler.removeCallbacksAndMessages(null)
            dismiss()
        }
    }
    /**
     * This hook from ImmersiveDialog does nothing in this dialog.
     */
    override fun onDialogClosed() {

    }

    /**
     * This hook from ImmersiveDialog also does nothing here.
     */
    override fun onFailure2() {

    }

    /**
     * The window closes first, then the shared home info is cleared. As a result, any later share
     * or remind lookup sees null.
     */
    override fun dismiss() {
        super.dismiss()
        try {
            applicationContainer.tourneyHomeInfo = null
            // When the details were opened from "homePage" (case-insensitive), the lobby activity
            // switches back to its home fragment. The marker is then reset so this happens only
            // once.
            if (!applicationContainer.tourneyDetailsFrom.equals("", true) && "homePage".equals(applicationContainer.tourneyDetailsFrom, true)) {
                if (context is RummyLobbyActivity) {
                    (context as RummyLobbyActivity).showHomeFragment(null)
                }
                applicationContainer.tourneyDetailsFrom = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When the try block throws, the listener is called here and the method returns, so
            // it fires once.
            tourneyRegisterAlertListener?.onDialogDismissed(dialogType)
            return
        }
        // On the normal path, the listener receives the dialogType after cleanup.
        tourneyRegisterAlertListener?.onDialogDismissed(dialogType)
    }

    /**
     * The input must match "yyyy-EEE-dd-MMM HH:mm" in English. The output gives the 12-hour time
     * with AM/PM, then "on", the day and the short month, so for example 18:30 becomes "6:30PM".
     * Input that does not parse is returned unchanged.
     */
    fun formatStartDate(inputDate: String): String {
        return try {
            val parser = SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm", Locale.ENGLISH);
            val formatter = SimpleDateFormat("h:mma 'on' d MMM", Locale.ENGLISH);
            val date = parser.parse(inputDate)
            date?.let {
                formatter.format(it).toString()
            } ?: inputDate
        } catch (e: Exception) {
            e.printStackTrace()
            inputDate
        }
    }

    /**
     * This lets callers that hold the dialog tell which variant it is showing.
     */
    fun getDialogType(): Int {
        return dialogType
    }

    /**
     * The prize is reformatted only when it parses as a number of at least 100000. "TBA" (any
     * case), non-numeric text that falls back to 0.0, and smaller amounts are returned as given.
     * For example, "50000" stays the same, while "250000" goes through LobbyUtils.formatAmount.
     */
    fun formatPrize(prize: String): String {
        var newTourneyPrize = prize

        try {
            var isTourneyMoolaPrize = false
            if (!prize.equals("TBA", true)) {
                val tempDouble: Double = prize.toDoubleOrNull() ?: 0.0

                if (tempDouble >= 100000) {
                    isTourneyMoolaPrize = true
                }
            }

            if (isTourneyMoolaPrize) {
                newTourneyPrize = LobbyUtils.getInstance().formatAmount(prize, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return newTourneyPrize
    }
    /**
     * This starts playback of the Lottie success animation. Every dialogType branch calls it.
     */
    fun stopRegisterAnimation() {
        registerSuccessAnimation.playAnimation()
    }
}

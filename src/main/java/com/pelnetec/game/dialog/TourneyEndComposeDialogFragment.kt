/*
 * Builds and shows a full-screen, non-cancellable end-of-tourney results dialog whose content is
 * drawn by a Compose function. When the view is created, the matching tourney table is tagged with
 * an end-won game-switch source. The prize flags, prize type, message strings and the up-to-three
 * prize image list are then derived from the TourneyEndModel, and the button label and a winnings
 * analytics event are derived from those results. The call order matters because each step reads
 * fields written by the one before it. Buttons dismiss the dialog and exit the matching table,
 * optionally routing to add-cash or offers, while share opens a system chooser and logs a share
 * event.
 */
package com.pelnetec.game.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.activity.GameActivity
import com.pelnetec.clevertap.TourneyShareEvent
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.composelobyy.presentation.compose.TEDialogs.showTourneyEndDialog
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.PlayerType
import com.pelnetec.game.domain.Table
import com.pelnetec.game.gameswitch.GameSwitchSource
import com.pelnetec.game.gameswitch.GameSwitchUtil
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.model.TourneyEndModel
import com.pelnetec.lobby.model.TourneyEndOfflineGiftModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.utils.TourneyEndMessageHandler
import com.pelnetec.lobby.utils.TourneyEndPrizesTypes
import com.pelnetec.lobby.utils.TourneyReminderUtils
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.constants.GameConstants.Redirection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Passes PopUps as the element type when a table is given and LobbyElement when it is null. All
 * derived state lives in the mutable fields below and is filled in by onCreateView.
 */
class TourneyEndComposeDialogFragment(
    context: Context,
    private val table: Table?,
    private val tourneyEndModel: TourneyEndModel
) : GameImmersiveDialogFragment(context, table, if (table != null) PopUpElementType.PopUps else PopUpElementType.LobbyElement) {

    /**
     * Timestamp of the last accepted share tap, used for the 500 ms debounce in onCreateView.
     */
    private var mLastClickTime: Long = 0
    private var applicationContainer: ApplicationContainer? = null
    /**
     * Winning amount with trailing ".0"/".00" removed, for example "250.00" becomes "250". Set in
     * populateWinnings before determinePrizeType reads it.
     */
    private var amount: String? = ""
    private var winningAmount = false //to check if he won some cash prize
    private var hasWonOfflineGift = false //to check if he won some offline gift
    private var hasTicket = false // to check existence of parent tourney id, name, date and time
    private var splitRanks = false //to check if offline gift is a Split Reward
    /**
     * Stays NONE until determinePrizeType runs through buildPrizeMessage or buildFreeRollMessage.
     * updateButtonText reads it.
     */
    private var prizeType = TourneyEndPrizesTypes.NONE
    private var strikeAutoRegFlag = false
    /**
     * Stays empty unless updateButtonText picks a label. callToActionButtonClick matches against
     * these same label strings.
     */
    private var buttonText = ""
    private var onHold = false
    private lateinit var dialog: Dialog
    private var winningsMsg = ""
    private var tourneyDesMsg = ""
    private var context: Context? = null
    /**
     * Prize images handed to the Compose dialog. populateWinnings clears and rebuilds it, and
     * keeps it at three entries or fewer, except for the single GV entry.
     */
    private val offlineGiftSplitPrizeInfo: ArrayList<TourneyEndOfflineGiftModel> = ArrayList<TourneyEndOfflineGiftModel>()

    /**
     * Full-screen transparent window with a 70% dim behind it. Touch-outside and back are both
     * disabled, so the dialog closes only through its own buttons.
     */
    private fun configureDialogWindow() {
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.setDimAmount(0.7f)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * Closes any stake or pool tourney dialog still showing this same tourney, so two dialogs for
     * one tourney never stack. The pool dialog keeps the tourney id in its tourneyName field,
     * which is why that field is compared with tourneyID.
     */
    override fun onFragmentShown() {
        if (applicationContainer?.stakeTourneyDialog != null) {
            val showingTourneyId = applicationContainer?.stakeTourneyDialog?.tourneyModel?.tourneyID
            if (showingTourneyId.equals(
                    tourneyEndModel.tourneyID,
                    ignoreCase = true
                )
            ) applicationContainer?.stakeTourneyDialog?.dismiss()
        }
        if (applicationContainer?.poolTourneyDialog != null) {
            val showingTourneyId =
                applicationContainer?.poolTourneyDialog?.tourneyGameDefStatus?.tourneyName
            if (showingTourneyId.equals(
                    tourneyEndModel.tourneyID,
                    ignoreCase = true
                )
            ) applicationContainer?.poolTourneyDialog?.dismiss()
        }
    }

    override fun onDisconnected() {}

    override fun onReconnected() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, because the dialog is built from it
        // afterwards.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        // DialogFragment calls onCreateDialog before onCreateView, so context is already set when
        // onCreateView checks it.
        context = getContext()
        configureDialogWindow()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Everything below depends on this order. populateWinnings sets amount, prizeType, onHold
        // and hasTicket. updateButtonText needs prizeType and onHold, and the analytics event
        // needs amount and hasTicket.
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        checkForEndWinningSwitch()
        populateWinnings()
        updateButtonText()
        sendWinningsPopupEvent()
        context?.let {
            val composeView = ComposeView(it)
            composeView.setContent {
                    // rank and tourneyName are force-unwrapped, so a model without them throws
                    // here.
                    showTourneyEndDialog(
                        rank = tourneyEndModel.rank!!,
                        winningsMsg = winningsMsg,
                        tourneyDesMsg = tourneyDesMsg,
                        offlineGiftPrizes = offlineGiftSplitPrizeInfo,
                        tourneyName = tourneyEndModel.tourneyName!!,
                        buttonText = buttonText,
                        onShareClick = {
                            if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
                                mLastClickTime = SystemClock.elapsedRealtime()
                                shareTourney()
                            }
                        },
                        onOkClick = {
                            this@TourneyEndComposeDialogFragment.dismiss()
                            redirectToTourneyTable(Redirection.None)
                        },onButtonClick = {
                            this@TourneyEndComposeDialogFragment.dismiss()
                            callToActionButtonClick(it)
                        }
                    )

            }
            return composeView
        }
        return null
    }


    /**
     * Exits only the first tourney table whose TourneyStartModel id matches this tourney, ignoring
     * case. Because forEach is inline, the return leaves this method, not just the lambda. When no
     * table matches, nothing happens.
     */
    fun redirectToTourneyTable(redirection: Redirection) {
        applicationContainer?.gameTablesMap?.values?.forEach { table ->
            if (table.isTourney()) {
                val status = table.gameDefStatus as TourneyStartModel
                if (status.tourneyID.equals(tourneyEndModel.tourneyID, ignoreCase = true)) {
                    val fragment = TableUtil.getInstance().getGameFragment(table)
                    fragment?.exitTable(table, redirection)
                    return
                }
            }
        }
    }

    /**
     * Always exits the matching table toward the lobby first. The text is then compared with the
     * same add-cash and go-to-offers strings that updateButtonText assigns, and any other text
     * only triggers the redirection.
     */
    fun callToActionButtonClick(text: String) {
        try {
            redirectToTourneyTable(Redirection.Lobby)
            if (text.equals(StringManager.getInstance().lobbyData[LobbyStrings.ADD_CASH] as String?, ignoreCase = true)) {
                ConfigRummy.getInstance().rummyCallbacks.openAddCash(context, 0, "tourney_end")
            }
            else if (text.equals(context?.getResources()?.getString(R.string.go_to_offers), ignoreCase = true)) {
                if (context is GameActivity) {
                    // (hideKeyboard is the host's offers screen opener.) Inside GameActivity, offers open after a 100 ms delay so that the
                    // redirection above can start first.
                    Handler().postDelayed({  ConfigRummy.getInstance().rummyCallbacks.hideKeyboard(context) },  100)
                } else {
                    ConfigRummy.getInstance().rummyCallbacks.hideKeyboard(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters. amount and splitRanks have to be set before the message builders run, because
     * determinePrizeType reads both and then sets winningAmount, hasWonOfflineGift, hasTicket and
     * onHold, which the rest of this method uses. Any exception aborts the remaining steps and
     * leaves the fields partly filled.
     */
    fun populateWinnings() {
        try {
            amount = removeDecimalZeros(tourneyEndModel.winningAmount)
            splitRanks = tourneyEndModel.hasOfflineGiftSplitPrize() //Split reward
            val freeRolls = tourneyEndModel.isRegularFreeRoll()
            tourneyDesMsg = if (freeRolls) buildFreeRollMessage() else buildPrizeMessage()

            val prizeInfo = tourneyEndModel.offlineGiftSplitPrizeInfo
            offlineGiftSplitPrizeInfo.clear()
            winningsMsg = ""
            // A gift voucher takes a separate path: one voucher image and one message, and it
            // skips the offline-gift, cash and ticket handling below.
            if (prizeType === TourneyEndPrizesTypes.GV) {
                val prizeModel =  TourneyEndOfflineGiftModel(null, null, R.drawable.trny_gift_voucher, false)
                offlineGiftSplitPrizeInfo.add(prizeModel)
                winningsMsg =
                    "Gift Voucher worth \u20B9<AmountWorth>".replace("<AmountWorth>", amount!!)
            }
            else {

                //Handle offline gift
                if (hasWonOfflineGift) {

                    // Split prizes: only the first three go into the image list, but every
                    // non-blank prize text is added to the message. For example, four prizes A, B,
                    // C, D give three images and "A + B + C + D + ".
                    if (splitRanks) {

                        //Show at most 3 split prizes, but list all of them in the message
                        val iterator = tourneyEndModel.offlineGiftSplitPrizeInfo.size
                        var i = 0
                        while (i < iterator) {
                            val prize: TourneyEndOfflineGiftModel = prizeInfo[i]
                            val prizeText = prize.text
                            if (i < 3) {
                                prize.isOfflineGift = true
                                offlineGiftSplitPrizeInfo.add(prize)
                            }
                            //Handle prize message text
                            if (prizeText != null && prizeText.isNotBlank() && prizeText.isNotEmpty()) {
                                // Each part ends with " + ". The trailing separator is trimmed off
                                // after all parts are joined.
                                winningsMsg =  winningsMsg + prizeText + " + "
                            }
                            i++
                        }
                    } else {

                        //No Split prize
                        val offlineGiftModel = TourneyEndOfflineGiftModel(
                            tourneyEndModel.offlineGiftText,
                            tourneyEndModel.getOfflineImageUrl()
                        )
                        offlineGiftModel.isOfflineGift = true
                        offlineGiftSplitPrizeInfo.add(offlineGiftModel)
                        winningsMsg =  winningsMsg + tourneyEndModel.offlineGiftText + " + "
                    }
                }

                //Case : Handle winning amount
                if (winningAmount) {
                    // The cash image is added only when fewer than three images exist, but the
                    // amount always goes into the message.
                    if (offlineGiftSplitPrizeInfo.size < 3) {
                        val offlineAmountGiftModel = TourneyEndOfflineGiftModel(
                            null,
                            null,
                            R.drawable.trny_cash_winning_image,
                            false
                        )
                        offlineGiftSplitPrizeInfo.add(offlineAmountGiftModel)
                    }
                    winningsMsg =  winningsMsg + "\u20B9" + amount + " + "
                }

                //Handle Entry Ticket Type tourneys
                if (hasTicket) {
                    if (offlineGiftSplitPrizeInfo.size < 3) {
                        val offlineTicketGiftModel = TourneyEndOfflineGiftModel(
                            null,
                            null,
                            R.drawable.trny_ticket_winnings,
                            false
                        )
                        offlineGiftSplitPrizeInfo.add(offlineTicketGiftModel)
                    }
                    // The ticket part is the last one and has no trailing " + ". For example, gift
                    // "Watch", amount 500 and a ticket give "Watch + ₹500 + Entry to <parent
                    // name>".
                    winningsMsg =  winningsMsg + "Entry to " + tourneyEndModel.parentTourneyName
                }
            }

            //Strip off spaces
            winningsMsg = winningsMsg.trim()

            //Strip off last '+' from winnings message
            if (winningsMsg.endsWith("+")) {
                winningsMsg = winningsMsg.substring(0, winningsMsg.length - 1)
                winningsMsg = winningsMsg.trim()
            }

            //Swap the first two prizes
            if (offlineGiftSplitPrizeInfo.size == 3 && hasWonOfflineGift) {
                val splitReward = offlineGiftSplitPrizeInfo[0]
                offlineGiftSplitPrizeInfo[0] = offlineGiftSplitPrizeInfo[1]
                offlineGiftSplitPrizeInfo[1] = splitReward
            }

            //No Tourney Entry Registration for Strike Reg Tourneys
            if (hasTicket && !tourneyEndModel.isStrikeRegAutoFlag) {
                val id = tourneyEndModel.parentTourneyID
                val date = tourneyEndModel.parentTourneyFullDate
                val time = tourneyEndModel.parentTourneyTime
                val name = tourneyEndModel.parentTourneyName
                registerParentTourney(id, date, time, name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a "Registering" status for the parent tourney and stores it on the application
     * container. A calendar reminder is added only when calendar permission is already granted.
     * Only a ParseException is caught here, so other failures reach populateWinnings' catch.
     */
    fun registerParentTourney(
        parentTourneyId: String,
        parentTourneyStartDate: String,
        parentTourneyStartTime: String,
        parentTourneyName: String
    ) {
        try {
            val tourneyGameDefStatus = TourneyGameDefStatus()
            // This status type keeps the tourney id in tourneyName and the display name in
            // tourneyDesc.
            tourneyGameDefStatus.tourneyName = parentTourneyId
            tourneyGameDefStatus.tourneyDesc = parentTourneyName
            tourneyGameDefStatus.tourneyStatus = "Registering"
            val tourneyDate = "$parentTourneyStartDate $parentTourneyStartTime"
            // Input looks like "05-Jan-24 18:30", parsed with Locale.US. The output uses
            // Locale.US and keeps a trailing space in the pattern.
            @SuppressLint("SimpleDateFormat") val formatter =
                SimpleDateFormat("dd-MMM-yy HH:mm", Locale.US)
            val date = formatter.parse(tourneyDate)
            // For example, "05-Jan-24 18:30" is formatted as "2024-Fri-05-Jan 18:30 ".
            tourneyGameDefStatus.tourneyStartDate =
                SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm ", Locale.US).format(date)
            applicationContainer?.tourneyGameDefStatus = tourneyGameDefStatus
            if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) TourneyReminderUtils.getInstance().addTourneyReminder(
                context,
                tourneyGameDefStatus,
                "TourneyEndWinningsDialog"
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same encoded payload under the same event name to two sinks: the event sender and
     * the host analytics callback. Without share content, both the id and the name are sent as
     * "NA".
     */
    fun sendShareEvent() {
        try {
            val event = TourneyShareEvent()
            event.location = "Tourney_End"
            val shareContentModel = tourneyEndModel.tourneyShareContentModel
            val tourneyId = if (shareContentModel != null) tourneyEndModel.tourneyID else "NA"
            val tourneyDesc =
                if (shareContentModel != null) shareContentModel.getTourneyDescription() else "NA"
            event.tourneyId = tourneyId
            event.tourneyName = tourneyDesc
            CTEventSender.getInstance().sendEvent(
                "Share_Tourney",
                CTEncoder.getInstance().buildTourneyShareEvent(event)
            )
            ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent(
                "Share_Tourney",
                CTEncoder.getInstance().buildTourneyShareEvent(event)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * amount is null or blank when nothing was parsed, so "0" is sent instead. The parent id is
     * sent only when a ticket was won, otherwise "NA".
     */
    fun sendWinningsPopupEvent() {
        try {
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_Tourney_WinningsPopupView",
                CTEncoder.getInstance().buildTourneyWinEvent(
                    tourneyEndModel.tourneyID,
                    if (amount != null && !amount!!.isBlank()) amount else "0",
                    tourneyEndModel.tourneyName,
                    if (hasTicket) tourneyEndModel.parentTourneyID else "NA"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The label stays empty for NONE, for ticket-only types and whenever no case matches. The
     * add-cash label is offered only on regular free rolls to non-premium players. Unlike the cash
     * types, OFFLINEGIFT ignores onHold.
     */
    fun updateButtonText() {
        val freeRolls = tourneyEndModel.isRegularFreeRoll()
        val isPlayerStandard = PlayerRepository.getCurrentPlayerType() !== PlayerType.PREMIUM
        when (prizeType) {
            TourneyEndPrizesTypes.NONE -> {}
            TourneyEndPrizesTypes.GV -> {
                if (!onHold) buttonText =context?.getResources()?.getString(R.string.go_to_offers) ?: ""
            }

            TourneyEndPrizesTypes.CASH, TourneyEndPrizesTypes.CASH_OFFLINEGIFT -> {
                if (freeRolls && isPlayerStandard && !onHold) {
                    buttonText = StringManager.getInstance().lobbyData[LobbyStrings.ADD_CASH] as String? ?: ""
                }
            }

            TourneyEndPrizesTypes.OFFLINEGIFT -> {
                if (freeRolls && isPlayerStandard) {
                    buttonText = StringManager.getInstance().lobbyData[LobbyStrings.ADD_CASH] as String? ?: ""
                }
            }

            else -> {}
        }
    }

    /**
     * Returns an empty message for NONE. Otherwise the text is delegated to
     * TourneyEndMessageHandler with the flags just set by determinePrizeType.
     */
    fun buildPrizeMessage(): String {
        prizeType = determinePrizeType()
        if (prizeType === TourneyEndPrizesTypes.NONE) return ""
        val handler = TourneyEndMessageHandler()
        return handler.buildPrizeMessage(
            onHold,
            strikeAutoRegFlag,
            prizeType,
            tourneyEndModel,
            amount ?: "0"
        )
    }

    /**
     * For free rolls, no message is built when the prize type is NONE or includes a ticket. Every
     * other type gets the same handler message as buildPrizeMessage.
     */
    fun buildFreeRollMessage(): String {
        prizeType = determinePrizeType()
        if (prizeType !== TourneyEndPrizesTypes.NONE && prizeType !== TourneyEndPrizesTypes.TICKET && prizeType !== TourneyEndPrizesTypes.OFFLINEGIFT_TICKET && prizeType !== TourneyEndPrizesTypes.CASH_TICKET && prizeType !== TourneyEndPrizesTypes.CASH_OFFLINEGIFT_TICKET) {
            val handler = TourneyEndMessageHandler()
            return handler.buildPrizeMessage(
                onHold,
                strikeAutoRegFlag,
                prizeType,
                tourneyEndModel,
                amount ?: "0"
            )
        }
        return ""
    }

    /**
     * Sets winningAmount, hasWonOfflineGift, hasTicket, strikeAutoRegFlag and onHold as side
     * effects, then maps the three prize flags to an enum entry by bit index. For the "GV" winning
     * type it returns at once, so those flags keep their earlier values.
     */
    fun determinePrizeType(): TourneyEndPrizesTypes {
        val prizeType = tourneyEndModel.getTourneyWinningType()
        if (prizeType != null && prizeType.equals("GV", ignoreCase = true)) {
            return TourneyEndPrizesTypes.GV
        }
        var won = false

        // For RC and ETP types, a non-zero amount counts as cash won
        if (prizeType != null && (prizeType.equals("RC", ignoreCase = true) || prizeType.equals(
                "ETP",
                ignoreCase = true
            )
                    )
        ) {
            // For example, amount "0" or "0.0" counts as not won. A non-numeric amount makes
            // toFloat throw, and the exception ends up in populateWinnings' catch.
            won =
                !(amount == null || amount!!.isBlank() || amount?.toFloat() == 0.0f)
        }
        winningAmount = won

        // Offline gift counts unless its text is null, blank or NA, or when the prize is split
        val offlineGiftText = tourneyEndModel.offlineGiftText
        // splitRanks counts as an offline gift even when offlineGiftText is "NA".
        hasWonOfflineGift =
            (!(offlineGiftText == null || offlineGiftText.isBlank()
                    || offlineGiftText.equals("NA", ignoreCase = true))) || splitRanks

        val id = tourneyEndModel.parentTourneyID
        val name = tourneyEndModel.parentTourneyName
        val date = tourneyEndModel.parentTourneyDate
        val time = tourneyEndModel.parentTourneyTime
        // A ticket counts only when the parent id, name, date and time are all non-blank.
        hasTicket =
            !(id == null || id.isBlank() || name == null || name.isBlank() || date == null || date.isBlank() || time == null || time.isBlank())

        // Cases check
        strikeAutoRegFlag = tourneyEndModel.isStrikeRegAutoFlag
        onHold = tourneyEndModel.isOnHold

        // Identification index
        // winningAmount - 4
        // hasWonOfflineGift - 2
        // hasTicket - 1
        var index = 0
        // For example, cash plus a ticket gives 4 | 1 = 5, which selects entries[5]. This relies
        // on the enum declaration order matching these bit values.
        index = (if (winningAmount) 4 else 0) or (if (hasWonOfflineGift) 2 else 0) or
                (if (hasTicket) 1 else 0)
        // Index 0, meaning no prize, or an index past the end of the enum falls back to
        // entries[0].
        return if (index <= 0 || index >= TourneyEndPrizesTypes.entries.size) TourneyEndPrizesTypes.entries[0]
        else TourneyEndPrizesTypes.entries[index]
    }

    /**
     * Returns silently when no share content exists. A prize of "TBA" is kept as is, and a numeric
     * prize of 100000 or more is replaced by LobbyUtils' formatted amount. The share event is sent
     * only after the chooser has been started.
     */
    fun shareTourney() {
        try {
            val webUrl = ConfigRummy.getInstance().rummyCallbacks.getMyTourneysUrl()
            val shareContentModel = tourneyEndModel.tourneyShareContentModel ?: return
            var prizeValue = shareContentModel.getTourneyPrize()
            if (!prizeValue.equals("TBA", ignoreCase = true)) {
                if (prizeValue!!.toDouble() >= 100000) prizeValue =
                    LobbyUtils.getInstance().formatAmount(shareContentModel.getTourneyPrize(), false)
            }
            val shareText = (StringManager.getInstance().lobbyData[LobbyStrings.TOURNEY_END_SHARE_TEXT] as String? ?: "")
                .replace("<TOURNEY_NAME>", shareContentModel.getTourneyDescription())
                .replace("<TOURNEY_PRIZE_MAX>", prizeValue!!)
                .replace("<DEEP_LINK>", webUrl!!)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            val shareIntentChooser = Intent.createChooser(shareIntent, "Share Using")
            context?.startActivity(shareIntentChooser)
            sendShareEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first tourney table whose id matches, ignoring case, and tags it with an end-won
     * game-switch source. A null tourneyID is compared as an empty string. A failed cast is
     * logged, and the loop then moves on to the next table.
     */
    fun checkForEndWinningSwitch() {
        applicationContainer?.gameTablesMap?.values?.forEach { table ->
            if (table.isTourney()) {
                try {
                    val status = table.gameDefStatus as TourneyStartModel
                    val showingTourneyId = status.tourneyID
                    val tourneyId  = if  (tourneyEndModel.tourneyID!=null) tourneyEndModel.tourneyID else ""
                    if (showingTourneyId.equals(tourneyId, ignoreCase = true)) {
                        GameSwitchUtil.setGameSwitchSource(table, GameSwitchSource.GSSEndWon())
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * "250.00" becomes "250" and "250.5" stays the same. For "250.", the split leaves one element,
     * so index 1 throws, and the exception is caught and the input returned unchanged.
     */
    fun removeDecimalZeros(cash: String): String {
        var mCashStr1 = cash
        try {
            if (cash.contains(".")) {
                val mCashStr = cash.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val last = mCashStr[1]
                if (last == "0" || last == "00") mCashStr1 =
                    cash.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mCashStr1
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The listener is attached after super.show, and onFragmentShown runs once the dialog is
        // on screen.
        setOnShowListener {
            onFragmentShown()
        }
    }

}

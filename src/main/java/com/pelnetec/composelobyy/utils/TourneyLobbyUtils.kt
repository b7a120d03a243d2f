/*
 * Formats tourney amounts, dates and labels for the lobby, decides each tourney's registration
 * state, and sends register or unregister requests. Amount text comes from string values: "0" or
 * "free" become "Free", and values of 100000 or more are handed to LobbyUtils. Smaller values get
 * US grouping with a "₹" prefix or a point suffix. getTourneyStatusLabel maps the raw status and
 * the player's registeredTourneys, read from the shared ApplicationContainer, to a UI label, and
 * several helpers test that label for "Late Reg.". Balance validation feeds the cash and point
 * error getters. The only mutable state is the remind-me flag, which lives as long as the process.
 */
package com.pelnetec.composelobyy.utils

import android.content.Context

import com.lordetia.client.context.ApplicationContext
import com.pelnetec.GVHelper
import com.pelnetec.GVModel
import com.pelnetec.apxorutils.ApxorEventMapEncoder
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyRegisterAlertDialog
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyRegisterAlertListener
import com.pelnetec.constants.LabelConstants
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.LobbyEncoder
import com.pelnetec.lobby.handlers.EntryTypesInfo
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.model.GetTourneyV2Model
import com.pelnetec.lobby.model.TourneyTabConfig
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.pojo.tourney.CalendarModel
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.FlavorUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.utils.TourneyReminderUtils
import com.pelnetec.lobby.validation.TourneyJoinValidations
import com.pelnetec.logging.RummyLogger
import com.pelnetec.startup.ConfigRummy

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TourneyLobbyUtils {
    /**
     * Defaults to true and is only read or written through getRemindMeChecked and
     * setRemindMeChecked. Nothing else in this object consults it.
     */
    private var isRemindMeChecked = true

    /**
     * Expects the day number as the first space-separated token, followed by a second token. For
     * example "22 abc" becomes "22nd abc". If the first token is not numeric or there is no second
     * token, the exception is caught and the input is returned unchanged.
     */
    fun addOrdinalSuffix(formattedDate: String): String {
        try {
            // dropLastWhile removes only trailing empty tokens. A leading or doubled space still
            // yields an empty token, so toInt fails and the input comes back as it was.
            val temp = formattedDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val dayOfMonth = temp[0].toInt()

            // 11, 12 and 13 take "th" even though their last digit is 1 to 3. So 12 becomes
            // "12th", while 22 becomes "22nd" and 3 becomes "3rd".
            val suffix = if (dayOfMonth in 11..13) {
                "th"
            } else {
                when (dayOfMonth % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }
            // Only the first two tokens are kept, so "3 x y" becomes "3rd x".
            return "${dayOfMonth}$suffix ${temp[1]}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedDate
    }

    /**
     * Returns true only for a non-null def with exactly two entry types whose label is not "Late
     * Reg.". The label is computed with isGVAvailable false. Any exception from the label lookup,
     * such as the container cast, gives false.
     */
    fun hasTwoEntriesNotLateReg(tourneyGameDef: TourneyGameDef?): Boolean {
        return try {
            tourneyGameDef != null && tourneyGameDef.entryTypes.size == 2 && !getTourneyStatusLabel(
                tourneyGameDef,
                false
            ).equals("Late Reg.", true)
        } catch (e: Exception) {
            RummyLogger.logException(e)
            false
        }
    }

    fun formatDateWithOrdinal(epochTime: Long): String {
        val date = Date(epochTime)
        // The doubled quote produces a literal apostrophe between the month abbreviation and the
        // two-digit year, and the day is not zero-padded. Locale.ENGLISH keeps month names fixed,
        // so the first token stays a plain number for addOrdinalSuffix. The device's default time
        // zone applies, and a new formatter is built on each call.
        val sdf = SimpleDateFormat("d MMM''yy", Locale.ENGLISH)
        return addOrdinalSuffix(sdf.format(date))
    }

    /**
     * A null receiver returns null. Most fields copy across one to one, with a few renames:
     * tourneyRegCount becomes tourneyCurrentRegCount, acePoints becomes currentAcePoints,
     * prizeStructureInfos becomes prizeStructure, and offlineTrnyUrl becomes offlineTourneyURl.
     * hasLessBalance() is evaluated once here, so the result is a snapshot. A null entryType
     * becomes an empty list, so later size checks need no null test.
     */
    fun TourneyGameDefStatus?.toTourneyGameDef(): TourneyGameDef? = this?.let {
        TourneyGameDef(
            tourneyName = it.tourneyName,
            tourneyEntry = it.tourneyEntry,
            tourneyPrize = it.tourneyPrize,
            tourneyStartDate = it.tourneyStartDate,
            tourneyDescNA = it.tourneyDescNA,
            tourneyStatus = it.tourneyStatus,
            tourneyCurrentRegCount = it.tourneyRegCount,
            tourneyMaxCount = it.tourneyMaxCount,
            tourneyAllowedLevels = it.tourneyAllowedLevels,
            tourneyTabType = it.tourneyTabType,
            tourneyDesc = it.tourneyDesc,
            tourneyType = it.tourneyType,
            tourneyQualifierType = it.tourneyQualifierType,
            giftVoucherEnabled = it.giftVoucherEnabled,
            announcedToRegDate = it.announcedToRegDate,
            isMobileTourney = it.isMobileTourney,
            tourneyWinners = it.tourneyWinners,
            pinnedTourneyStatus = it.pinnedTourneyStatus,
            viewType = it.viewType,
            isTourneyTurboEnabled = it.isTourneyTurboEnabled,
            lateRegisterEnabled = it.isLateRegisterEnabled,
            lateRegistrationEndTime = it.lateRegistrationEndTime,
            lateRegisterEntryAmount = it.lateRegisterEntryAmount,
            lateRegisterStartingStack = it.lateRegisterStartingStack,
            lateRegistrationLevel = it.lateRegistrationLevel,
            lateRegStartingTime = it.lateRegStartingTime,
            currentLevel = it.currentLevel,
            isReRegistrationEnabled = it.isReRegistrationEnabled,
            reRegistrationEntry = it.reRegistrationEntry,
            requiredAmount = it.requiredAmount,
            hasLessBalance = it.hasLessBalance(),
            lateEntry = it.lateEntry,
            aceLevelTag = it.aceLevelTag,
            prizeStructure = it.prizeStructureInfos,
            offlineGiftURL = it.offlineGiftURL,
            isOfflineTourney = it.isOfflineTourney,
            offlineTourneyURl = it.offlineTrnyUrl,
            entryTypes = it.entryType.orEmpty(),
            minPlayerCount = it.minPlayerCount,
            currentAcePoints = it.acePoints,
            tourneyRegisterValue = it.tourneyRegisterValue
        )
    }

    /**
     * Uses the tourney name as the event's tourneyID with "START_MODE". The event is inserted only
     * when calendar permission is already held; otherwise nothing happens and no permission is
     * requested. Exceptions are printed and swallowed.
     */
    fun scheduleReminder(
        tourneyName: String,
        context: Context,
    ) {
        try {
            val model = CalendarModel().apply {
                tourneyID = tourneyName
                eventMode = "START_MODE"
            }
            if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) TourneyReminderUtils.getInstance().insertCalendarEvent(context, TourneyReminderUtils.getInstance().calendarId, model, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun formatAmount(value: String, isCash: Boolean): String {
        return try {
            if (value.equals("0", ignoreCase = true) || value.equals("free", ignoreCase = true)) {
                "0"
            } else {
                val amount = value.toDouble()
                // At 100000 or more, LobbyUtils formats the value. Points always get " AP" here,
                // whatever the app type.
                if (amount >= 100000) {
                    // The elvis operator applies only to the cash call, turning a null result into
                    // "".
                    if (isCash) LobbyUtils.getInstance().formatAmount(value, true)
                        ?: "" else LobbyUtils.getInstance().formatAmount(value, false) + " AP"
                } else {
                    val suffix = if (ConfigRummy.getInstance().rummyModel.appType.isOEM) " BP" else " AP"
                    val formatter = NumberFormat.getNumberInstance(Locale.US)
                    val formattedValue = formatter.format(amount)
                    if (isCash) "₹$formattedValue" else "$formattedValue$suffix"
                }
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    /**
     * The second element tells callers whether registration may proceed. A point shortfall gives
     * (message, false). No shortfall, or an exception, gives (null, true).
     */
    fun getAcepointRegisterError(tourneyGameDef: TourneyGameDef?): Pair<String?, Boolean> {
        return try {
            val error = validateRegistrationBalance(tourneyGameDef).second
            if (error.isNotEmpty()) {
                Pair(error, false)
            } else {
                Pair(null, true)
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
            Pair(null, true)
        }
    }

    /**
     * A cash shortfall on an "Acepoint" tab tourney gives (null, false), which blocks registration
     * without a message. On other tabs a shortfall returns the chips error string. No shortfall or
     * an exception gives (null, true).
     */
    fun getCashRegisterError(tourneyGameDef: TourneyGameDef?): Pair<String?, Boolean> {
        return try {
            val error = validateRegistrationBalance(tourneyGameDef).first
            if (error.isNotEmpty() && tourneyGameDef?.tourneyTabType.equals("Acepoint", ignoreCase = true)) {
                Pair(null, false)
            } else if (error != null && error.isNotEmpty()) {
                Pair(StringManager.getInstance().getLobbyString(LobbyStrings.CHIPS_ERROR_TOURNEY_REGISTER), false)
            } else {
                Pair(null, true)
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
            Pair(null, true)
        }
    }

    /**
     * This method has no try block, so an entry other than "0" that is not numeric throws to the
     * caller. On the Acepoint tab there is no 100000 switch: "1500" becomes "1,500 AP", or "BP"
     * for OEM. On other tabs "1500" becomes "₹1,500", and 100000 or more goes to LobbyUtils.
     */
    fun formatEntryFee(tourneyGameDef: TourneyGameDef): String {
        var entryFee =
            if ("0".equals(tourneyGameDef.tourneyEntry, ignoreCase = true)) "Free" else tourneyGameDef.tourneyEntry
        if (tourneyGameDef.tourneyTabType.equals("Acepoint", ignoreCase = true)) {
            if (!"Free".equals(entryFee, ignoreCase = true)) {
                val surfix = if (ConfigRummy.getInstance().rummyModel.appType.isOEM) " BP" else " AP"
                entryFee = formatNumber(entryFee.toDouble()) + surfix
            }
        } else {
            if (!"Free".equals(entryFee, ignoreCase = true)) {
                entryFee = if (tourneyGameDef.tourneyEntry.toDouble() >= 100000) {
                    LobbyUtils.getInstance().formatAmount(tourneyGameDef.tourneyEntry, true)
                } else {
                    "₹${formatNumber(entryFee.toDouble())}"
                }
            }
        }
        return entryFee
    }


    /**
     * Uses US grouping and the default limit of three fraction digits, so 1234.5678 becomes
     * "1,234.568".
     */
    fun formatNumber(data: Double): String {
        return NumberFormat.getNumberInstance(Locale.US).format(data)
    }

    /**
     * Each entry type goes through formatEntryAmount with isLineThroughText false. Cash and
     * acepoint amounts show, any other type adds "", and "0" shows as "Free". Two free entries
     * collapse to "Free". With three free entries the builder reads "Free / Free / " at the check,
     * so nothing collapses. A null model or list gives an empty builder.
     */
    fun getEntryText(getTourneyV2Model: GetTourneyV2Model?): StringBuilder {
        val buildStr = StringBuilder()
        getTourneyV2Model?.entryType?.forEachIndexed { index, info ->
            val bpString: String? = formatEntryAmount(info, false)
            if ("0".equals(bpString, ignoreCase = true)) buildStr.append("Free") else buildStr.append(
                bpString
            )
            // The separator goes after every item except the last.
            if (index < getTourneyV2Model.entryType.size - 1) buildStr.append(" / ")
            if (buildStr.toString().equals("free / free", ignoreCase = true)) {
                buildStr.clear()
                buildStr.append("Free")
            }
        }
        return buildStr
    }

    fun formatPrizeMoney(tourneyGameDef: TourneyGameDef): String {
        return if (LabelConstants.TBA.equals(tourneyGameDef.tourneyPrize, ignoreCase = true)) {
            tourneyGameDef.tourneyPrize
        } else if (tourneyGameDef.tourneyPrize.toDouble() >= 100000) {
            LobbyUtils.getInstance().formatAmount(tourneyGameDef.tourneyPrize, true)
        } else {
            val prize = tourneyGameDef.tourneyPrize.toDoubleOrNull()?.toInt()
            "₹" + (prize?.let { NumberFormat.getIntegerInstance().format(it) }
                ?: tourneyGameDef.tourneyPrize)
        }
    }

    /**
     * Order matters here. Late registration for an unregistered player wins over voucher labels.
     * registrationType "2" always asks for a voucher, and "1" does so only when isGVAvailable. A
     * registered player with late registration enabled falls through to the type checks.
     */
    fun getRegisterButtonLabel(
        container: ApplicationContainer,
        tourneyGameDefStatus: TourneyGameDefStatus,
        isGVAvailable: Boolean,
    ): String {
        return when {
            !container.player.registeredTourneys
                .contains(tourneyGameDefStatus.tourneyName) && tourneyGameDefStatus.isLateRegisterEnabled -> "Late Reg."
            tourneyGameDefStatus.registrationType.equals("2", ignoreCase = true) -> "Register using Voucher"
            tourneyGameDefStatus.registrationType.equals("1", ignoreCase = true) && isGVAvailable -> "Register using Voucher"
            else -> "Register"
        }
    }

    /**
     * Returns "" for a null def, an empty entry list or any exception from building the text.
     */
    fun getEntryFeeText(tourneyGameDef: TourneyGameDef?, isLineThroughText: Boolean?): String {
        return try {
            if (tourneyGameDef != null && tourneyGameDef.entryTypes.isNotEmpty()) {
                buildEntryFeeBuilder(tourneyGameDef, isLineThroughText).toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
            ""
        }
    }

    /**
     * Cash is always formatted. Acepoint is formatted only when isLineThroughText is exactly
     * false; null or true give "". Any other type gives "". A free amount comes back as "0".
     */
    fun formatEntryAmount(tourneyEntry: EntryTypesInfo, isLineThroughText: Boolean?): String {
        try {
            return if ("cash".equals(tourneyEntry.type, ignoreCase = true)) {
                formatAmount(tourneyEntry.amount, isCash = true)
            } else if ("acepoint".equals(tourneyEntry.type, ignoreCase = true) && isLineThroughText == false) {
                formatAmount(tourneyEntry.amount, isCash = false)
            } else {
                ""
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        return ""
    }

    /** Returns the cash and ace point balance errors, empty when the balance is enough. */
    fun validateRegistrationBalance(tourneyGameDef: TourneyGameDef?): Pair<String, String> {
        // A null def, or a balance string that fails to parse, gives ("", ""). Callers read that
        // as no shortfall.
        return try {
            var errMsgCash = ""
            var errMsgAP = ""
            tourneyGameDef?.let {
                // Cash is read from the shared container's player and points from
                // PlayerRepository, once, before the loop.
                val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
                val accountBalance = applicationContainer.player.playerBalance
                val acepointBalance = PlayerRepository.getAceLevel().getAcePoints()

                // Every entry type is checked, so both messages can be set at once. A shortfall on
                // any entry of a type sets that type's message.
                for (info in tourneyGameDef.entryTypes) {
                    if ("cash".equals(info.type, ignoreCase = true)) {
                        val requiredAmount = if (info.amount.equals(
                                "0",
                                ignoreCase = true
                            ) || info.amount.equals("free", ignoreCase = true)
                        ) "0" else info.amount

                        // "0" and "free" map to zero, so a free entry never produces an error.
                        if (requiredAmount.toDouble() > accountBalance.toDouble()) {
                            errMsgCash = StringManager.getInstance().getLobbyString(LobbyStrings.CHIPS_ERROR_TOURNEY_REGISTER)
                        }
                    } else if ("acepoint".equals(info.type, ignoreCase = true)) {
                        val requiredAcepoints = if (info.amount.equals(
                                "0",
                                ignoreCase = true
                            ) || info.amount.equals("free", ignoreCase = true)
                        ) "0" else info.amount

                        if (requiredAcepoints.toDouble() > acepointBalance.toDouble()) {
                            errMsgAP = StringManager.getInstance().getLobbyString(LobbyStrings.REQUIRED_ACE_POINTS_TOURNEY_REGISTER)
                        }
                    }
                }
            }
            Pair(errMsgCash, errMsgAP)
        } catch (e: Exception) {
            RummyLogger.logException(e)
            Pair("", "")
        }
    }

    /**
     * Searches each tab in tourneyTabHM key order. If the name appears in several tabs, the last
     * match wins. Tabs that are missing from tourneyTabHM are not searched.
     */
    fun findTourneyStatus(tourneyName: String): TourneyGameDefStatus? {
        val tourneyGameDefHM: HashMap<String, HashMap<String, TourneyGameDefStatus>> =
            DataRepository.getTourneyGameDefMap()
        val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        var tourneyGameDefStatus: TourneyGameDefStatus? = null
        for (tourneyType in applicationContainer.tourneyTabHM.keys) {
            // The null check inside let keeps an earlier match when a later tab lacks the name.
            tourneyGameDefHM[tourneyType]?.get(tourneyName).let { if (it != null) tourneyGameDefStatus = it }
        }
        return tourneyGameDefStatus
    }

    /**
     * Looks only in the given sub-tab. A missing tab is replaced by an empty map, so the result is
     * null.
     */
    fun findTourneyStatusInTab(
        tourneyName: String,
        tourneySubTabType: String,
    ): TourneyGameDefStatus? {
        val tourneyGameDefHM = DataRepository.getTourneyGameDefMap()
        val tourneyGameDefList: HashMap<String, TourneyGameDefStatus> =
            tourneyGameDefHM[tourneySubTabType] ?: hashMapOf()

        return if (tourneyGameDefList.containsKey(tourneyName)) {
            tourneyGameDefList[tourneyName]
        } else {
            null
        }
    }

    /**
     * Branches are tried top to bottom, and unknown statuses are returned unchanged. "Registered",
     * "Join Back" and "Break" depend on whether the name is in registeredTourneys. For example,
     * "Running" gives "Join Back" for a registered player and "Running" otherwise.
     */
    fun getTourneyStatusLabel(
        tourneyGameDef: TourneyGameDef,
        isGVAvailable: Boolean,
    ): String {
        val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        val statusAnnounced = isGVAvailable && tourneyGameDef.tourneyStatus.equals("Announced", ignoreCase = true)

        return when {
            // "Announced" joins the open-registration case only when a voucher is available. Here
            // an unregistered player sees "Late Reg." when late registration is enabled, and
            // "Register" otherwise.
            tourneyGameDef.tourneyStatus.equals("Reg", ignoreCase = true) ||
                    tourneyGameDef.tourneyStatus.equals("Registering", ignoreCase = true) || statusAnnounced ->
                if (applicationContainer.player.registeredTourneys.contains(tourneyGameDef.tourneyName)) {
                    "Registered"
                } else if (!applicationContainer.player.registeredTourneys
                        .contains(tourneyGameDef.tourneyName) && tourneyGameDef.lateRegisterEnabled
                ) {
                    "Late Reg."
                } else {
                    "Register"
                }

            tourneyGameDef.tourneyStatus.equals("run", ignoreCase = true) ||
                    tourneyGameDef.tourneyStatus.equals("Running", ignoreCase = true) ->
                if (applicationContainer.player.registeredTourneys.contains(tourneyGameDef.tourneyName)) {
                    "Join Back"
                } else {
                    "Running"
                }

            // On a Sit&Go tab a break shows "Running" regardless of registration.
            tourneyGameDef.tourneyStatus.equals("Break", ignoreCase = true) ->
                if (tourneyGameDef.tourneyTabType.equals("Sit&Go", ignoreCase = true)) {
                    "Running"
                } else if (!applicationContainer.player.registeredTourneys.contains(tourneyGameDef.tourneyName)) {
                    "Break"
                } else {
                    "Join Back"
                }

            tourneyGameDef.tourneyStatus.equals("cancel", ignoreCase = true) ||
                    tourneyGameDef.tourneyStatus.equals("Cancelled", ignoreCase = true) ->
                "Cancelled"

            // Reached only when isGVAvailable is false, since the first branch otherwise catches
            // "Announced".
            tourneyGameDef.tourneyStatus.equals("Announced", ignoreCase = true) ->
                "Announced"

            tourneyGameDef.tourneyStatus.equals("close", ignoreCase = true) ->
                "Completed"

            // A registered player sees "Registered" even when the tourney is full.
            tourneyGameDef.tourneyStatus.equals("full", ignoreCase = true) ->
                if (applicationContainer.player.registeredTourneys.contains(tourneyGameDef.tourneyName)) {
                    "Registered"
                } else {
                    "Full"
                }

            else -> tourneyGameDef.tourneyStatus
        }
    }

    /**
     * For an unregistered player whose label is "Late Reg.", only the late entry amount is shown:
     * as points on the Acepoint tab, otherwise as cash. Otherwise cash and acepoint entries are
     * listed. For example, cash "100" and acepoint "500" with false give "₹100 / 500 AP". With
     * true they give "₹100", because the acepoint entry adds "" and no separator is added.
     */
    fun buildEntryFeeBuilder(
        tourneyGameDef: TourneyGameDef?,
        isLineThroughText: Boolean?,
    ): StringBuilder {
        val buildStr = StringBuilder()
        val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        tourneyGameDef?.let { game ->
            val isLateReg = getTourneyStatusLabel( game, false)
            if (!applicationContainer.player.registeredTourneys
                    .contains(game.tourneyName) && isLateReg.equals("Late Reg.", ignoreCase = true)
            ) {
                val amount = if (game.tourneyTabType.equals("Acepoint", ignoreCase = true)) {
                    formatAmount(game.lateRegisterEntryAmount, false)
                } else {
                    formatAmount(game.lateRegisterEntryAmount, true)
                }

                if ("0".equals(amount, ignoreCase = true)) {
                    buildStr.append("Free")
                } else {
                    buildStr.append(amount)
                }
            } else {
                game.entryTypes.forEachIndexed { index, info ->
                    if ("cash".equals(info.type, ignoreCase = true) || "acepoint".equals(info.type, ignoreCase = true)) {
                        val amount = formatEntryAmount(info, isLineThroughText)
                        if ("0".equals(amount, ignoreCase = true)) {
                            buildStr.append("Free")
                        } else {
                            buildStr.append(amount)
                        }
                        // Separators and the "Free" collapse apply only when isLineThroughText is
                        // exactly false. The index counts every entry type, including the ones
                        // skipped above.
                        if (isLineThroughText == false) {
                            if (index < game.entryTypes.size - 1) {
                                buildStr.append(" / ")
                            }
                            if (buildStr.toString().equals("free / free", ignoreCase = true)) {
                                buildStr.clear()
                                buildStr.append("Free")
                            }
                        }
                    }
                }
            }
        }
        return buildStr
    }

    fun getRemindMeChecked(): Boolean {
        return isRemindMeChecked
    }

    /**
     * When fromRegister is true, the mode is chosen by priority. A homepage click gives mode 6,
     * with no status or listener. A voucher tourney gives mode 3. With calendar permission, mode 1
     * is used if the checkbox is checked and mode 2 if not. Without permission, mode 4 is used.
     * Otherwise mode 5 is shown.
     */
    fun openRegisterDialog(
        context: Context,
        tourneyGameDefStatus: TourneyGameDefStatus?,
        fromRegister: Boolean,
        isCheckboxChecked: Boolean,
        tourneyRegisterAlertListener: TourneyRegisterAlertListener?,
    ) {
        val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer

        // Each mode first dismisses a dialog of the same mode that may still be showing.
        if (fromRegister) {
            // The homepage check comes first, so a homepage click skips the voucher, permission
            // and checkbox checks.
            if (applicationContainer.tourneyHomeInfo != null && "homepage".equals(applicationContainer.tourneyHomeInfo.clickLocation, ignoreCase = true)) {
                LobbyUtils.getInstance().findTourneyRegisterDialog(6)?.dismiss()
                TourneyRegisterAlertDialog(context, 6, null, null).show()
            } else if (GVHelper.hasTourney(tourneyGameDefStatus?.tourneyName ?: "")) {
                LobbyUtils.getInstance().findTourneyRegisterDialog(3)?.dismiss()
                TourneyRegisterAlertDialog(context, 3, tourneyGameDefStatus, tourneyRegisterAlertListener).show()
            } else if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) {
                if (isCheckboxChecked) {
                    LobbyUtils.getInstance().findTourneyRegisterDialog(1)?.dismiss()
                    TourneyRegisterAlertDialog(context, 1, tourneyGameDefStatus, tourneyRegisterAlertListener).show()
                    // A Sit&Go tourney gets no reminder. Otherwise the reminder is added after the
                    // dialog is shown.
                    if (!"Sit&Go".equals(tourneyGameDefStatus?.tourneyTabType, ignoreCase = true)) {
                        TourneyReminderUtils.getInstance().addTourneyReminder( context, tourneyGameDefStatus, "LobbyTourneysFrag")
                    }
                } else {
                    LobbyUtils.getInstance().findTourneyRegisterDialog(2)?.dismiss()
                    TourneyRegisterAlertDialog(context, 2, tourneyGameDefStatus, tourneyRegisterAlertListener).show()
                }
            } else {
                LobbyUtils.getInstance().findTourneyRegisterDialog(4)?.dismiss()
                TourneyRegisterAlertDialog(context, 4, tourneyGameDefStatus, tourneyRegisterAlertListener).show()
            }
        } else {
            LobbyUtils.getInstance().findTourneyRegisterDialog(5)?.dismiss()
            val dialog = TourneyRegisterAlertDialog(context, 5, tourneyGameDefStatus, tourneyRegisterAlertListener)
            // The reminder is attempted before the dialog is shown. scheduleReminder inserts it
            // only when calendar permission is already held.
            if (!"Sit&Go".equals(tourneyGameDefStatus?.tourneyTabType, ignoreCase = true)) {
                scheduleReminder(tourneyGameDefStatus?.tourneyName ?: "", context)
            }
            dialog.show()
        }
    }

    /**
     * Iterates a copy of the tab keys. Each tab's map that holds the name has the name removed,
     * and the map is then written back for that tab. Tabs without the name are left untouched.
     * Exceptions are printed and swallowed.
     */
    fun removeTourneyFromTabs(
        tourneyName: String,
        tourneyTabHM: LinkedHashMap<String, TourneyTabConfig>,
    ) {
        try {
            val tourneyKeyArrayList = ArrayList(tourneyTabHM.keys)
            val tourneyGameDefHM = DataRepository.getTourneyGameDefMap()

            for (tourneyType in tourneyKeyArrayList) {
                val tourneyGameDefList: HashMap<String, TourneyGameDefStatus>? = tourneyGameDefHM[tourneyType]
                tourneyGameDefList?.let {
                    if (it.containsKey(tourneyName)) {
                        it.remove(tourneyName)
                        DataRepository.putTourneyGameDef(tourneyType, it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setRemindMeChecked(isChecked: Boolean) {
        isRemindMeChecked = isChecked
    }

    /**
     * The request toggles on registration state. A registered player sends an unregister message,
     * and anyone else sends a register message carrying the voucher code, tab type and
     * "lobby_Tourney". Tourney types containing "POOL" use a separate builder for each direction.
     * The upper-casing makes "pool" or "Pool" match as well.
     */
    fun registerForTourney(
        applicationContainer: ApplicationContainer,
        tourneyGameDefStatus: TourneyGameDefStatus,
        gvModel: GVModel,
    ) {
        val encoder = EncoderLocator.getInstance().getEncoder(
            "Lobby", FlavorUtils.getInstance().isProductionBuild
        ) as LobbyEncoder

        val message = if (applicationContainer.player.registeredTourneys.contains(tourneyGameDefStatus.tourneyName)) {
            if (tourneyGameDefStatus.tourneyType.uppercase(Locale.getDefault()).contains("POOL")) {
                encoder.buildTourneyUnRegisterMessage(tourneyGameDefStatus.tourneyName)
            } else {
                encoder.buildTourneyUnRegisterRequestMessage(tourneyGameDefStatus.tourneyName)
            }
        } else {
            val joinValidation = TourneyJoinValidations(applicationContainer)
            if (!joinValidation.canJoinGame(tourneyGameDefStatus.tourneyName, tourneyGameDefStatus.tourneyType)) {
                // If the join validation fails, the method returns here, so nothing is sent and no
                // analytics event is logged.
                return
            }
            if (tourneyGameDefStatus.tourneyType.uppercase(Locale.getDefault()).contains("POOL")) {
                encoder.buildTourneyRegisterAtMessage(
                    tourneyGameDefStatus.tourneyName,
                    gvModel.voucherCode,
                    tourneyGameDefStatus.tourneyTabType,
                    "lobby_Tourney"
                )
            } else {
                encoder.buildTourneyRegisterColonMessage(
                    tourneyGameDefStatus.tourneyName,
                    gvModel.voucherCode,
                    tourneyGameDefStatus.tourneyTabType,
                    "lobby_Tourney"
                )
            }
        }
        DisplayUtils.getInstance().log("TourenyLobbyUtils","tourneystakeregister : $message")

        // The message goes out on the "Lobby" channel. The analytics event is logged after the
        // send, for both register and unregister.
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message)
        ConfigRummy.getInstance().apxorCallbacks.logEvent("Rummy_TourneyRegisterClicked",ApxorEventMapEncoder().buildTourneyTypeEvent(tourneyGameDefStatus))
    }

}

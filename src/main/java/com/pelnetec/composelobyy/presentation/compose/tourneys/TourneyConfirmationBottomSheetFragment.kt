/*
 * Shows a tourney registration, or registration-cancel, confirmation as a Compose screen inside a
 * bottom sheet dialog, then builds and sends the matching lobby message. The dialog is stored in
 * the shared ApplicationContainer while it lives and is made not focusable until its show listener
 * runs configureSheet, which clears that flag and expands the sheet. The screen's register button
 * runs onRegisterClicked, which passes the location, join and validation gates before
 * sendRegisterRequest. Dismissing the sheet clears the shared reference and notifies the listener,
 * and both creation and dismissal are published as fragment results to the activity.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.app.location.DeepLinkNavigator
import com.app.location.LocationFeature
import com.lordetia.client.context.ApplicationContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnetec.R
import com.pelnetec.apxorutils.ApxorEventMapEncoder
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.LobbyEncoder
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.FlavorUtils
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.validation.TourneyJoinValidations
import com.pelnetec.startup.ConfigRummy
import java.util.Locale

/**
 * The flag isRegistrationCancel switches the whole flow: a cancel skips the location, join and
 * validation gates in onRegisterClicked and is sent even when validation would fail.
 */
class TourneyConfirmationBottomSheetFragment(
    private val tourneyGameDefStatus: TourneyGameDefStatus,
    private val isRegistrationCancel: Boolean,
    private val tourneySubType: String,
    private val registerProgressListener: RegisterProgressListener
) : BottomSheetDialogFragment() {

    private val applicationContainer = ApplicationContext.getInstance()
        .abstractContainer as ApplicationContainer
    /**
     * A null minimum player count falls back to "0" before LobbyUtils formats it.
     */
    private val minPlayerCount: String = LobbyUtils.getInstance().formatAmount(tourneyGameDefStatus.minPlayerCount ?: "0", false)
    /**
     * Every "<X>" in the lobby note is replaced with the formatted minimum player count; for
     * example, "Needs <X> players" with a count that formats to "10" becomes "Needs 10 players".
     */
    private val tncNote = StringManager.getInstance().lobbyData
        .get(LobbyStrings.TOURNEY_BOTTOM_SHEET_REGISTRATION_FRAG_NOTE)
        .toString().replace("<X>", minPlayerCount, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the bottom sheet
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.FavBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Publishes "onCreate" to the activity before the dialog is stored in the shared
        // container.
        sendResult("onCreate")
        applicationContainer.tourneyBottomSheet = dialog

        // The window stays not focusable until the sheet is shown; configureSheet clears the flag
        // in the show listener so the sheet can take input.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        // Copies the activity's system UI flags so the dialog window shows the system bars the
        // same way as the screen behind it.
        dialog.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility

        val params = dialog.window?.attributes
        // A dim of 0.7 darkens the content behind the sheet by 70 percent.
        params?.dimAmount = 0.7f
        dialog.window?.attributes = params

        dialog.setOnShowListener { dialogInterface ->
            configureSheet(dialog, this, dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        // A register tap sends through onRegisterClicked and then dismisses even when a gate
        // stopped the request; either way, the dismissal reaches onDismiss and the progress
        // listener.
        composeView.setContent {
            TourneyRegistrationConfirmationScreen(
                isRegistrationCancel = isRegistrationCancel,
                tourneyGameDefStatus = tourneyGameDefStatus,
                tnCText = tncNote,
                onRegisterClick = { isChecked, registerType ->
                    onRegisterClicked(isChecked, registerType)
                    dismiss()
                },
                onDismissClick = {
                    dismiss()
                }
            )
        }
        return composeView
    }

    /**
     * Lets other code read which tourney this sheet was opened for.
     */
    fun getTourneyGameDefStatus(): TourneyGameDefStatus = tourneyGameDefStatus

    private fun configureSheet(
        outerDialog: BottomSheetDialog,
        fragment: TourneyConfirmationBottomSheetFragment,
        dialogInterface: DialogInterface
    ) {
        // If the design_bottom_sheet view is missing, the cast throws; the catch prints it and the
        // sheet keeps its default behavior, without the collapse callback or the forced expansion.
        try {
            val window = outerDialog.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            val sheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                sheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.apply {
                // With skipCollapsed false, dragging down can stop at the collapsed state, which
                // the callback below treats as a dismissal.
                skipCollapsed = false
            }

            dialogInterface.setCancelable(false)
            dialogInterface.setCanceledOnTouchOutside(true)

            // Collapsing or hiding the sheet closes the dialog
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HIDDEN
                    ) {
                        fragment.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Opens fully expanded instead of at the peek height, so the collapsed state is only
            // reached by a user drag.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the same window flags as onCreateDialog on each start; the activity's flags
        // are copied only while the fragment is attached.
        dialog?.let {
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            activity?.let { act ->
                it.window?.decorView?.systemUiVisibility =
                    act.window.decorView.systemUiVisibility
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        sendResult("onDismiss")
        // The identity check keeps a dismissal of an older sheet from clearing the reference to a
        // newer one stored in the shared container.
        if (applicationContainer.tourneyBottomSheet === dialog) {
            applicationContainer.tourneyBottomSheet = null
        }
        // The listener is told on every dismissal, including a plain close with no request sent.
        registerProgressListener.onRegisterClicked()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceType = context?.resources?.getString(R.string.deviceType)
        // On a tablet or in landscape, the sheet is narrowed and centered; for example, a screen
        // size x of 2000 gives a width of 1100. If the view's layout params are not FrameLayout
        // params, the cast fails, the exception is printed and the default width stays.
        if ("tablet".equals(deviceType, true)
            || context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            try {
                val frameParams = view.layoutParams as FrameLayout.LayoutParams
                frameParams.width = (0.55 * DisplayUtils.getInstance().getScreenSize(context, true).x).toInt()
                frameParams.gravity = Gravity.CENTER_HORIZONTAL
                view.layoutParams = frameParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The gates run in order and each can stop the request. For a registration blocked for games
     * by location, the activity is told through onDeepLinkDismissed with an empty map, and the
     * method returns only when isNotRestricted is true. A registration then returns early if the
     * join check without a table returns true.
     */
    fun onRegisterClicked(isChecked: Boolean, registerType: String) {
        if (!isRegistrationCancel && LobbyDynamicLocationUtils.shouldHideBlock(
                LocationFeature.GAMES
            )
        ) {
            val callback = activity
            if (callback is DeepLinkNavigator) {
                val successData = HashMap<String, String>()
                callback.onDeepLinkDismissed(successData, "tourneys")
            }
            if (LobbyDynamicLocationUtils.isNotRestricted()) {
                return
            }
        }

        if (!isRegistrationCancel) {
            val tourneyName = LobbyUtils.getInstance()
                .getTourneyEventName(tourneyGameDefStatus.tourneyType)
            if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(
                    context, tourneyName, null
                )
            ) {
                return
            }
        }

        val container = applicationContainer
        // The tourney and subtype are stored in the shared container before validation because
        // TourneyJoinValidations is built from that container.
        container.setTourneyGameDefStatus(tourneyGameDefStatus)
        container.player.setSelectedTourneySubType(tourneySubType)

        if (isRegistrationCancel ||
            TourneyJoinValidations(container).validateJoin(tourneyGameDefStatus)
        ) {
            registerProgressListener.onCheckedChanged(isChecked)
            sendRegisterRequest(tourneyGameDefStatus, tourneySubType, isChecked, registerType)
        }
    }

    /**
     * The message is chosen by registration state. An unregistered player gets a late register
     * message if late registration is enabled, else a pool or simple register message. A
     * registered player gets a re-register message when re-registration is enabled and the status
     * is "Re-Register", and otherwise an unregister message.
     */
    fun sendRegisterRequest(
        tourneyGameDefStatus: TourneyGameDefStatus,
        tourneySubType: String,
        isChecked: Boolean,
        registerType: String
    ) {
        val container = applicationContainer

        val isProduction = FlavorUtils.getInstance().isProductionBuild
        val encoder = EncoderLocator.getInstance().getEncoder(
            "Lobby",
            isProduction
        ) as LobbyEncoder

        var message = ""
        // Any entry type other than cash is reported as "AP"
        val paymentType: String =
            if (registerType.equals("cash", true)) "cash" else "AP"
        // Takes the first entry type whose type matches registerType ignoring case; with no match,
        // ctAmount is null and the analytics event carries no amount.
        val entryThrough = tourneyGameDefStatus.entryType.firstOrNull {
            it.type.equals(registerType, true)
        }
        val ctAmount = entryThrough?.amount

        if (!container.player.registeredTourneys.contains(tourneyGameDefStatus.tourneyName)) {
            if (tourneyGameDefStatus.isLateRegisterEnabled()) {
                // Late registration reports lateRegisterEntryAmount rather than the matched entry
                // amount.
                message = encoder.buildLateRegisterMessage(
                    tourneyGameDefStatus.tourneyName,
                    tourneyGameDefStatus.lateRegistrationLevel.toString(),
                    tourneySubType
                )
                CTEventSender.getInstance().sendEvent(
                    "Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyJoinEvent(
                        tourneyGameDefStatus,
                        "Late Register",
                        isChecked,
                        paymentType,
                        tourneyGameDefStatus.lateRegisterEntryAmount
                    )
                )
            } else if (tourneyGameDefStatus.tourneyType.uppercase(Locale.getDefault()).contains("POOL")) {
                message = encoder.buildTourneyRegisterAtMessage(
                    tourneyGameDefStatus.tourneyName,
                    tourneySubType,
                    "lobby_Tourney",
                    registerType
                )
                CTEventSender.getInstance().sendEvent(
                    "Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyJoinEvent(
                        tourneyGameDefStatus,
                        "Register",
                        isChecked,
                        paymentType,
                        ctAmount
                    )
                )
            } else {
                message = encoder.buildTourneyRegisterSimpleMessage(
                    tourneyGameDefStatus.tourneyName,
                    tourneySubType,
                    "lobby_Tourney",
                    registerType
                )
                CTEventSender.getInstance().sendEvent(
                    "Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyJoinEvent(
                        tourneyGameDefStatus,
                        "Register",
                        isChecked,
                        paymentType,
                        ctAmount
                    )
                )
            }
        } else if (tourneyGameDefStatus.isReRegistrationEnabled() &&
            tourneyGameDefStatus.tourneyStatus.equals("Re-Register", true) &&
            container.player.registeredTourneys.contains(tourneyGameDefStatus.tourneyName)
        ) {
            message = encoder.buildReRegisterMessage(
                tourneyGameDefStatus.tourneyName,
                tourneyGameDefStatus.lateRegistrationLevel.toString(),
                tourneySubType
            )
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_TourneyCardRegister",
                CTEncoder.getInstance().buildTourneyJoinEvent(
                    tourneyGameDefStatus,
                    "Re-Register",
                    isChecked,
                    paymentType,
                    ctAmount
                )
            )
        } else if (container.player.registeredTourneys.contains(tourneyGameDefStatus.tourneyName)) {
            // The type is upper-cased before the "POOL" check, so "pool_101" also matches;
            // unregistering sends no CleverTap event, unlike the register branches.
            message = if (tourneyGameDefStatus.tourneyType.uppercase(Locale.getDefault()).contains("POOL")) {
                encoder.buildTourneyUnRegisterMessage(tourneyGameDefStatus.tourneyName)
            } else {
                encoder.buildTourneyUnRegisterRequestMessage(tourneyGameDefStatus.tourneyName)
            }
        }

        DisplayUtils.getInstance()
            .log("LobbyTourneysComposeFragment", "tourneystakeregister : $message")
        // The message goes out on the "Lobby" channel, and the Apxor event is logged for every
        // branch, unregister included.
        MessageSendHandler.getInstance()
            .sendLobbyMessage("Lobby", message)
        ConfigRummy.getInstance().getApxorCallbacks().logEvent(
            "Rummy_TourneyRegisterClicked",
            ApxorEventMapEncoder().buildTourneyTypeEvent(tourneyGameDefStatus)
        )
    }

    /**
     * Publishes the given lifecycle step under the "Communication_Game_Confirmation" key on the
     * activity's fragment manager, so a listener there receives "onCreate" and "onDismiss";
     * requireActivity throws if the fragment is no longer attached.
     */
    private fun sendResult(clickedItem: String) {
        val result = Bundle().apply {
            putString("Communication_Game_Confirmation_Item", clickedItem)
        }
        requireActivity().supportFragmentManager.setFragmentResult(
            "Communication_Game_Confirmation",
            result
        )
    }
}

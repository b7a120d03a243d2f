/*
 * Hosts the Compose tourney lobby in a Fragment and turns the view model's UI events into
 * registration, detail, banner, cashier and deep-link actions. In onCreate it selects the second
 * tab of the container's tab map. When the view is built it publishes itself on the shared
 * ApplicationContainer, then collects the view model's event channel and two DataRepository
 * LiveData streams, all tied to the view lifecycle. A register tap passes a debounce, location and
 * join checks and the freeroll limit, then registers with a voucher, shows an unavailable dialog
 * or opens the confirmation bottom sheet. A card tap sends a timings or an enter message to the
 * lobby server, chosen by whether the tourney type contains "POOL". Stake and pool dialogs are
 * stored on the container, so later calls refresh, hide or dismiss the same instance.
 */
package com.pelnetec.composelobyy.presentation

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.location.DeepLinkNavigator
import com.app.location.LocationFeature
import com.a23.games.permissions.LocationTracker
import com.lordetia.client.context.ApplicationContext
import com.lordetia.clinet.threads.ThreadMonitors
import com.pelnetec.GVHelper
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.composelobyy.presentation.compose.tourneys.RegisterProgressListener
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyConfirmationBottomSheetFragment
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyRegisterAlertListener
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysLobbyEvent
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysScreen
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringConstants
import com.pelnetec.constants.StringManager
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.LobbyEncoder
import com.pelnetec.lobby.dialog.LobbyAlertDialog
import com.pelnetec.lobby.dialog.PoolTourneyDialog
import com.pelnetec.lobby.dialog.StakeTourneyDialog
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.model.TourneyBannerDetailsModel
import com.pelnetec.lobby.model.TourneyInfoModel
import com.pelnetec.lobby.pojo.lobby.TTimingsData
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.uidialogs.ImmersiveDialog
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.FlavorUtils
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.utils.TourneyUtils
import com.pelnetec.lobby.validation.TourneyJoinValidations
import com.pelnetec.logging.RummyLogger
import com.pelnetec.startup.ConfigRummy
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LobbyTourneysComposeFragment : Fragment(), TourneyRegisterAlertListener {

    /**
     * Shared container from the ApplicationContext singleton. The fragment reads the tab map, the
     * player, the selected tourney status and the stake and pool dialogs from it, and writes the
     * selected tourney and itself back into it.
     */
    private val applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
    /**
     * Last value reported by the bottom sheet's checkbox, which is forwarded to
     * TourneyLobbyUtils.setRemindMeChecked.
     */
    private var isCheckboxChecked = false
    private var progressDialog: ProgressDialog? = null
    /**
     * progressRunnable is posted on this handler so progress hides itself after
     * TOURNEY_REG_PROGRESS_TIMER milliseconds, unless hideProgress removes it first.
     */
    private val progressHandler: Handler = Handler()
    private val progressRunnable = Runnable { hideProgress() }
    private var tourneyConfirmationBottomSheetFragment: TourneyConfirmationBottomSheetFragment? = null
    /**
     * Elapsed-realtime stamp of the last register or details event. Both events check and update
     * it, so a details tap within 500 ms of a register tap is ignored too.
     */
    private var mLastClickTime: Long = 0
    /**
     * Calendar message held until onDialogDismissed(1) shows and clears it, unless
     * onCalendarEventReceived shows it at once.
     */
    private var calendarEventSuccessfulMassage: String? = null
    /**
     * The factory gets a LinkedHashMap copy of the tab map, which keeps the source's iteration
     * order; entries added to the container's map later do not reach the view model.
     */
    private val viewModel: LobbyTourneysViewModel by viewModels {
        LobbyTourneysViewModelFactory(LinkedHashMap(applicationContainer.getTourneyTabHM()))
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tab keys in map order. With keys [A, B, C], B is selected. With zero or one tab, or a
        // null second key, no tab is selected here. This is also the first access to viewModel,
        // which creates it.
        val tabOrder = applicationContainer.getTourneyTabHM().keys.toList()
        if (tabOrder.size > 1) {
            tabOrder[1]?.let {
                viewModel.selectTab(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Publishes this instance on the container. onDestroyView sets it back to null, so the
        // reference exists only while the fragment has a view.
        applicationContainer.setLobbyTourneysComposeFragment(this)

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, the same point at
            // which the observers started in onViewCreated stop.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                TourneysScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are bound to viewLifecycleOwner, which exists only after
        // onCreateView. They stop with the view and start again for each new view.
        observeTourneyLobbyEvents()
        observeDeepLinks()
        observeRegisterUnregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Overlays are dismissed while the view model is still reachable. Then the waiting flag is
        // reset and the container reference is cleared. The timers are stopped by their string
        // names, so the names must match the ones used when they were started.
        dismissOverlays()
        applicationContainer.setWaitingforGldCallback(false)
        applicationContainer.setLobbyTourneysComposeFragment(null)
        ThreadMonitors.getInstance().stopTimer("MyTourneysReqTimer")
        ThreadMonitors.getInstance().stopTimer("RegisteringReqTimer")
        ThreadMonitors.getInstance().stopTimer("CustomTabReqTimer")
    }

    override fun onStop() {
        super.onStop()
        // Stops the location fetch that handleCardClick starts, whenever the fragment leaves the
        // foreground.
        LocationTracker.getInstance().stopLocationFetch()
    }
    //endregion

    //region Observers
    private fun observeTourneyLobbyEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are handled one at a time, in order. return@collect ends handling of the
            // current event only; collection goes on.
            viewModel.tourneysLobbyEventChannel.collect { event ->
                when (event) {
                    is TourneysLobbyEvent.OnRegisterClick -> {
                        // Ignore repeated taps within 500 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
                            // Looks up the live status by tourney name and subtype. If none is
                            // found, the tap does nothing except refresh the click stamp.
                            val temp = TourneyLobbyUtils.findTourneyStatusInTab(event.tourneyGameDef.tourneyName, event.tourneySubType)
                            temp?.let {
                                // Only the labels "Register" and "Late Reg." (any case) take the
                                // registration path. Any other label is treated like a card tap
                                // and goes to handleCardClick.
                                if (event.tourneyGameDef.registerButtonText.equals("Register", ignoreCase = true) ||
                                    event.tourneyGameDef.registerButtonText.equals("Late Reg.", ignoreCase = true)
                                ) {
                                    // A missing KYC check only sends an analytics event; it does
                                    // not stop the flow here.
                                    if (!ConfigRummy.getInstance().rummyCallbacks.isKycVerified) {
                                        CTEventSender.getInstance().sendEvent(
                                            "tournament_Error_popupshown",
                                            CTEncoder.getInstance().buildBonusErrorEvent("No", "No Kyc")
                                        )
                                    }
                                    // When the games block is hidden for location, the activity is
                                    // notified with an empty map if it is a DeepLinkNavigator.
                                    // Handling stops only if isNotRestricted() is true; otherwise
                                    // it continues.
                                    if (LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)) {
                                        (activity as? DeepLinkNavigator)
                                            ?.onDeepLinkDismissed(HashMap<String, String>(), "tourneys")
                                        if (LobbyDynamicLocationUtils.isNotRestricted()) return@collect
                                    }
                                    val failureString = LobbyUtils.getInstance().getTourneyEventName(it.tourneyTabType)
                                    // A true result from the join check ends handling of this tap.
                                    // The failure name comes from the tourney's tab type.
                                    if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, failureString, null)) {
                                        return@collect
                                    }
                                    // The selection is stored on the container before the freeroll
                                    // check, so it stays set even when that check blocks the tap.
                                    applicationContainer.setTourneyGameDefStatus(it)
                                    applicationContainer.player.setSelectedTourneySubType(event.tourneySubType)

                                    // When the check returns true it has already shown the
                                    // not-eligible dialog, and nothing further runs, including
                                    // tracking.
                                    if (!checkNotEligibleForFreeroll(it)) {
                                        // The label decides the route. "Register" or "Register
                                        // using Voucher" with a voucher available registers using
                                        // the voucher found by name, and does nothing if no
                                        // voucher is found. "Register using Voucher" without a
                                        // voucher shows the unavailable dialog. Plain "Register"
                                        // without a voucher, or any other label, opens the sheet.
                                        val defaultAction = TourneyLobbyUtils.getRegisterButtonLabel(
                                            applicationContainer,
                                            it,
                                            event.tourneyGameDef.isGVAvailable
                                        )
                                        if (defaultAction.equals("Register", true) ||
                                            defaultAction.equals("Register using Voucher", true)
                                        ) {
                                            if (event.tourneyGameDef.isGVAvailable) {
                                                val gvModel = GVHelper.findGV(it.tourneyName)
                                                if (gvModel != null) {
                                                    TourneyLobbyUtils.registerForTourney(applicationContainer, it, gvModel)
                                                }
                                            } else if (defaultAction.equals("Register using Voucher", ignoreCase = true)) {
                                                showUnavailableDialog(it)
                                            } else {
                                                dismissOverlays()
                                                joinTourney(it, event.tourneySubType)
                                            }
                                        } else {
                                            dismissOverlays()
                                            joinTourney(it, event.tourneySubType)
                                        }
                                        // Sent on every route past the freeroll check, including
                                        // when no voucher was found.
                                        trackRegisterClick(it, defaultAction)
                                    }
                                } else {
                                    handleCardClick(it, event.tourneySubType)
                                }
                            }
                        }
                        // Runs even for ignored taps, so steady tapping keeps being ignored.
                        // Example: after a handled tap at t=0, taps at 400 and 800 are both
                        // ignored, because 400 − 0 < 500 and 800 − 400 < 500.
                        mLastClickTime = SystemClock.elapsedRealtime()
                    }

                    is TourneysLobbyEvent.OnDetailsClick -> {
                        // Uses the same clock as register taps; a null status is skipped but still
                        // refreshes the stamp.
                        if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
                            event.tourneyGameDefStatus?.let {
                                handleCardClick(it, event.tourneySubType)
                            }
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                    }

                    is TourneysLobbyEvent.OnInfoIconClick -> {
                        val tympe = event.tourneySubType
                        // Info taps have no debounce and only send an analytics event, and only
                        // when the status is found.
                        TourneyLobbyUtils.findTourneyStatusInTab(event.tourneyGameDef.tourneyName, tympe)?.let {
                            handleInfoIconClick(it, tympe)
                        }
                    }

                    is TourneysLobbyEvent.OnTourneyBannerClicked -> {
                        // Overlays close even when the banner model is null.
                        dismissOverlays()
                        event.tourneyBannerDetailsModel?.let { banner ->
                            handleBannerClick(banner, event.tourneySubType)
                        }
                    }

                    is TourneysLobbyEvent.OnAddCashClick -> {
                        dismissOverlays()
                        ConfigRummy.getInstance().rummyCallbacks
                            .openCashierScreen(context)
                    }

                    is TourneysLobbyEvent.OnGVReceivedFromDeepLink -> {
                        dismissOverlays()
                        // Calls TourneyUtils.joinTourney with the deep-link map, not this
                        // fragment's joinTourney, so the checks and the sheet here are skipped.
                        TourneyUtils.joinTourney(context, event.hashMap)
                    }

                    is TourneysLobbyEvent.ShowPrizeInfo -> {
                        // isFromPrizeInfo keeps the tooltip visible while the sheet and the stake
                        // or pool dialog close.
                        dismissOverlays(isFromPrizeInfo = true)
                    }

                    is TourneysLobbyEvent.TriggerNewLocationFlow -> {
                        (activity as? DeepLinkNavigator)
                            ?.onDeepLinkDismissed(event.deepLink, "tourneys")
                    }
                }
            }
        }
    }

    private fun observeRegisterUnregister() {
        DataRepository.tourneyRegisterUnRegisterLiveData.observe(viewLifecycleOwner) { registerDetails ->
            registerDetails.first?.let {
                // A triple whose first value is null is ignored; otherwise all three values go to
                // the view model.
                viewModel.updateRegisterUnRegisterStatus(it, registerDetails.second, registerDetails.third)
            }
        }
    }

    private fun observeDeepLinks() {
        DataRepository.deepLinkModel.apply {
            // Forwards each value. A new observer receives the current LiveData value on becoming
            // active, so a stored deep link is delivered again to each new view.
            observe(viewLifecycleOwner) { deepLinkData ->
                viewModel.handleDeepLink(deepLinkData)
            }
        }
    }
    //endregion

    //region Card actions
    private fun checkNotEligibleForFreeroll(tourneyGameDefStatus: TourneyGameDefStatus): Boolean {
        // True when the player is already registered for this tourney, by name.
        val isFR = applicationContainer.player.registeredTourneys.contains(tourneyGameDefStatus.getTourneyName())
        val isRegular = applicationContainer.player.getpType().equals("Regular", true)
        // Only regular players, or pseudo players, are limited on
        // freeroll tourneys they are not already registered for.
        if ((isRegular || applicationContainer.player.ispPseudo()) && tourneyGameDefStatus.tourneyTabType.equals("Freeroll", ignoreCase = true) && !isFR) {
            PlayerRepository.apply {
                // The player is blocked once the registered freeroll count reaches the lifetime
                // maximum, so equal values already count as not eligible.
                if (getRegisteredFreeRollLifeTimeCount() >= getMaxFreeRollLifeTimeCount()) {
                    showNotEligibleDialog()
                    return true
                }
            }
        }
        // Players who are not limited, non-freeroll tabs and tourneys already registered for are
        // always eligible.
        return false
    }

    fun handleCardClick(tourneyGameDefStatus: TourneyGameDefStatus, tourneyType: String) {
        // Stores the selection and starts the location fetch, which onStop ends. The card-click
        // event is sent before any check, so blocked clicks are tracked too.
        applicationContainer.setTourneyGameDefStatus(tourneyGameDefStatus)
        applicationContainer.player.setSelectedTourneySubType(tourneyType)
        LocationTracker.getInstance().startLocationFetch()

        // Example: subtype "Pool" gives "Pool-Lobby"; a null subtype in a template gives
        // "null-Lobby".
        val screenName = "$tourneyType-Lobby"
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_Tourney_cardClick",
            CTEncoder.getInstance().buildTourneyRegistrationEvent(tourneyType, tourneyGameDefStatus, screenName)
        )

        // "reg" or "Registering" in any case counts as the registering state.
        val isTourneyInRegisteringState = tourneyGameDefStatus.tourneyStatus.equals("reg", true) ||
                tourneyGameDefStatus.tourneyStatus.equals("Registering", true)
        // A name in the player's registered tourneys is treated as already registered for that
        // tourney.
        val isRegisteredTourney = applicationContainer.player.registeredTourneys.contains(tourneyGameDefStatus.getTourneyName())

        // Blocked freeroll cards stop here, before the offline handling and before any server
        // message.
        if (checkNotEligibleForFreeroll(tourneyGameDefStatus)) return

        if (tourneyGameDefStatus.isOfflineTourney) {
            // Offline tourneys open a targeted web view through a deep link, with an empty URL
            // when none is set, and send no lobby message.
            val customTabUrl = tourneyGameDefStatus.offlineTrnyUrl ?: ""
            val deepLinkURLInfo = HashMap<String, String>().apply {
                put("Location", "openTargetedWebView")
                put("from", "Rummy")
                put("Url", customTabUrl)
            }
            ConfigRummy.getInstance().handleDeepLink(context, deepLinkURLInfo)
            return
        }

        // The location and join checks run only for a tourney that is registering, not yet
        // registered, and whose player is KYC verified. Every other case goes straight to sending
        // a message.
        if (isTourneyInRegisteringState && !isRegisteredTourney) {
            if (ConfigRummy.getInstance().rummyCallbacks.isKycVerified) {
                if (LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)) {
                    (activity as? DeepLinkNavigator)
                        ?.onDeepLinkDismissed(HashMap<String, String>(), "tourneys")
                    if (LobbyDynamicLocationUtils.isNotRestricted()) return
                }
                val failureString = LobbyUtils.getInstance().getTourneyEventName(tourneyGameDefStatus.tourneyTabType)
                if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, failureString, null)) {
                    return
                }
            }
        }

        val tourneyFormat = tourneyGameDefStatus.tourneyType
        // The encoder is looked up by the "Lobby" key and the production-build flag.
        val encoder = EncoderLocator.getInstance().getEncoder(
            "Lobby",
            FlavorUtils.getInstance().isProductionBuild
        ) as LobbyEncoder
        // The type is upper-cased with the default locale and matched on "POOL". Example: "Pool
        // Rummy" sends a timings request; "Stake" sends an enter request.
        if (tourneyFormat!!.uppercase(Locale.getDefault()).contains("POOL")) {
            val ttimmingsProtocol = encoder.buildTourneyTimingsMessage(tourneyGameDefStatus.tourneyName)
            DisplayUtils.getInstance().log("LobbyTourneysComposeFragment", "ttimmingsProtocol : $ttimmingsProtocol")
            notifyProtocolSent()
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", ttimmingsProtocol)
        } else {
            val tourneyEnterProtocol = encoder.buildTourneyEnterMessage(tourneyGameDefStatus.tourneyName)
            DisplayUtils.getInstance().log("LobbyTourneysComposeFragment", "tourneyEnterProtocol : $tourneyEnterProtocol")
            notifyProtocolSent()
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", tourneyEnterProtocol)
        }
    }

    private fun joinTourney(
        tourneyGameDefStatus: TourneyGameDefStatus,
        tourneyType: String,
        isRegistrationCancel: Boolean = false
    ) {
        try {
            // Repeats the location and join checks with the fixed name "TourneyJoin", even when
            // the caller already ran them. Any exception is logged and swallowed, and no sheet is
            // shown.
            if (LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)) {
                (activity as? DeepLinkNavigator)
                    ?.onDeepLinkDismissed(HashMap<String, String>(), "tourneys")
                if (LobbyDynamicLocationUtils.isNotRestricted()) return
            }
            if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, "TourneyJoin", null)) {
                return
            }

            applicationContainer.setTourneyGameDefStatus(tourneyGameDefStatus)
            applicationContainer.player.setSelectedTourneySubType(tourneyType)
            // A cancellation skips validateJoin. Otherwise the sheet opens only when validation
            // passes.
            if (isRegistrationCancel ||
                TourneyJoinValidations(applicationContainer).validateJoin(tourneyGameDefStatus)
            ) {
                showRegistrationSheet(tourneyGameDefStatus, isRegistrationCancel, tourneyType)
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    fun handleBannerClick(bannerModel: TourneyBannerDetailsModel, tourneyType: String) {
        try {
            // Set before the deep link runs, so it stays true even if the handling below throws.
            applicationContainer.setIsTourneyBannerClicked(true)
            // apply changes the banner's own map in place. Example: {type=openTargetedWebView,
            // url=X} also gains Url=X. The type is compared case-insensitively, and an existing
            // Url is left untouched.
            val data = bannerModel.deepLinkData.apply {
                if (get("type") != null && get("type").equals("openTargetedWebView", true) &&
                    get("Url") == null && get("url") != null
                ) {
                    put("Url", getValue("url"))
                }
            }
            ConfigRummy.getInstance().handleDeepLink(context, data)
            CTEventSender.getInstance().sendEvent(
                "Tourney_banner_click",
                CTEncoder.getInstance().buildTourneyTabDeepLinkEvent(data, tourneyType)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showRegistrationSheet(
        tStatus: TourneyGameDefStatus,
        isRegistrationCancel: Boolean,
        tourneyType: String?
    ) {
        // Any earlier sheet is dismissed so only one is held. With no activity, nothing is shown
        // and the field keeps the dismissed sheet.
        tourneyConfirmationBottomSheetFragment?.dismiss()
        activity?.supportFragmentManager?.let {
            tourneyConfirmationBottomSheetFragment =
                TourneyConfirmationBottomSheetFragment(
                    tStatus,
                    isRegistrationCancel,
                    tourneyType.orEmpty(),
                    object : RegisterProgressListener {
                        // Makes visible again the stake or pool layout that hideTourneyDialogs hid
                        // before the sheet opened.
                        override fun onRegisterClicked() {
                            showTourneyDialogs()
                        }

                        override fun onCheckedChanged(isChecked: Boolean) {
                            "showProgress: $isChecked"
                            // Stores the checkbox value, passes it on, and shows progress that
                            // hides itself after the timer.
                            isCheckboxChecked = isChecked
                            TourneyLobbyUtils.setRemindMeChecked(isCheckboxChecked)
                            showProgress()
                        }
                    }
                )
            tourneyConfirmationBottomSheetFragment?.show(
                it,
                "TourneyConfirmationBottomSheetFragment"
            )
        }
    }

    fun handleInfoIconClick(tData: TourneyGameDefStatus, tourneyType: String?) {
        try {
            // Same screen-name pattern as for card clicks.
            val screenName = "$tourneyType-Lobby"
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_Tourney_infoIconClick",
                CTEncoder.getInstance().buildTourneyRegistrationEvent(tourneyType, tData, screenName)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun trackRegisterClick(tData: TourneyGameDefStatus, registerType: String?) {
        try {
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_Tourney_registerctaclicked",
                CTEncoder.getInstance().buildTourneyStartEvent(tData, registerType)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun onCalendarEventReceived(massage: String, from: String) {
        // Always stored. It is shown at once only when the source is RummyLobbyActivity (any
        // case); otherwise it waits for onDialogDismissed(1).
        calendarEventSuccessfulMassage = massage
        if (from.equals("RummyLobbyActivity", ignoreCase = true)) {
            showCalendarMessage(calendarEventSuccessfulMassage)
        }
    }
    //endregion

    //region Dialogs + progress
    fun showNotEligibleDialog() {
        // Reuses the alert dialog found under id 52 if there is one; otherwise a new
        // LobbyAlertDialog is built with that id. The error event is sent in both cases.
        val immersiveDialog: ImmersiveDialog? =
            LobbyUtils.getInstance().findLobbyAlertDialog(52)
        if (immersiveDialog == null) {
            LobbyAlertDialog(context, 52)
        } else {
            immersiveDialog.show()
        }
        CTEventSender.getInstance().sendEvent(
            "tournament_Error_popupshown",
            CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible")
        )
    }

    fun showUnavailableDialog(activePlayingTNProtocolTO: TourneyGameDefStatus) {
        val immersiveDialog: ImmersiveDialog? =
            LobbyUtils.getInstance().findLobbyAlertDialog(53)
        if (immersiveDialog == null) {
            // The template comes from the lobby strings, or is empty when missing, with
            // <TourneyName> replaced by the tourney description. It is used only when no dialog
            // with id 53 exists. The event sent matches the not-eligible dialog's.
            val notWaitingforGldCallbackMsg =
                StringManager.getInstance().getLobbyData()
                    .get(LobbyStrings.TOURNEY_GV_NOT_AVAILABLE_TEXT) as String? ?: ""
            val notWaitingforGldCallbackMsg1 = notWaitingforGldCallbackMsg.replace(
                "<TourneyName>",
                activePlayingTNProtocolTO.tourneyDesc
            )
            LobbyAlertDialog(
                context,
                53,
                notWaitingforGldCallbackMsg1
            )
        } else {
            immersiveDialog.show()
        }
        CTEventSender.getInstance().sendEvent(
            "tournament_Error_popupshown",
            CTEncoder.getInstance().buildBonusErrorEvent("No", "Not eligible")
        )
    }

    private fun showProgress() {
        // The helper returns the dialog to keep. Each call posts another auto-hide. hideProgress
        // removes every pending post of this runnable.
        progressDialog = LobbyUtils.getInstance().ensureProgressDialog(context, progressDialog)
        progressHandler.postDelayed(
            progressRunnable,
            StringConstants.TOURNEY_REG_PROGRESS_TIMER.toLong()
        )
    }

    fun hideProgress() {
        // Safe to call before any show. The field takes whatever the helper returns.
        progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog)
        progressHandler.removeCallbacks(progressRunnable)
    }

    fun hideTourneyDialogs() {
        try {
            val stakeTourneyDialog = applicationContainer.getStakeTourneyDialog()
            val poolTourneyDialog = applicationContainer.getPoolTourneyDialog()
            // The stake dialog takes priority: when both are stored, only the stake layout is
            // toggled. INVISIBLE keeps its layout space.
            if (stakeTourneyDialog != null) {
                stakeTourneyDialog.getStakeLayout().setVisibility(View.INVISIBLE)
            } else if (poolTourneyDialog != null) {
                poolTourneyDialog.getPoolLayout().setVisibility(View.INVISIBLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showTourneyDialogs() {
        try {
            val stakeTourneyDialog = applicationContainer.getStakeTourneyDialog()
            val poolTourneyDialog = applicationContainer.getPoolTourneyDialog()
            if (stakeTourneyDialog != null) {
                stakeTourneyDialog.getStakeLayout().setVisibility(View.VISIBLE)
            } else if (poolTourneyDialog != null) {
                poolTourneyDialog.getPoolLayout().setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showStakeTourneyDialog(tData: TourneyInfoModel) {
        try {
            dismissOverlays()
            val stakeTourneyDialog = applicationContainer.getStakeTourneyDialog()
            // One dialog is cached on the container. A new one is created only when none is
            // stored. The same tourneyID (any case) rebinds the stored dialog; a different ID is
            // only logged. The refresh notice runs after every path, even after an exception.
            if (stakeTourneyDialog == null) {
                val stakeTourneyDialog: StakeTourneyDialog = StakeTourneyDialog(
                    context,
                    tData,
                    object : TLobbyListener {
                        override fun onTourneyRegistration(
                            isRegistrationCancel: Boolean,
                            tourneyGameDefStatus: TourneyGameDefStatus,
                            tourneySubType: String
                        ) {
                            // Validates first and hides the stake layout only when the sheet will
                            // open.
                            if (isRegistrationCancel || TourneyJoinValidations(
                                    applicationContainer
                                ).validateJoin(tourneyGameDefStatus)
                            ) {
                                hideTourneyDialogs()
                                showRegistrationSheet(tourneyGameDefStatus, isRegistrationCancel, tourneySubType)
                            }
                        }

                        override fun onTourneyStatus(tourneyGameDefStatus: TourneyGameDefStatus) {
                            showUnavailableDialog(tourneyGameDefStatus)
                        }
                    })
                applicationContainer.setStakeTourneyDialog(stakeTourneyDialog)
                stakeTourneyDialog.show()
            } else if (stakeTourneyDialog.tourneyInfoModel.tourneyID
                    .equals(tData.tourneyID, ignoreCase = true)
            ) {
                stakeTourneyDialog.setTourneyInfoModel(tData)
                stakeTourneyDialog.bindTourneyInfo(tData)
            } else {
                DisplayUtils.getInstance().log(
                    "LobbyTourneysComposeFragment",
                    "TounryName missmatch in stakeTourneyDialog tourney info " + stakeTourneyDialog.tourneyInfoModel
                        .tourneyID
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyLobbyRefresh()
    }

    fun showPoolTourneyDialog(tData: TTimingsData) {
        try {
            dismissOverlays()
            // The status stored by the last card tap or registration is passed to the dialog.
            val tStatus = applicationContainer.getTourneyGameDefStatus()
            val poolTourneyDialog = applicationContainer.getPoolTourneyDialog()
            if (poolTourneyDialog == null) {
                val poolTourneyDialog: PoolTourneyDialog = PoolTourneyDialog(
                    context,
                    tData,
                    tStatus,
                    object : TLobbyListener {
                        override fun onTourneyRegistration(
                            isRegistrationCancel: Boolean,
                            tourneyGameDefStatus: TourneyGameDefStatus,
                            tourneySubType: String
                        ) {
                            // Unlike the stake path, the pool layout is hidden before validation,
                            // so it stays hidden even when validation fails.
                            hideTourneyDialogs()
                            if (isRegistrationCancel || TourneyJoinValidations(
                                    applicationContainer
                                ).validateJoin(tourneyGameDefStatus)
                            ) {
                                showRegistrationSheet(tourneyGameDefStatus, isRegistrationCancel, tourneySubType)
                            }
                        }

                        override fun onTourneyStatus(tourneyGameDefStatus: TourneyGameDefStatus) {
                            showUnavailableDialog(tourneyGameDefStatus)
                        }
                    })
                applicationContainer.setPoolTourneyDialog(poolTourneyDialog)
                poolTourneyDialog.show()
            } else if (poolTourneyDialog.tTimingsData.tourneyName
                    .equals(tData.tourneyName, ignoreCase = true)
            ) {
                // Same tourney name (any case) refreshes the stored dialog with the new timings
                // and status; a different name is only logged.
                poolTourneyDialog.refreshTourney(tData, tStatus)
            } else {
                DisplayUtils.getInstance().log(
                    "LobbyTourneysComposeFragment",
                    "TounryName missmatch in poolTourneyDialog tourney info " + poolTourneyDialog.tTimingsData
                        .tourneyName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyLobbyRefresh()
    }

    fun dismissOverlays(isFromPrizeInfo: Boolean = false) {
        try {
            if (!isFromPrizeInfo) {
                viewModel.hideTooltip()
            }
            tourneyConfirmationBottomSheetFragment?.dismiss()
            // A showing pool dialog is dismissed; the stake dialog is considered only when the
            // pool one is not showing. Both stay stored on the container.
            if (applicationContainer.getPoolTourneyDialog() != null && applicationContainer.getPoolTourneyDialog()!!.isShowing()) {
                applicationContainer.getPoolTourneyDialog()!!.dismiss()
            } else if (applicationContainer.getStakeTourneyDialog() != null && applicationContainer.getStakeTourneyDialog()!!
                    .isShowing()
            ) {
                applicationContainer.getStakeTourneyDialog()!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyLobbyRefresh() {
    }

    fun notifyProtocolSent() {
    }

    fun showCalendarMessage(massage: String?) {
        massage?.let {
            viewModel.showSnackbar(it)
        }
    }

    override fun onDialogDismissed(dialogType: Int) {
        // Type 1 shows the pending calendar message once and clears it; a null message shows
        // nothing.
        if (dialogType == 1) {
            showCalendarMessage(calendarEventSuccessfulMassage)
            calendarEventSuccessfulMassage = null
        }
    }

    /**
     * Read-only access to the current confirmation sheet, which may already be dismissed.
     */
    val confirmationSheet: TourneyConfirmationBottomSheetFragment?
        get() = tourneyConfirmationBottomSheetFragment
    //endregion

    companion object {
        @JvmStatic
        fun newInstance(): LobbyTourneysComposeFragment {
            return LobbyTourneysComposeFragment()
        }
    }
}

/*
 * Hosts the advanced lobby's Compose screen and turns the view model's one-shot lobby events into
 * dialogs, navigation, game-join checks and analytics calls. onCreateView builds a ComposeView
 * bound to the fragment-scoped view model. onViewCreated starts collecting the event flow and
 * observing play passes. Deep links are observed only after the first OnGameProcessed event that
 * has initialLoad set. The game-type fields cache the latest OnGameProcessed values so onResume
 * can resend the page-view event, and isScreenPaused carries the pause state from onPause into
 * trackGameDescriptionView.
 */
package com.pelnetec.composelobyy.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.location.DeepLinkNavigator
import com.app.location.LocationFeature
import com.app.location.DynamicLocationController
import com.rensalia.models.RummyTheme
import com.pelnetec.apxorutils.ApxorEventMapEncoder
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.filter.SortType
import com.pelnetec.composelobyy.data.repository.GameDefRepositoryImpl
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnAddCashClicked
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnGameDefIconClick
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnGameDefSelected
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnGameProcessed
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnGameRulesClick
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnGameTableOpenRequest
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnIncorrectGID
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnL1TabClicked
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnL2TabClicked
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnNotifyMeClicked
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnPastWinningsClick
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnPlayPassFilterSelected
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnPlayerFilterLobbyClick
import com.pelnetec.composelobyy.presentation.AdvanceLobbyEvent.OnSortClicked
import com.pelnetec.composelobyy.presentation.compose.AdvanceLobbyScreen
import com.pelnetec.constants.Constants
import com.pelnetec.constants.LobbyConstants
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.DataRepository
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.dialog.GameStartUtils
import com.pelnetec.lobby.dialog.LobbyAlertDialog
import com.pelnetec.lobby.domain.GameType
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.validation.GameDefValidations
import com.pelnetec.logging.RummyLogger
import com.pelnetec.redirection.DeepLinkModel
import com.pelnetec.redirection.RedirectionUtils
import com.pelnetec.rummylobby.fragment.AceLevelBottomSheetFragment
import com.pelnetec.rummylobby.fragment.GameConfirmationBottomSheetFragment
import com.pelnetec.rummylobby.fragment.WebPopUpFragment
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.startup.ConfigRummy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements GameJoinCheckListener so that a GameStartUtils built with this fragment can call back
 * into onAddCashRequired and onJoinBlocked.
 */
class AdvancedLobbyComposeFragment : Fragment(), GameStartUtils.GameJoinCheckListener {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives configuration
     * changes; the factory and its new GameDefRepositoryImpl are used only when no stored instance
     * exists yet.
     */
    private val viewModel: AdvancedLobbyViewModel by viewModels {
        AdvancedLobbyViewModelFactory(GameDefRepositoryImpl())
    }
    /**
     * One timestamp is shared by the game-def, rules and icon branches, so an accepted tap on one
     * kind of item also blocks a tap on another kind for 500 ms. elapsedRealtime is monotonic, so
     * wall-clock changes do not affect the window.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set in onPause and cleared at the end of every trackGameDescriptionView call, so only the
     * first page view after a resume bypasses the L0 click-tag check.
     */
    private var isScreenPaused = false
    /**
     * Together with the fields below, this holds a snapshot of the last OnGameProcessed event; it
     * stays null until that event arrives, so onResume sends no page view before then.
     */
    private var gameType: GameType? = null
    private var practiceLocation = false
    private var lastPlayedAvailable = false
    private var scheduledbetAvailable = false
    private var beginnerAvailable = false
    private var aceLevelUpgrade: AceLevelBottomSheetFragment? = null
    private var sortType: SortType = SortType.Default
    private var maxIconsCount = 0

    companion object {
        @JvmStatic
        fun getInstance(): AdvancedLobbyComposeFragment {
            return AdvancedLobbyComposeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // context?.run yields null when the fragment is not attached, and then no view is created.
        return context?.run {
            // The preference write runs on the IO dispatcher inside the fragment's lifecycleScope
            // (not the view's), so it is not cancelled by view destruction alone.
            lifecycleScope.launch(Dispatchers.IO) {
                DataRepository.gamesPreferenceHelper.setQuick(false)
            }
            // A tag of "Landing_page_from_game" in any letter case is kept; any other value is
            // reset to "Landing_page". The same rule is applied to both encoders here and again in
            // onResume.
            if (!CTEncoder.getInstance().clickTagForGDP.equals("Landing_page_from_game", ignoreCase = true)) {
                CTEncoder.getInstance().setClickTagForGDP("Landing_page")
            }
            if (!ApxorEventMapEncoder.ClickTagForGDP.equals("Landing_page_from_game", ignoreCase = true)) {
                ApxorEventMapEncoder.ClickTagForGDP = "Landing_page"
            }
            ComposeView(this).apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed,
                // which ties it to the fragment's view lifecycle rather than to window detachment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AdvanceLobbyScreen(viewModel,DataRepository.rummyTheme)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes false for the flag, but dismissAllDialogs closes the same set of dialogs either
        // way.
        dismissAllDialogs(false)
    }

    override fun onPause() {
        super.onPause()
        isScreenPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (!CTEncoder.getInstance().clickTagForGDP.equals("Landing_page_from_game", ignoreCase = true)) {
            CTEncoder.getInstance().setClickTagForGDP("Landing_page")
        }
        if (!ApxorEventMapEncoder.ClickTagForGDP.equals("Landing_page_from_game", ignoreCase = true)) {
            ApxorEventMapEncoder.ClickTagForGDP = "Landing_page"
        }
        // Resends the page view from the cached snapshot. For example, on returning to this screen
        // after onPause, isScreenPaused is true, so the event is sent even when the click tag is
        // L0.
        gameType?.let {
            trackGameDescriptionView(
                it,
                practiceLocation,
                l3Tag,
                lastPlayedAvailable,
                beginnerAvailable,
                scheduledbetAvailable,
                sortType,
                maxIconsCount
            )
        }
        // The cast throws ClassCastException if screenState holds any other type. The last-played
        // item is pinned to the top unless the rules dialog was open; the flag is then cleared so
        // the next resume pins again.
        if (!viewModel.isGameRulesOpened) (viewModel.screenState.value as AdvancedLobbyScreenState).lastPlayedPinItTop = true
        viewModel.setGameRulesOpened(false)
    }

    /**
     * Stays empty until the first OnGameProcessed event supplies a tag.
     */
    private var l3Tag = ""
    override fun onStop() {
        super.onStop()
        DynamicLocationController.cancelRetry()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again when a new view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeForAdvanceLobbyEvents()
        observePlayPasses()
    }

    /**
     * Each dialog is looked up by its tag in childFragmentManager. Any exception, such as
     * dismissing after state was saved, is printed and swallowed so callers keep going.
     */
    fun dismissAllDialogs(isGameRulesNeedToDestroy: Boolean = true) {
        try {
            findDialogByTag("WebPopUpFragment")?.dismiss()
            findDialogByTag("Game_Rules_Dialog_Fragment")?.dismiss()
            findDialogByTag("GameConfirmationFragment")?.dismiss()
            aceLevelUpgrade?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns null when no fragment has the tag, when the fragment is not a DialogFragment, or
     * when the lookup throws.
     */
    private fun findDialogByTag(tag: String): DialogFragment? {
        return try {
            childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        } catch (e: Exception) {
            null
        }
    }

    private fun observeDeeplinks() {
        // LiveData delivers its current value to a new observer, so a deep link that is already
        // pending is handed to the view model as soon as this observer is registered.
        DataRepository.deepLinkModel.observe(viewLifecycleOwner) { deepLinkModel ->
            viewModel.processDeepLink(deepLinkModel)
        }
    }


    private fun observeForAdvanceLobbyEvents() {
        // Collection is launched in the view's lifecycleScope without repeatOnLifecycle, so events
        // are handled while the view exists, even when the fragment is stopped, and collection is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.advanceLobbyEventFlow.collect { event ->
                when (event) {
                    is OnGameDefSelected -> {
                        // Ignore taps that come within 500 ms of the previous one
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                            // return@collect ends handling of this event only; collection
                            // continues with the next event.
                            return@collect
                        // The timestamp is stored only for accepted taps. Taps at 0, 300 and 600
                        // ms: 0 is accepted, 300 is dropped (300 < 500), and 600 is accepted (600
                        // − 0 ≥ 500).
                        mLastClickTime = SystemClock.elapsedRealtime()
                        val gameDef = event.gameDef
                        RummyLogger.logMessage(
                            "Selected Game Def is : " + gameDef.gid + " | bet value : " + gameDef.bet
                        )
                        // Closing open pop-ups first keeps the confirmation sheet from stacking on
                        // top of a rules or web dialog.
                        dismissAllDialogs()
                        startGameFlow(
                            event.gameDef,
                            event.deepLinkModel,
                            event.distanceFromLastPlayed,
                            event.selectedPlayerCount
                        )
                        // Tracking runs after startGameFlow whether or not that flow returned
                        // early or showed a sheet.
                        trackPlayNowClick(
                            event.gameDef,
                            event.deepLinkModel,
                            event.selectedPlayerCount
                        )
                    }

                    is OnGameTableOpenRequest -> {
                        dismissAllDialogs()
                        // Joins the table directly, without the location, lock and confirmation
                        // steps of startGameFlow.
                        RedirectionUtils.joinGame(requireContext(), event.gameDef, null)
                    }

                    is OnGameRulesClick -> {
                        // The log line comes before the debounce check, so dropped taps are logged
                        // too.
                        RummyLogger.logMessage("rules click::" + event.gameSubType + "," + event.isOwnJoker + "}")
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                            return@collect
                        mLastClickTime = SystemClock.elapsedRealtime()
                        dismissAllDialogs()
                        showGameRulesDialog(
                            event.gameSubType,
                            event.isJoker,
                            event.isOwnJoker
                        )
                        trackGameRuleClick(event.gameSubType, event.isJoker, event.isOwnJoker)
                    }

                    is OnGameDefIconClick -> {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return@collect
                        mLastClickTime = SystemClock.elapsedRealtime()
                        // When the fragment is detached, no pop-up is shown, but the icon click is
                        // still tracked.
                        if (activity != null) {
                            dismissAllDialogs()
                            val gameRulesDialogFragment = WebPopUpFragment(event.gameDef, false)
                            gameRulesDialogFragment.show(
                                childFragmentManager,
                                "WebPopUpFragment"
                            )
                        }
                        trackIconsClick(event.gameDef)
                        RummyLogger.logMessage("observeForAdvanceLobbyEvents : " + event + ".gameDef")
                    }

                    is OnIncorrectGID -> {
                        dismissAllDialogs()
                        // The message is the lobby string for GAME_NOT_AVAILABLE; the as String?
                        // cast yields null when that key has no entry.
                        val error = LobbyAlertDialog(
                            activity,
                            412,
                            StringManager.getInstance()
                                .getLobbyData()[LobbyStrings.GAME_NOT_AVAILABLE] as String?
                        )
                        error.show()
                    }

                    is OnPastWinningsClick -> {
                        if (activity != null) {
                            dismissAllDialogs()
                            val title = StringManager.getInstance().getLobbyString(LobbyStrings.SPIN_PAST_WINNER_TEXT)
                            val pastWinnerFragment = WebPopUpFragment(title, event.url)
                            pastWinnerFragment.show(childFragmentManager, "WebPopUpFragment")
                        }
                        trackPastWinnerView()
                    }

                    is OnPlayerFilterLobbyClick -> {
                        // Only tracked here; the filtering itself is handled elsewhere.
                        trackPlayersFilterClick(event.gameType, event.numberOfPlayers)
                    }

                    is OnNotifyMeClicked -> trackNotifyMeClick(event.gameDef, add = event.isAdd)
                    is OnSortClicked -> trackSortClick(event.isDescendingOrder, event.sortType)
                    is OnPlayPassFilterSelected -> handlePlayPassFilter(
                        isSelected = event.isSelected,
                        l1Tab = event.L1Tab,
                        l2Tab = event.L2Tab,
                        type = event.type
                    )

                    is OnL1TabClicked -> {
                        dismissAllDialogs()
                    }

                    is OnL2TabClicked -> {
                        // Only L2 tabs whose gameDefKey equals "RealStake" (ignoring case) send
                        // the subtab event; every L2 click closes open dialogs.
                        if (event.gameType.gameDefKey.equals("RealStake", ignoreCase = true)) {
                            trackPrSubtabClick(event.gameType.isJoker, event.gameType.isOwnJoker)
                        }
                        dismissAllDialogs()
                    }

                    is OnGameProcessed -> {
                        // These cached values feed the page view that onResume sends.
                        this@AdvancedLobbyComposeFragment.gameType = event.gameType
                        this@AdvancedLobbyComposeFragment.practiceLocation = event.practiceLocation
                        this@AdvancedLobbyComposeFragment.l3Tag = event.l3Tag
                        this@AdvancedLobbyComposeFragment.lastPlayedAvailable = event.lastPlayedAvailable
                        this@AdvancedLobbyComposeFragment.beginnerAvailable = event.beginnerAvailable
                        this@AdvancedLobbyComposeFragment.scheduledbetAvailable = event.scheduledBetAvailable
                        this@AdvancedLobbyComposeFragment.sortType = event.sortType
                        this@AdvancedLobbyComposeFragment.maxIconsCount = event.maxIconsCount
                        trackGameDescriptionView(
                            event.gameType,
                            event.practiceLocation,
                            event.l3Tag,
                            event.lastPlayedAvailable,
                            event.beginnerAvailable,
                            event.scheduledBetAvailable,
                            event.sortType,
                            event.maxIconsCount
                        )
                        // Registering only on the initial load keeps a single deep-link observer
                        // per view and defers deep-link handling until the view model has reported
                        // its first processed game.
                        if (event.initialLoad) observeDeeplinks()
                    }

                    is OnAddCashClicked -> {
                        // The host opens its add-cash (cashier) screen for this CTA.
                        ConfigRummy.getInstance().getRummyCallbacks().openCashierScreen(requireContext())
                    }
                }
            }
        }
    }

    private fun observePlayPasses() {
        DataRepository.let {
            // Null lists are skipped; each non-null game-pass list is forwarded to the view model.
            PlayerRepository.gamePassLiveData.observe(viewLifecycleOwner) {
                it?.let { gamePassList ->
                    viewModel.onPlayPassesDataChanged(gamePassList)
                }
            }
        }
    }

    private fun handlePlayPassFilter(
        isSelected: Boolean,
        l1Tab: String,
        l2Tab: String,
        type: String
    ) {
    }


    /**
     * Runs the steps in order: the location block for cash games, the join check without a table,
     * the game-join lock check, and only then the confirmation sheet. Each earlier step can end
     * the flow.
     */
    private fun startGameFlow(
        gameDef: GameDef,
        deepLinkModel: DeepLinkModel?,
        distanceFromLastPlayed: Int,
        selectedPlayerCount: String
    ) {
        // For a cash game whose games block is hidden, the host is told the deep link was
        // dismissed, with an empty map when there is no deep link. The flow stops only if
        // isNotRestricted is true; otherwise it continues to the next check.
        if (gameDef.isCashGame &&
            LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)
        ){
            (activity as? DeepLinkNavigator)?.onDeepLinkDismissed(
                deepLinkModel?.dataMap ?: hashMapOf(), "cashgame"
            )
            if (LobbyDynamicLocationUtils.isNotRestricted() ) return
        }
        // A true result from handleJoinCheckWithoutTable ends the flow here, so nothing is shown.
        if (gameDef.isCashGame) {
            if (LobbyUtils.getInstance()
                    .handleJoinCheckWithoutTable(requireContext(), "GameJoinCheck", null)
            ) return
        }
        // Passing this fragment as the listener routes blocked-join and add-cash outcomes back to
        // onJoinBlocked and onAddCashRequired.
        val gameStartUtils = GameStartUtils(this@AdvancedLobbyComposeFragment)

        // Only passes that match this game's gid are considered, both for the lock check and later
        // for tracking.
        val relevantPasses = GamePassUtils.getGamePassesForGame(gameDef.gid, PlayerRepository.getGamePasses())
        val status = gameStartUtils.checkGameJoinLock(
            requireContext(),
            gameDef,
            8,
            null,
            relevantPasses,
            deepLinkModel
        )

        // Any status other than CHECKS_PASSED ends the flow here without a sheet.
        if (status == LobbyConstants.CHECKS_PASSED) {

            val gameJoinFragment = gameStartUtils.createConfirmationFragment(
                requireContext(),
                gameDef,
                8,
                null,
                null,
                null,
                null,
                deepLinkModel,
                "NA",
                lastPlayedAvailable,
                distanceFromLastPlayed.toString(),
                selectedPlayerCount
            )

            // If state is saved, the sheet is null, or it is already added, showing is retried
            // once on the main looper. showConfirmationLater does nothing for a null or
            // already-added sheet, so only the state-saved case gets a real second attempt.
            if (childFragmentManager.isStateSaved || gameJoinFragment == null || gameJoinFragment.isAdded) {
                Handler(Looper.getMainLooper()).post {
                    showConfirmationLater(gameJoinFragment, this@AdvancedLobbyComposeFragment)
                }
            } else {
                gameJoinFragment.show(
                    childFragmentManager,
                    "GameConfirmationFragment"
                )
            }
        }

    }

    /**
     * Called back by GameStartUtils. It builds a sheet in LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET mode
     * with no deep link, and the safe call shows nothing when creation returns null. Unlike
     * startGameFlow, there is no isStateSaved check before showing.
     */
    override fun onAddCashRequired(
        gameDef: GameDef?,
        gameJoinParams: DeepLinkModel.GameJoinParams?
    ) {
        dismissAllDialogs()
        GameStartUtils()
            .createConfirmationFragment(
                requireContext(),
                gameDef,
                LobbyConstants.LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET,
                null,
                null,
                null,
                null,
                null,
                "NA",
                null,
                null,
                null
            )?.show(childFragmentManager, "GameConfirmationFragment")
    }

    private fun showConfirmationLater(
        fragment: GameConfirmationBottomSheetFragment?,
        host: AdvancedLobbyComposeFragment
    ) {
        // The isVisible and isAdded checks keep a second show of the same sheet from throwing
        // because it is already added.
        if (fragment != null && !fragment.isVisible && !fragment.isAdded) {
            try {
                fragment.show(host.childFragmentManager, "GameConfirmationFragment")
            } catch (e: IllegalStateException) {
                RummyLogger.logMessage("AdvanceLobbyFragment : Unable to show fragment : " + e.message)
            }
        }
    }

    private fun showGameRulesDialog(
        gameSubType: String,
        joker: Boolean,
        ownJoker: Boolean
    ) {
        // Errors from building or showing the dialog, such as showing after state was saved, are
        // printed and the dialog is skipped.
        try {
            val gameRulesFragment = GameRulesDialogFragment(
                gameSubType,
                joker,
                ownJoker
            )
            gameRulesFragment.show(childFragmentManager, "Game_Rules_Dialog_Fragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Sends the first-level page view only when that encoder's click tag is not "L0" (ignoring
     * case) or the screen is resuming from a pause. Example: tag "L0" with isScreenPaused false
     * sends nothing here, while the same tag right after onPause sends it.
     */
    private fun trackGameDescriptionView(
        gameType: GameType,
        practiceLocation: Boolean,
        l3Tag: String,
        lastPlayed: Boolean,
        beginner: Boolean,
        scheduledBet: Boolean,
        sortType: SortType,
        maxIconsCount: Int
    ) {
        if (!CTEncoder.getInstance().clickTagForGDP.equals("L0", ignoreCase = true) || isScreenPaused) {

            val gameEventMap = CTEncoder.getInstance()
                .buildLobbyOpenEvent(
                    null,
                    gameType,
                    practiceLocation,
                    l3Tag,
                    lastPlayed,
                    beginner,
                    scheduledBet,
                    sortType,
                    maxIconsCount
                )

            // The first_login value is turned into a string and lowercased, so "true" or "TRUE"
            // routes to the encoder's own tracking; any other value, or a missing key, sends the
            // event to the three sinks directly.
            if (gameEventMap["first_login"] != null) {
                val firstLogin = gameEventMap["first_login"].toString()
                if (firstLogin.lowercase().toBoolean()) {
                    CTEncoder.getInstance().trackGameDescriptionView(gameEventMap)
                } else {
                    CTEventSender.getInstance().sendEvent("Rummy_c_gamedescription_pageview", HashMap(gameEventMap))
                    ConfigRummy.getInstance().rummyCallbacks.logAppEvent("Rummy_c_gamedescription_pageview", gameEventMap)
                    ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent("Rummy_c_gamedescription_pageview", gameEventMap)
                }
            } else {
                CTEventSender.getInstance().sendEvent("Rummy_c_gamedescription_pageview", HashMap(gameEventMap))
                ConfigRummy.getInstance().rummyCallbacks.logAppEvent("Rummy_c_gamedescription_pageview", gameEventMap)
                ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent("Rummy_c_gamedescription_pageview", gameEventMap)
            }
        }
        // The second encoder's tag gets the same L0-or-paused check independently, so one sink can
        // fire while the other does not.
        if (!ApxorEventMapEncoder.ClickTagForGDP.equals("L0", ignoreCase = true) || isScreenPaused) {
            ConfigRummy.getInstance().apxorCallbacks.logEvent(
                "Rummy_c_gamedescription_pageview",
                ApxorEventMapEncoder().buildGameDefEvent(null)
            )
        }
        // The app-type lobby event is sent on every call, whatever the click-tag checks decided.
        if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
            ConfigRummy.getInstance().apxorCallbacks.logEvent("P_advancelobby", HashMap())
        } else {
            ConfigRummy.getInstance().apxorCallbacks.logEvent("R_advancelobby", HashMap())
        }
        // Clearing the flag here means later page views in the same session respect the L0 check
        // again.
        isScreenPaused = false
        ConfigRummy.getInstance().getUxCamCallbacks().setUserName("Rummy Advanced Lobby")
    }

    /**
     * Codes 39, 40, 26 and 41 all open the host's cashier screen. REAL_GAMES_BLOCK sends a
     * fragment result to the parent, and every other code is ignored.
     */
    override fun onJoinBlocked(dialogConstant: Int) {
        if (dialogConstant == 39) {
            ConfigRummy.getInstance().rummyCallbacks.openCashierScreen(requireContext())
        } else if (dialogConstant == Constants.REAL_GAMES_BLOCK) {
            val bundle = Bundle()
            bundle.putString(
                "SCREEN_REDIRECTION",
                "SCREEN_REDIRECTION_TOGGLE_HANDLING"
            )
            // The parent receives this bundle only if it has a result listener for
            // "CHILD_TO_PARENT_COMMUNICATION"; the fragment manager delivers it when that listener
            // is at least started.
            parentFragmentManager.setFragmentResult("CHILD_TO_PARENT_COMMUNICATION", bundle)
        } else if (dialogConstant == 40) {
            ConfigRummy.getInstance().rummyCallbacks.openCashierScreen(requireContext())
        } else if (dialogConstant == 26) {
            ConfigRummy.getInstance().rummyCallbacks.openCashierScreen(requireContext())
        } else if (dialogConstant == 41) {
            ConfigRummy.getInstance().rummyCallbacks.openCashierScreen(requireContext())
        }
    }

    private fun trackGameRuleClick(gameType: String, isJoker: Boolean, isOwnJoker: Boolean) {
        // The event map is built separately for each sink, so each sink gets its own instance; the
        // language is always "English".
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_click_gamerule",
            CTEncoder.getInstance().buildVariantLanguageEvent(gameType, isJoker, isOwnJoker, "English")
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_c_click_gamerule",
            CTEncoder.getInstance().buildVariantLanguageEvent(gameType, isJoker, isOwnJoker, "English")
        )
    }

    private fun trackPrSubtabClick(isjoker: Boolean, isOwnJoker: Boolean) {
        // isOwnJoker takes precedence: isOwnJoker true with isjoker false gives "RUN", false/false
        // gives "PRNJ", and isjoker true alone gives "PR".
        val mode: String = if (isOwnJoker) {
            "RUN"
        } else if (!isjoker) {
            "PRNJ"
        } else {
            "PR"
        }
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_PR_subtab_click",
            CTEncoder.getInstance().buildSubtabEvent(mode)
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_c_PR_subtab_click",
            CTEncoder.getInstance().buildSubtabEvent(mode)
        )
    }

    private fun trackPastWinnerView() {
        // Built with false and null as its arguments, so the same event shape is sent on every
        // past-winners view.
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_pastwinnerview",
            CTEncoder.getInstance().buildEntryValueEvent(false, null)
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_c_pastwinnerview",
            CTEncoder.getInstance().buildEntryValueEvent(false, null)
        )
    }

    private fun trackPlayNowClick(gameDef: GameDef, deepLinkModel: DeepLinkModel?, selectedPlayerCount: String) {
        // The join validation is recomputed here for the event payload, independently of the
        // result of startGameFlow's lock check.
        val relevantPasses = GamePassUtils.getGamePassesForGame(gameDef.gid, PlayerRepository.getGamePasses())
        val red = GameDefValidations().getGameJoinValidation(gameDef, 8, null, relevantPasses)
        CTEventSender.getInstance().sendEvent(
            "Rummy_PlayNowClick",
            CTEncoder.getInstance().buildPlayClickEvent(red, "Games page", gameDef, "Same", deepLinkModel, selectedPlayerCount)
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_PlayNowClick",
            CTEncoder.getInstance().buildPlayClickEvent(red, "Games page", gameDef, "Same", deepLinkModel, selectedPlayerCount)
        )
        ConfigRummy.getInstance().apxorCallbacks.logEvent(
            "Rummy_PlayNowClick",
            ApxorEventMapEncoder().buildGameJoinEvent(red, "Games Page", gameDef)
        )
    }

    private fun trackIconsClick(gameDef: GameDef) {
        // Icon events are built with false as the first argument, for every game def.
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_click_Icons",
            CTEncoder.getInstance().buildIconEvent(false, gameDef)
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_c_click_Icons",
            CTEncoder.getInstance().buildIconEvent(false, gameDef)
        )
    }


    private fun trackPlayersFilterClick(gameType: GameType, filterNumber: String) {
        // filterNumber is passed through as the string received from the event.
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_PlayersFilterLobby",
            CTEncoder.getInstance().buildVariantEvent(gameType, filterNumber)
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_c_PlayersFilterLobby",
            CTEncoder.getInstance().buildVariantEvent(gameType, filterNumber)
        )
    }
    private fun trackSortClick(isDescendingOrder: Boolean, sortType: SortType?) {
        // The same sort flag and type go to all three sinks; the last sink uses its own event name
        // and encoder.
        CTEventSender.getInstance().sendEvent(
            "Rummy_c_click_sorts_entryamount",
            CTEncoder.getInstance().buildSortEvent(isDescendingOrder, sortType)
        )
        ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
            "Rummy_c_click_sorts_entryamount",
            CTEncoder.getInstance().buildSortEvent(isDescendingOrder, sortType)
        )
        ConfigRummy.getInstance().apxorCallbacks.logEvent(
            "Rummy_c_click_sort_entryamount",
            ApxorEventMapEncoder().buildSortEvent(isDescendingOrder, sortType)
        )
    }
    /**
     * add true sends the notify event with "Notify"; false sends the stop-notify event with
     * "Notify_off". Both use clickLocation, which defaults to "grid".
     */
    private fun trackNotifyMeClick(gameDef: GameDef, add: Boolean, clickLocation: String = "grid") {
        if (add) {
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_scheudledbet_notify",
                CTEncoder.getInstance().buildNotifyEvent(gameDef, clickLocation, "Notify")
            )
            ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
                "Rummy_c_scheudledbet_notify", CTEncoder.getInstance().buildNotifyEvent(gameDef, clickLocation, "Notify")
            )
        } else {
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_scheudledbet_stopnotify",
                CTEncoder.getInstance().buildNotifyEvent(gameDef, clickLocation, "Notify_off")
            )
            ConfigRummy.getInstance().rummyCallbacks.logAppEvent(
                "Rummy_c_scheudledbet_stopnotify", CTEncoder.getInstance().buildNotifyEvent(gameDef, clickLocation, "Notify_off")
            )
        }
    }
}

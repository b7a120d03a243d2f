/*
 * Builds and keeps the state of a tabbed tourney lobby screen, with one pager strip per entry of
 * tourneyTabHM, kept in that map's order. At construction the strips are created without tourneys.
 * Afterwards, each combined emission of the repository's tourney definitions and the player
 * LiveData runs updateTourneyDefs. That method sorts, filters and maps every tab's
 * TourneyGameDefStatus values into display-ready TourneyGameDef copies and replaces the whole tab
 * list in _screenState. onFilterApplyClick rebuilds one tab, and updateRegisterUnRegisterStatus
 * patches the selected tab in place. User actions and deep links are passed out as
 * TourneysLobbyEvent values on a channel, while pager offset, progress, tooltip and snackbar each
 * have their own StateFlow.
 */
package com.pelnetec.composelobyy.presentation

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.app.location.LocationFeature
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.GVHelper
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.filter.Sort
import com.pelnetec.common.filter.tourneyFilter.TourneyGridLobbyAscending
import com.pelnetec.common.filter.tourneyFilter.TourneyGridLobbyDefault
import com.pelnetec.common.filter.tourneyFilter.TourneyGridLobbyDescending
import com.pelnetec.composelobyy.model.TourneyFilterItemModel
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.composelobyy.presentation.compose.tourneys.ToolTipDataModel
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysLobbyEvent
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysLobbyScreenState
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneysPagerStripState
import com.pelnetec.composelobyy.utils.TourneyFilterUtils
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.AceLevel
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.decoder.LobbyDecoder
import com.pelnetec.lobby.filters.TourneyFilterModel
import com.pelnetec.lobby.model.TourneyBannerDetailsModel
import com.pelnetec.lobby.model.TourneyTabConfig
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.pojo.tourney.TourneyWinExpiryModel
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.utils.RegTourneyDataModel
import com.pelnetec.lobby.utils.TourneyUtils
import com.pelnetec.logging.RummyLogger
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.redirection.DeepLinkModel
import com.pelnetec.redirection.RedirectionUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The order of keys in tourneyTabHM sets the order of the tabs and the indices that getTabIndex
 * returns for pager moves. Both repositories default to their shared objects, and the container
 * defaults to the one held by the application context.
 */
class LobbyTourneysViewModel(
    private val playerRepo: PlayerRepository = PlayerRepository,
    private val dataRepository: DataRepository = DataRepository,
    private val applicationContainer: ApplicationContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer,
    private val tourneyTabHM: LinkedHashMap<String, TourneyTabConfig>
) : ViewModel() {
    /**
     * Set to true after every processed emission in init. setInitialLoadCompletedAccessor can
     * overwrite it.
     */
    private var initialLoadCompleted = false
    /**
     * Holds the tourney whose prize tooltip is open and its list index as given to showPrizeInfo.
     * updateTourneyDefs hides the tooltip when that tourney's index in its rebuilt tab differs,
     * and hideTooltip clears the pair.
     */
    private var tourneyDetailForTooltip: Pair<TourneyGameDef, Int>? = null
    /**
     * Channel() has rendezvous capacity, so send suspends until a collector receives. This is why
     * every public sender launches a coroutine instead of sending directly. With receiveAsFlow,
     * each event reaches only one collector.
     */
    private val _tourneysLobbyEventChannel = Channel<TourneysLobbyEvent>()
    val tourneysLobbyEventChannel: Flow<TourneysLobbyEvent> = _tourneysLobbyEventChannel.receiveAsFlow()
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Built during construction from tab config only, so every strip starts with no tourneys until
     * the first updateTourneyDefs. The second argument is the tourney page count from the client
     * configs.
     */
    private val _screenState = MutableStateFlow(TourneysLobbyScreenState(getInitialTabs(), applicationContainer.clientConfigsModel.getTourneyPageCount()))
    val screenState: StateFlow<TourneysLobbyScreenState> = _screenState
    /**
     * Holds a pager position and a flag that marks a pending forced move. setForcePagerOffset sets
     * the flag, and resetPagerOffset returns the pair to (0, false).
     */
    private val _forcePagerOffsetState = MutableStateFlow(Pair(0, false))
    val forcePagerOffsetState: StateFlow<Pair<Int, Boolean>> = _forcePagerOffsetState

    /**
     * Turned on by selectTab for an empty tab and while a filter is applied. It is turned off at
     * the end of updateTourneyDefs and onFilterApplyClick.
     */
    private val _showProgress = MutableStateFlow(false)
    val showProgress: StateFlow<Boolean> = _showProgress

    private val _showPrizeInfoTooltip = MutableStateFlow<ToolTipDataModel?>(null)
    val showPrizeInfoTooltip: StateFlow<ToolTipDataModel?> = _showPrizeInfoTooltip

    private val _snackBarState = MutableStateFlow<SnackbarInfo>(SnackbarInfo.Idle)
    val snackBarState: StateFlow<SnackbarInfo> = _snackBarState

    /**
     * Written only by selectTab. updateRegisterUnRegisterStatus patches only the tab whose type
     * matches this value, ignoring case, so no tab matches while it is still empty.
     */
    private var selectedTourneyTabType = ""

    /**
     * Set to 1 after init starts collecting. updateRegisterUnRegisterStatus reads it and
     * increments it under a lock on this view model, and stores the read value as the tab's
     * screenUpdated.
     */
    var count = 0

    init {
        // The coroutine is tied to viewModelScope, so collecting stops when the view model is
        // cleared. The work runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // Rebuild the tabs whenever the tourney definitions or the player change
            val playerFlow = playerRepo.playerUpdateLiveData.asFlow()
            // combine waits until both flows have emitted once, then emits again on every change
            // of either. The player value is dropped, so a player change only triggers a rebuild
            // from the latest tourney map.
            combine(
                dataRepository.tourneyGameDefLiveData.asFlow(),
                playerFlow
            ) { tourneyDefHM, _ -> tourneyDefHM }.collect { tourneyDefHM ->
                updateTourneyDefs(tourneyDefHM)
                // The flag is set after every emission, not just the first.
                initialLoadCompleted = true
            }
        }
        // This runs right after the launch and does not wait for any emission to be collected.
        count = 1
    }

    /**
     * Creates one strip per config entry in map order, each with its banner, the filter items
     * saved for that tab, and a filterApplied flag that is true when any item is selected. The
     * filter view is hidden only for MyTourneys. The tourney lists stay empty here.
     */
    private fun getInitialTabs(): List<TourneysPagerStripState> {
        val list = mutableListOf<TourneysPagerStripState>()
        for ((tabType, tabConfig) in tourneyTabHM.toList()) {
            val banner = getBannerDetails(tabType)
            val tabFilterItems = TourneyFilterUtils.getFilterItemsForSubType(tabType)
            val isFilterVisible = !tabType.equals("MyTourneys", ignoreCase = true)
            val isFiltersApplied = TourneyFilterUtils.hasAnyItemSelected(tabFilterItems)
            list.add(
                TourneysPagerStripState(
                    activeIconUrl = tabConfig.tourneyTabMobileActiveIconUrl,
                    inActiveIconUrl = tabConfig.tourneyTabMobileInactiveIconUrl,
                    activeIconRes = tabConfig.tourneyTabActiveIcon,
                    inActiveIconRes = tabConfig.tourneyTabInactiveIcon,
                    tourneyTabType = tabType,
                    tourneyBannerDetailsModel = banner,
                    tourneyFilterItems = tabFilterItems,
                    showFilterView = isFilterVisible,
                    filterApplied = isFiltersApplied
                )
            )
        }
        return list
    }

    /**
     * Returns the key's position in the map's insertion order. indexOfFirst gives -1 for a name
     * that is not a key, and max clamps that to 0. For example, with keys [A, B, C], "C" gives 2
     * and "X" gives 0.
     */
    private fun getTabIndex(tourneySubType: String): Int {
        try {
            val i = tourneyTabHM.keys.indexOfFirst { it == tourneySubType }
            return max(i, 0)
        } catch (ex: Exception) {
            RummyLogger.logException(ex)
        }
        return 0
    }

    private fun getAceLevelIds(tourneyGameDef: TourneyGameDef): List<Int> {
        // The allowed levels are colon-separated, and dropLastWhile removes trailing empty tokens.
        // For example, "X:Y:" gives ["X", "Y"].
        val aces: List<String> = tourneyGameDef.tourneyAllowedLevels.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        val aceLevels: MutableList<Int> = ArrayList<Int>()
        val targetedTxt = "TARGETED"
        val isTarget = aces.contains(targetedTxt)
        val isAll = aces.contains("ALL")
        // A TARGETED or ALL token makes the result an empty list.
        if (!isTarget && !isAll) {
            for (ace: String in aces) {
                // Each token is looked up by its old level name first and then by its current
                // name. Tokens that match neither are skipped.
                val aceLevel: AceLevel? = AceLevel.getAceLevelByOldName(ace)
                if (aceLevel != null) {
                    aceLevels.add(aceLevel.level)
                } else {
                    val level: AceLevel? = AceLevel.getAceLevelByName(ace)
                    if (level != null) aceLevels.add(level.level)
                }
            }
        }
        return aceLevels
    }

    /**
     * Returns a tag only for the Custom subtype: the configured name of the tourney's own tab
     * type, or the tab type itself when that name is null or empty. Every other subtype gets "".
     */
    private fun getCustomTabName(trnyGameDef: TourneyGameDef, tourneySubType: String): String {
        return if (tourneySubType.equals("Custom", ignoreCase = true)) {
            val tabType = trnyGameDef.tourneyTabType
            val customTabName = tourneyTabHM[tabType]?.tourneyTabName
            if (!customTabName.isNullOrEmpty()) customTabName else tabType
        } else {
            ""
        }
    }

    /**
     * Builds the freeroll prize banner text from the player's tourney win expiry. With no amount
     * and no offline gifts, it returns the add-cash text. Otherwise it fills <PRIZE> and <EXPIRY>
     * in the claim text. A missing string resource becomes "".
     */
    fun getFreerollPrizeText(): String {
        var finalizedGifts = ""
        val tourneyWinExpiry: TourneyWinExpiryModel = playerRepo.getTourneyWinExpiry()
        if (tourneyWinExpiry.amount == 0 && tourneyWinExpiry.offlineGifts.isEmpty()) {

            finalizedGifts = StringManager.getInstance().gameData.get(GameStrings.FREEROLL_ADD_CASH_JOIN_MORE_TOURNEY_TEXT) ?: ""

        } else {
            val claimText = StringManager.getInstance().gameData.get(GameStrings.FREEROLL_CLAIM_AND_JOIN_MORE_TOURNEY_TEXT) ?: ""

            // The amount is added only when it is non-zero. For example, amount 50 together with
            // offline gifts gives the prefixed 50, then " + ", then the physical gifts text.
            var finalAmount = if (tourneyWinExpiry.amount != 0) "\u20B9" + tourneyWinExpiry.amount else ""

            if (tourneyWinExpiry.offlineGifts.isNotEmpty()) {
                if (finalAmount.isNotEmpty()) {
                    finalAmount += " + "
                }
                finalAmount += StringManager.getInstance().gameData.get(GameStrings.PHYSICAL_GIFTS)
            }
            finalizedGifts = claimText.replace(
                "<PRIZE>",
                finalAmount
            ).replace("<EXPIRY>",
                TourneyLobbyUtils.formatDateWithOrdinal(tourneyWinExpiry.expiryDate)
            )
        }
        return finalizedGifts
    }

    /**
     * Returns "" unless the status label is "Late Reg.". A level that does not parse as an Int
     * throws NumberFormatException, which the catch below handles, so the result is again "".
     */
    private fun getLateRegistrationText(tourneyGameDef: TourneyGameDef, registeringStatus: String): String {
        var registrationsText = ""
        try {
            if(registeringStatus.equals("Late Reg.", ignoreCase = true)) {
                val currentLevel: Int = tourneyGameDef.currentLevel.toInt()
                val lateRegistrationLevel: Int = tourneyGameDef.lateRegistrationLevel.toInt()
                var currentTime = tourneyGameDef.lateRegStartingTime ?: ""
                var endTime = tourneyGameDef.lateRegistrationEndTime ?: ""

                // The next-level text applies while currentLevel is at least 1 and below
                // lateRegistrationLevel. For example, current 2 with late level 4 uses the start
                // time and <LEVEL> = 4, while current 4 falls to the end-time branch.
                if (currentLevel in 1..< lateRegistrationLevel) {
                    if(currentTime.isNotEmpty()) {
                        // Only the second space-separated token of the time string is formatted. A
                        // value with fewer than two tokens leaves the text as "".
                        val timeArray: Array<String> =
                            currentTime.split(Pattern.quote(" ").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (timeArray.size > 1) {
                            currentTime = LobbyDecoder.getInstance()
                                .formatTime(timeArray[1])

                            registrationsText =
                                StringManager.getInstance().lobbyData.get(LobbyStrings.LATE_REGISTRATION_NEXT_LEVEL_GRID)
                                    ?: ""
                            registrationsText = registrationsText.replace("<LEVEL>", lateRegistrationLevel.toString())
                                .replace("<TIME>", currentTime)
                        }
                    }
                } else {
                    if(endTime.isNotEmpty()) {
                        val timeArray: Array<String> =
                            endTime.split(Pattern.quote(" ").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        if (timeArray.size > 1) {
                            endTime = LobbyDecoder.getInstance()
                                .formatTime(timeArray[1])

                            registrationsText =
                                StringManager.getInstance().lobbyData.get(LobbyStrings.LATE_REGISTRATION_CURRENT_GRID)
                                    ?: ""
                            registrationsText =
                                registrationsText.replace("<TIME>", endTime)
                        }

                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return registrationsText
    }

    /**
     * The result is stored as tourneyStartDate, while the raw label becomes registerButtonText.
     * For Sit&Go tabs, the four registration-phase labels are replaced by the starts-when-full
     * text, and any other label is returned as passed. For all other tabs, the label is replaced
     * by the formatted start date.
     */
    private fun getTourneyStatusText(tourneyGameDef: TourneyGameDef, tourneyStatus: String): String {
        var tourneyTime = tourneyStatus
        if (tourneyGameDef.tourneyTabType.equals("Sit&Go", ignoreCase = true)) {
            // The first check tests the passed label, but the else-if tests the definition's own
            // tourneyStatus field.
            if (tourneyStatus.equals("Registered", ignoreCase = true)
                || tourneyStatus.equals("Registering", ignoreCase = true)
                || tourneyStatus.equals("Register", ignoreCase = true)
                || tourneyStatus.equals("Announced", ignoreCase = true)
            ) {
                tourneyTime = StringManager.getInstance().lobbyData.get(LobbyStrings.STARTS_WHEN_TOURNEY_FULL) ?: ""
            } else if (tourneyGameDef.tourneyStatus.equals(
                    "run",
                    ignoreCase = true
                ) || tourneyGameDef.tourneyStatus.equals(
                    "Running",
                    ignoreCase = true
                )
            ) {
                // Running tourneys keep their status text
            }
        } else {
            tourneyTime = LobbyUtils.getInstance().formatTourneyDate(
                tourneyGameDef.tourneyStartDate,
                false
            )
        }
        return tourneyTime
    }

    /**
     * Picks an entry of getImagesPinup() by position from the pinned status code, compared in
     * upper case. TD_CLIENT shares the entry of DD. Unknown or empty codes keep -1. The full name
     * always comes from LobbyUtils, whatever the code.
     */
    private fun getPinnedStatusInfo(pinnedStatus: String): Pair<Int, String> {
        var statusImageId = -1

        val statusName = LobbyUtils.getInstance().getTourneyFullName(pinnedStatus)

        when(pinnedStatus.uppercase()) {
            "GT" -> {
                statusImageId = getImagesPinup()[0]
            }
            "TD" -> {
                statusImageId = getImagesPinup()[1]
            }
            "DD" -> {
                statusImageId = getImagesPinup()[2]
            }
            "CT" -> {
                statusImageId = getImagesPinup()[3]
            }
            "MT" -> {
                statusImageId = getImagesPinup()[4]
            }
            "ST" -> {
                statusImageId = getImagesPinup()[5]
            }
            "TOTS" -> {
                statusImageId = getImagesPinup()[6]
            }
            "PC" -> {
                statusImageId = getImagesPinup()[7]
            }
            "MJT" -> {
                statusImageId = getImagesPinup()[8]
            }
            "TD_CLIENT" -> {
                statusImageId = getImagesPinup()[2]
            }
        }

        return Pair(statusImageId, statusName)
    }

    /**
     * Null links and links to non-tourney screens are ignored. TextUtils.isEmpty is true for null
     * or "", so a non-empty gift voucher takes priority over tab routing.
     */
    fun handleDeepLink(deeplinkData: DeepLinkModel?) {
        if (deeplinkData != null && RedirectionUtils.isTourneyLink(deeplinkData.toScreenLocation)) {
            if (!TextUtils.isEmpty(deeplinkData.tourneyGiftVoucher)) {
                handleGiftVoucherDeepLink(deeplinkData)
            } else {
                handleTourneyTabDeepLink(deeplinkData)
            }
        }
    }

    /**
     * An empty tab only resets the pending redirection data. Otherwise the tab name is normalized
     * and stored on the player. A tab with repository definitions opens the pager plus tourney
     * details, and any other tab is only selected.
     */
    private fun handleTourneyTabDeepLink(deeplinkData: DeepLinkModel) {
        val tourneyTab = deeplinkData.tourneyTab
        if (tourneyTab.equals("", ignoreCase = true)) {
            RedirectionUtils.resetPlayerData()
            return
        }
        val tabType = normalizeTabType(tourneyTab)
        applicationContainer.player.tourneyTab = tabType
        if (hasTourneyDefs(tabType)) {
            handleTourneyDeepLink(tabType, deeplinkData)
        } else {
            openTabFromDeepLink(tabType)
        }

        // The check runs against the current screen state, so it is case-sensitive.
        if (!hasTabInScreenState(tabType)) {
            RedirectionUtils.resetPlayerData()
        }
    }

    /**
     * True only when the repository map has an entry for the subtype and that entry holds at least
     * one definition.
     */
    private fun hasTourneyDefs(tourneySubType: String): Boolean {
        var hasDefs = false
        if (dataRepository.getTourneyGameDefMap()[tourneySubType] != null) {
            val tourneyDefs = dataRepository.getTourneyGameDefMap()[tourneySubType] as HashMap<String, TourneyGameDefStatus>?
            if ((tourneyDefs?.size ?: 0) > 0) {
                hasDefs = true
            }
        }
        return hasDefs
    }

    /**
     * Maps two deep-link spellings to the tab keys used in the map. Any other value passes through
     * unchanged, including its case.
     */
    private fun normalizeTabType(tab: String): String = when {
        tab.equals("Ace points", ignoreCase = true) -> "Acepoint"
        tab.equals("SitnGo", ignoreCase = true) -> "Sit&Go"
        else -> tab
    }

    /**
     * The tab type is compared with exact case here, unlike most lookups in this class.
     */
    private fun hasTabInScreenState(tabType: String): Boolean {
        return screenState.value.tourneyTabsList.any { it.tourneyTabType == tabType }
    }

    /**
     * Sets the container flag before selecting the tab. selectTab shows the loader when the strip
     * exists with no tourneys yet.
     */
    private fun openTabFromDeepLink(tabType: String) {
        applicationContainer.isRealGamesAllowedMessageSet = true
        selectTab(tabType)
        setForcePagerOffset(toPagerOffset(getInitialTabIndex(tabType)))
    }

    /**
     * For Beginner, a player under the age limit gets the tab's real index, and anyone else gets
     * index 1. Every other tab gets its real index.
     */
    private fun getInitialTabIndex(tabType: String): Int {
        if (tabType.equals("Beginner", ignoreCase = true)) {
            return if (LobbyUtils.getInstance().isUnderAgeLimit) getTabIndex(tabType) else 1
        }
        return getTabIndex(tabType)
    }

    private fun handleTourneyDeepLink(tabType: String, deeplinkData: DeepLinkModel) {
        // The pager moves before the location check, so it moves even when the method returns
        // early.
        setForcePagerOffset(toPagerOffset(getTabIndex(tabType)))
        // When the GAMES block is hidden, the new location flow event is sent and the redirection
        // data is reset. The method returns only when the location is not restricted, and
        // otherwise goes on to open the details.
        if (LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)) {
            triggerNewLocationFlow(deeplinkData)
            RedirectionUtils.resetPlayerData()
            if(LobbyDynamicLocationUtils.isNotRestricted()) {
                return
            }
        }

        val tournamentId: String = deeplinkData.tourneyID
        openTourneyDetails(tabType, tournamentId)
        // The source is recorded only when fromLocation equals "homePage", ignoring case.
        if ("" != deeplinkData.fromLocation && "homePage".equals(deeplinkData.fromLocation, ignoreCase = true)) {
            applicationContainer.setTourneyDetailsFrom(deeplinkData.fromLocation)
        }
        RedirectionUtils.resetPlayerData()
        applicationContainer.player.setDeepLinkPending(false)
    }

    /**
     * Sends the voucher in a map under "tourneyGV" for the screen to handle. The tab name is used
     * as received, and getTabIndex maps a name that is not a config key to index 0.
     */
    private fun handleGiftVoucherDeepLink(deeplinkData: DeepLinkModel) {
        val map = HashMap<String, String>()
        map["tourneyGV"] = deeplinkData.tourneyGiftVoucher
        val tabType = deeplinkData.tourneyTab

        viewModelScope.launch {
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnGVReceivedFromDeepLink(map))
        }

        applicationContainer.player.setDeepLinkPending(false)
        setForcePagerOffset(toPagerOffset(getTabIndex(tabType)))
        RedirectionUtils.resetPlayerData()
    }

    /**
     * Sets the snackbar state back to Idle.
     */
    fun resetSnackbar() {
        viewModelScope.launch {
            _snackBarState.update { SnackbarInfo.Idle }
        }
    }

    /**
     * StateFlow only emits values that differ by equality, so setting the same (position, true)
     * twice in a row emits once.
     */
    fun setForcePagerOffset(position: Int) {
        _forcePagerOffsetState.update {
            it.copy(position, true)
        }
    }

    fun resetPagerOffset() {
        _forcePagerOffsetState.update {
            it.copy(0, false)
        }
    }

    /**
     * Called by openTourneyDetails once the status has been found in the repository.
     */
    private suspend fun emitDetailsClick(tourneyGameDefStatus: TourneyGameDefStatus, tourneyTabType: String) {
        _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnDetailsClick(tourneyGameDefStatus, tourneyTabType))
    }

    /**
     * The internal accessors below expose private state and methods to the rest of the module.
     */
    internal fun getApplicationContainerAccessor(): ApplicationContainer = applicationContainer

    /**
     * Unlike emitDetailsClick, this accepts a null status and sends it as is.
     */
    internal suspend fun emitDetailsClickAccessor(tourneyGameDefStatus: TourneyGameDefStatus?, tourneyTabType: String) {
        _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnDetailsClick(tourneyGameDefStatus, tourneyTabType))
    }

    internal fun updateTourneyDefsAccessor(tourneyDefHM: HashMap<String, HashMap<String, TourneyGameDefStatus>>) =
        updateTourneyDefs(tourneyDefHM)

    internal fun setInitialLoadCompletedAccessor(completed: Boolean) {
        initialLoadCompleted = completed
    }

    /**
     * Stays in ShowSnackBar until resetSnackbar sets the state back to Idle.
     */
    fun showSnackbar(massage: String) {
        viewModelScope.launch {
            _snackBarState.update { SnackbarInfo.ShowSnackBar(massage) }
        }
    }

    /**
     * Hides any open tooltip and records the tab for later register updates. The loader is shown
     * only when the strip exists and has an empty tourney list; the next updateTourneyDefs hides
     * it again.
     */
    fun selectTab(tabName: String) {
        hideTooltip()
        selectedTourneyTabType = tabName
        val tabData = _screenState.value.tourneyTabsList.find {
            it.tourneyTabType == tabName
        }
        if (tabData?.tourneyGameDef?.isEmpty() == true) {
            showLoader()
        }

        TourneyUtils.updateTourneyTabTimers(tabName)
    }

    private fun showLoader() {
        _showProgress.update { true }
    }

    private fun hideLoader() {
        _showProgress.update { false }
    }

    /**
     * Sends ShowPrizeInfo, then stores the model for display. When the model has a tourney, its
     * position is remembered so a later rebuild can hide the tooltip if the tourney moved.
     */
    fun showPrizeInfo(toolTipDataModel: ToolTipDataModel, itemIndex: Int) {
        viewModelScope.launch {
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.ShowPrizeInfo)
        }
        _showPrizeInfoTooltip.update {
            toolTipDataModel
        }

        tourneyDetailForTooltip = toolTipDataModel.tourneyGameDef?.let { Pair(it, itemIndex) }
    }

    /**
     * Keeps the last model but with show set to false. A null model stays null.
     */
    fun hideTooltip() {
        _showPrizeInfoTooltip.update {
            it?.copy(show = false)
        }
        tourneyDetailForTooltip = null
    }

    /**
     * The banner, register, info, add-cash and other click handlers only forward their arguments
     * as events on the channel.
     */
    fun onTourneyBannerClicked(tourneyBannerDetailsModel: TourneyBannerDetailsModel?, tourneyTabType: String) {
        viewModelScope.launch {
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnTourneyBannerClicked(tourneyBannerDetailsModel, tourneyTabType))
        }
    }

    fun onRegisterClicked(tourneyGameDef: TourneyGameDef, tourneyTabType: String) {
        viewModelScope.launch {
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnRegisterClick(tourneyGameDef, tourneyTabType))
        }
    }

    fun onInfoIconClicked(tourneyGameDef: TourneyGameDef, tourneySubType: String) {
        viewModelScope.launch {
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnInfoIconClick(tourneyGameDef, tourneySubType))
        }
    }

    fun onAddCashClick(from: String) {
        viewModelScope.launch {
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.OnAddCashClick(from))
        }
    }

    /**
     * Rebuilds one tab on the IO dispatcher. The filter is saved per tab first, so a later
     * updateTourneyDefs reads the same filter. Unlike the full rebuild, this leaves the freeroll
     * banner fields and the tooltip untouched.
     */
    fun onFilterApplyClick(filterModel: List<TourneyFilterItemModel>, tourneyTabType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoader()
            val filter = TourneyFilterUtils.buildFilterModel(filterModel)
            AppDataPref.getInstance().putTourneyFilter(tourneyTabType, filter)

            // A tab type that is not in the repository map gives null here, and the tab then gets
            // an empty list.
            val tourneys = (dataRepository.getTourneyGameDefMap()[tourneyTabType] as HashMap<String, TourneyGameDefStatus>?)?.values?.toList()

            // Low-to-high takes priority over high-to-low, and neither flag falls back to the
            // default order. Every tab except Sit&Go also gets setSortEntry(true) on the filter
            // passed to the sorter.
            val selectedSort: Sort<TourneyGameDefStatus> = if (filter.isSortLowToHigh) {

                if (!"Sit&Go".equals(tourneyTabType, ignoreCase = true)) {
                    filter.setSortEntry(true)
                }

                TourneyGridLobbyAscending(
                    tourneyTabType,
                    filter,
                    applicationContainer.tourneyStatusList,
                    applicationContainer.player.targetedTourneyId
                )
            } else if (filter.isSortHighToLow) {

                if (!"Sit&Go".equals(tourneyTabType, ignoreCase = true)) {
                    filter.setSortEntry(true)
                }

                TourneyGridLobbyDescending(
                    tourneyTabType,
                    filter,
                    applicationContainer.tourneyStatusList,
                    applicationContainer.player.targetedTourneyId
                )
            } else {
                TourneyGridLobbyDefault(
                    tourneyTabType,
                    applicationContainer.tourneyStatusList,
                    applicationContainer.player.targetedTourneyId
                )
            }

            val sortedTourneys = tourneys?.let { selectedSort.sort(it) }
            val filteredTourneys =
                sortedTourneys?.let { filterTourneys(tourneyTabType, ArrayList(it), filter) }

            val updatedTourneyGameDefs = mutableListOf<TourneyGameDef>()

            filteredTourneys?.forEach { item ->
                val tourneyGameDef = with(TourneyLobbyUtils) { item.toTourneyGameDef() } ?: return@forEach

                val isVoucherExist = GVHelper.hasTourney(tourneyGameDef.tourneyName)
                val tournamentStatus = TourneyLobbyUtils.getTourneyStatusLabel(tourneyGameDef, isVoucherExist)
                val registrationStatus = getTourneyStatusText(tourneyGameDef, tournamentStatus)


                updatedTourneyGameDefs.add(
                    tourneyGameDef.copy(
                        registerButtonText = tournamentStatus, tourneyStartDate = registrationStatus,
                        allowedAceLevelList = getAceLevelIds(tourneyGameDef),
                        pinnedTourneyInfo = getPinnedStatusInfo(tourneyGameDef.pinnedTourneyStatus),
                        customTabTag = getCustomTabName(tourneyGameDef, tourneyTabType),
                        lateRegistrationLabelText = getLateRegistrationText(tourneyGameDef, tournamentStatus),
                        isGVAvailable = isVoucherExist
                    )
                )
            }
            // Filter items and the applied flag are read again after the filter was saved above.
            val tabFilterItems = TourneyFilterUtils.getFilterItemsForSubType(tourneyTabType)
            val isFiltersApplied = TourneyFilterUtils.hasAnyItemSelected(tabFilterItems)

            // Only the tab matching tourneyTabType, ignoring case, is replaced. Other tabs stay as
            // they are.
            _screenState.update { state ->
                state.copy(
                    tourneyTabsList = state.tourneyTabsList.map { item ->
                        if (item.tourneyTabType.equals(tourneyTabType, ignoreCase = true)) {
                            item.copy(
                                tourneyGameDef = updatedTourneyGameDefs,
                                tourneyFilterItems = tabFilterItems,
                                filterApplied = isFiltersApplied
                            )
                        } else item
                    }
                )
            }
            hideLoader()
        }
    }

    /**
     * A null link or a null dataMap sends an empty map.
     */
    private fun triggerNewLocationFlow(deeplinkData: DeepLinkModel?) {

        viewModelScope.launch {
            val data = deeplinkData?.dataMap ?: HashMap()
            _tourneysLobbyEventChannel.send(TourneysLobbyEvent.TriggerNewLocationFlow(data))
        }
    }

    /**
     * Builds the complete tab list in tourneyTabHM order and replaces the whole list in the state,
     * so tabs that are not in the config are dropped. A tab with no entry in tourneyDefHM gets an
     * empty tourney list. The sorting and mapping steps match onFilterApplyClick, but the filter
     * is read from preferences for each tab.
     */
    private fun updateTourneyDefs(
        tourneyDefHM: HashMap<String, HashMap<String, TourneyGameDefStatus>>) {
        val list = mutableListOf<TourneysPagerStripState>()

        tourneyTabHM.toList().forEach { (tabType, tabConfig) ->
            val tourneys = tourneyDefHM[tabType]?.values?.toList()
            val filter = AppDataPref.getInstance().getTourneyFilter(tabType)
            val selectedSort: Sort<TourneyGameDefStatus> = if (filter.isSortLowToHigh) {

                if (!"Sit&Go".equals(tabType, ignoreCase = true)) {
                    filter.setSortEntry(true)
                }

                TourneyGridLobbyAscending(
                    tabType,
                    filter,
                    applicationContainer.tourneyStatusList,
                    applicationContainer.player.targetedTourneyId
                )
            } else if (filter.isSortHighToLow) {

                if (!"Sit&Go".equals(tabType, ignoreCase = true)) {
                    filter.setSortEntry(true)
                }

                TourneyGridLobbyDescending(
                    tabType,
                    filter,
                    applicationContainer.tourneyStatusList,
                    applicationContainer.player.targetedTourneyId
                )
            } else {
                TourneyGridLobbyDefault(
                    tabType,
                    applicationContainer.tourneyStatusList,
                    applicationContainer.player.targetedTourneyId
                )
            }

            val sortedTourneys = tourneys?.let { selectedSort.sort(it) }
            val filteredTourneys =
                sortedTourneys?.let {
                    filterTourneys(
                        tabType,
                        ArrayList(it),
                        filter)
                }

            val tourneysGameDefs = mutableListOf<TourneyGameDef>()
            filteredTourneys?.forEach { item ->
                val tourneyGameDef = with(TourneyLobbyUtils) { item.toTourneyGameDef() } ?: return@forEach

                val isVoucherExist = GVHelper.hasTourney(tourneyGameDef.tourneyName)
                val tournamentStatus = TourneyLobbyUtils.getTourneyStatusLabel(tourneyGameDef, isVoucherExist)
                val registrationStatus = getTourneyStatusText(tourneyGameDef, tournamentStatus)

                tourneysGameDefs.add(
                    tourneyGameDef.copy(
                        registerButtonText = tournamentStatus, tourneyStartDate = registrationStatus,
                        allowedAceLevelList = getAceLevelIds(tourneyGameDef),
                        pinnedTourneyInfo = getPinnedStatusInfo(tourneyGameDef.pinnedTourneyStatus),
                        customTabTag = getCustomTabName(tourneyGameDef, tabType),
                        lateRegistrationLabelText = getLateRegistrationText(tourneyGameDef, tournamentStatus),
                        isGVAvailable = isVoucherExist
                    )
                )
            }

            // Hide the tooltip when its tourney moved to another position in this tab
            val tooltipDetail = tourneyDetailForTooltip
            if (tooltipDetail != null && tooltipDetail.first.tourneyTabType.equals(tabType, ignoreCase = true)) {
                // A tourney that is no longer in the tab gives -1, which differs from any
                // non-negative stored index, so the tooltip is hidden.
                val indexOfInModel = tourneysGameDefs.indexOfFirst { it.tourneyName.equals(tooltipDetail.first.tourneyName, ignoreCase = true)  }
                if (indexOfInModel != tooltipDetail.second) {
                    hideTooltip()
                }
            }

            var freeRollPrizeText = ""
            var isPrizeInfo = false

            // The prize banner and its text apply only to the Freeroll tab, and only when
            // hasEligibleRegistration holds for the filtered tourneys.
            if ("Freeroll".equals(tabType, ignoreCase = true)) {
                isPrizeInfo = filteredTourneys != null && hasEligibleRegistration(filteredTourneys)

                if(isPrizeInfo) {
                    freeRollPrizeText = getFreerollPrizeText()
                }
            }

            // A strip found here keeps its banner, filter items and screenUpdated, and only its
            // tourneys and freeroll fields are replaced. Otherwise a fresh strip is built, the
            // same way getInitialTabs builds one.
            val prevModel = screenState.value.tourneyTabsList.find { it.tourneyTabType ==  tabType}


            val tabsState = if(prevModel != null) {
                prevModel.copy(
                    tourneyGameDef = tourneysGameDefs,
                    showFreeRollLTCView = isPrizeInfo,
                    freeRollLTCDescriptionText = freeRollPrizeText
                )
            } else {
                val banner = getBannerDetails(tabType)
                val tabFilterItems = TourneyFilterUtils.getFilterItemsForSubType(tabType)
                val isFilterVisible = !"MyTourneys".equals(tabType, ignoreCase = true)
                val isFiltersApplied = TourneyFilterUtils.hasAnyItemSelected(tabFilterItems)
                TourneysPagerStripState(
                    tourneyBannerDetailsModel = banner,
                    activeIconUrl = tabConfig.tourneyTabMobileActiveIconUrl,
                    inActiveIconUrl = tabConfig.tourneyTabMobileInactiveIconUrl,
                    activeIconRes = tabConfig.tourneyTabActiveIcon,
                    inActiveIconRes = tabConfig.tourneyTabInactiveIcon,
                    tourneyTabType = tabType,
                    tourneyGameDef = tourneysGameDefs,
                    showFreeRollLTCView = isPrizeInfo,
                    freeRollLTCDescriptionText = freeRollPrizeText,
                    tourneyFilterItems = tabFilterItems,
                    showFilterView = isFilterVisible,
                    filterApplied = isFiltersApplied
                )
            }

            list.add(tabsState)
        }
        _screenState.update {
            it.copy(tourneyTabsList = list)
        }
        hideLoader()
    }

    /**
     * Returns false for an empty list.
     */
    private fun hasEligibleRegistration(tourneyGameDefStatus : List<TourneyGameDefStatus>): Boolean {
        if (tourneyGameDefStatus.isEmpty()) {
            return false
        }

        val isRegular =
            ("Regular".equals(
                applicationContainer.player.getpType(),
                ignoreCase = true
            )
                    || applicationContainer.player.ispPseudo())

        val registeredTourneyData = applicationContainer.player.getRegisteredTourneyData()
        val tempRegisteredTourneyData =
            registeredTourneyData.toCollection(ArrayList<RegTourneyDataModel>())

        // A tourney counts as registered when a registration record has the same id, ignoring
        // case, and either that record or the tourney definition has status "reg". For example, a
        // lifetime count of 3, a maximum of 3 and no registration gives true, while a count of 2
        // gives false.
        val alreadyRegistered =
            tourneyGameDefStatus.any { gameDef ->
                tempRegisteredTourneyData.any { regTourneyDataModel ->
                    regTourneyDataModel.tourneyId.equals(gameDef.tourneyName, ignoreCase = true) &&
                        (
                                regTourneyDataModel.tourneyStatus.equals(
                                    "reg",
                                    ignoreCase = true
                                ) ||
                                        gameDef.tourneyStatus.equals(
                                            "reg",
                                            ignoreCase = true
                                        )
                                )

                }
            }

        // All three must hold: a Regular or pseudo player, a registered freeroll count at least
        // equal to the lifetime maximum, and no existing registration.
        return (isRegular && playerRepo.getRegisteredFreeRollLifeTimeCount() >= playerRepo.getMaxFreeRollLifeTimeCount() && !alreadyRegistered)

    }


    /**
     * Patches only the tab selected through selectTab. The same tourney shown in other tabs keeps
     * its old text until the next full rebuild.
     */
    fun updateRegisterUnRegisterStatus(protocol: String, tourneyId: String, acePoints: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Start with the current list of tabs and update the state with the new list of tabs
            _screenState.update { state ->
                state.copy(tourneyTabsList = state.tourneyTabsList.map { tab ->
                if (tab.tourneyTabType.equals(selectedTourneyTabType, ignoreCase = true)) {
                    // Update the matching tourney of the selected tab in place
                    val updatedTourneysDef = tab.tourneyGameDef.map { tourney ->
                        if (tourney.tourneyName.equals(tourneyId, ignoreCase = true)) {
                            // The tourney object is changed directly before the tab copy is made.
                            // RegisterResult gives "Registered". UnRegisterResult gives "Late
                            // Reg." when late registration is enabled and "Register" otherwise.
                            // Any other protocol keeps the current text.
                            tourney.registerButtonText = when {
                                protocol.equals("RegisterResult", ignoreCase = true) -> "Registered"
                                protocol.equals("UnRegisterResult", ignoreCase = true) -> {
                                    if (tourney.lateRegisterEnabled) "Late Reg." else "Register"
                                }
                                else -> tourney.registerButtonText
                            }
                            // The ace points are overwritten for every protocol, including with
                            // null.
                            tourney.currentAcePoints = acePoints
                        }
                        tourney
                    }
                    // A new page count makes the tab state differ from the previous one
                    // The counter increases once for each matching tab, and the value before the
                    // increment is stored.
                    val currentCount = synchronized(this@LobbyTourneysViewModel) { count++ }
                    tab.copy(tourneyGameDef = updatedTourneysDef, screenUpdated = currentCount)
                } else {
                    tab
                }
            })
            }
        }
    }

    /**
     * Converts a tab index to a pager offset by subtracting the screen's default start index. For
     * example, index 3 with start index 1 gives 2.
     */
    private fun toPagerOffset(position: Int): Int {
        return position - (screenState.value.defaultScreenStartIndex)
    }

    fun onTourneyClick(tourneyGameDef: TourneyGameDef, tourneyTabType: String) {
        openTourneyDetails(tourneyTabType, tourneyGameDef.tourneyName)
    }

    /**
     * Looks up the status by tab type and then by exact tourney name in the repository map. When
     * either lookup misses, no event is sent.
     */
    fun openTourneyDetails(tourneyTabType: String, tourneyName: String) {
        viewModelScope.launch {
            val tourneyDefs = dataRepository.getTourneyGameDefMap()[tourneyTabType] as HashMap<String, TourneyGameDefStatus>?
            val tourneyGameDefStatus = tourneyDefs?.get(tourneyName)
            if (tourneyGameDefStatus != null) {
                emitDetailsClick(tourneyGameDefStatus, tourneyTabType)
            }
        }
    }

    /**
     * Returns the first banner, in list order, whose page equals the tab type ignoring case. The
     * Registering tab also accepts a banner whose page contains "MyTourneys", checked with exact
     * case. A null list or no match gives null.
     */
    private fun getBannerDetails(tourneyTabType: String): TourneyBannerDetailsModel? {
        applicationContainer.player.tourneyBannerDetailsModelList?.forEach {

            if (it.tourneyPage.equals(tourneyTabType, ignoreCase = true)) {
                return it
            }

            if (tourneyTabType.equals("Registering", ignoreCase = true)
                && it.tourneyPage.contains("MyTourneys")
            ) {
                return it
            }
        }
        return null
    }

    /**
     * Removes items from the list it is given and returns the filtered result. Tabs fall into
     * three groups: Registering, Sit&Go and Custom; MyTourneys; and every other tab.
     */
    private fun filterTourneys(
        tabName: String,
        tournaments: ArrayList<TourneyGameDefStatus>,
        filterModel: TourneyFilterModel
    ): List<TourneyGameDefStatus> {

        val pinnedTourneyIds = applicationContainer.player.registeredTourneys
        val iterator = tournaments.iterator()

        var filtered: List<TourneyGameDefStatus>

        // Registering, Sit&Go and Custom drop the JUMBOFR freeroll only for premium players who
        // are not pseudo players. The removal changes the passed list in place.
        if ("Registering".equals(tabName, ignoreCase = true)
            || "Sit&Go".equals(tabName, ignoreCase = true)
            || "Custom".equals(tabName, ignoreCase = true)
        ) {
            while (iterator.hasNext()) {
                val tourneyGameDef = iterator.next()

                if (!applicationContainer.player.ispPseudo() &&
                    "premium".equals(
                        applicationContainer.player.getpType(),
                        ignoreCase = true
                    )
                    && "JUMBOFR".equals(tourneyGameDef.tourneyRegisterValue, ignoreCase = true)
                    && "FREEROLL".equals(tourneyGameDef.tourneyTabType, ignoreCase = true)
                ) {
                    iterator.remove()
                }

            }
            // The registered filter takes priority. For Custom, the status filter applies when
            // announced or registering is selected, and otherwise the game-type filter applies.
            // The remaining tabs in this group use the game-type filter only.
            if (filterModel.isRegistered) {
                filtered =
                    TourneyFilterUtils.filterByGameTypeAndRegistration(filterModel, tournaments, pinnedTourneyIds)
            } else if("Custom".equals(tabName, ignoreCase = true)){
                if (filterModel.isAnnounced || filterModel.isRegistering) {
                    filtered = TourneyFilterUtils.filterByStatus(filterModel, tournaments, pinnedTourneyIds)
                } else {
                    filtered = TourneyFilterUtils.filterByGameType(filterModel, tournaments)
                }
            }
            else {
                filtered =
                    TourneyFilterUtils.filterByGameType(filterModel, tournaments)
            }

            // With both a status and a game type selected, Custom narrows the status result again
            // by game type.
            if ("Custom".equals(tabName, ignoreCase = true)){
                if (TourneyFilterUtils.hasStatusAndGameTypeSelected(filterModel)) {
                    filtered = TourneyFilterUtils.filterByGameType(filterModel, filtered)
                }
            }

        }
        else if (!"MyTourneys".equals(tabName, ignoreCase = true)) {

            // Regular players are checked against TournamentGrid1. Other players who are not
            // pseudo players are checked against TournamentGrid2. Pseudo players who are not
            // Regular keep every tourney.
            while (iterator.hasNext()) {
                val tourneyGameDef = iterator.next()
                if ("Regular".equals(
                        applicationContainer.player.getpType(),
                        ignoreCase = true
                    )
                ) {
                    if (!LobbyUtils.getInstance().isTourneyVisible(
                            tourneyGameDef,
                            "TournamentGrid1"
                        )
                    ) {
                        iterator.remove()
                    }
                } else {
                    if (applicationContainer.player.ispPseudo()) {
                        continue
                    }
                    if (!LobbyUtils.getInstance().isTourneyVisible(
                            tourneyGameDef,
                            "TournamentGrid2"
                        )
                    ) {
                        iterator.remove()
                    }
                }
            }
            // The pinned tourney is taken from the list after the visibility removals. It is
            // placed first exactly once, even when the status filter dropped it. For example, [a,
            // p, b] becomes [p, a, b].
            val pinnedTourney: TourneyGameDefStatus? = LobbyUtils.getInstance().getPinnedTourney(tournaments)
            if (pinnedTourney != null) {
                DisplayUtils.getInstance().debugLog(
                    "The pinned tourney details in : " + tabName + " are : " + pinnedTourney.tourneyDesc + "(" + pinnedTourney.pinnedTourneyStatus + ")"
                )
                filtered = TourneyFilterUtils.filterByStatus(filterModel, tournaments, pinnedTourneyIds)
                if (filtered.contains(pinnedTourney)) {
                    filtered = filtered.toMutableList().apply { remove(pinnedTourney) }
                }
                filtered = filtered.toMutableList().apply { add(0, pinnedTourney) }
            } else {
                DisplayUtils.getInstance().debugLog("The pinned tourney details in : $tabName are : NONE")
                filtered = TourneyFilterUtils.filterByStatus(filterModel, tournaments, pinnedTourneyIds)
            }
        }
        else {
            // MyTourneys applies only the status filter, with no visibility or freeroll removal.
            filtered =
                TourneyFilterUtils.filterByStatus(filterModel, tournaments, pinnedTourneyIds)
        }
        return filtered
    }

}

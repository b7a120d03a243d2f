/*
 * Holds the games lobby's screen state and turns the stored games into tabs and filtered, sorted
 * lists. The combine in init merges the stored games, the selected category, location updates and
 * player updates, and hands each result to LobbyUpdateCollector. processGameDefs, also reachable
 * through the companion, rebuilds gameDefMap and gameTypes for one category. refreshSelectedList
 * then writes the selected L2 tab's list into _screenState and sends OnGameProcessed. User actions
 * update the screen state, call refreshSelectedList where the list changes, and send
 * AdvanceLobbyEvents through a channel that advanceLobbyEventFlow hands to one collector.
 */
package com.pelnetec.composelobyy.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.app.location.DynamicLocationController
import com.app.location.LocationFeature
import com.pelnetec.common.filter.AllGames
import com.pelnetec.common.filter.FilterType
import com.pelnetec.common.filter.GridLobbyAscending
import com.pelnetec.common.filter.GridLobbyDescending
import com.pelnetec.common.filter.GridLobbySort
import com.pelnetec.common.filter.PlayerCountFilter
import com.pelnetec.common.filter.SortType
import com.pelnetec.composelobyy.domain.repository.GameDefRepository
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.DataRepository
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.domain.GameType
import com.pelnetec.lobby.domain.GamesOrderConfig
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils
import com.pelnetec.lobby.utils.persistInBackground
import com.pelnetec.lobby.validation.GameDefValidations
import com.pelnetec.logging.RummyLogger
import com.pelnetec.redirection.DeepLinkModel
import com.pelnetec.rummylobby.gamepass.GamePassModel
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.EnvironmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Games lobby state: L1 tabs are the game categories of the games-order config, L2 tabs the game
 * types of the selected category, and the list shows the selected type's games, filtered by player
 * count or play pass and sorted by the chosen sort. Taps become [AdvanceLobbyEvent]s for the
 * fragment.
 */
class AdvancedLobbyViewModel(
    private val gameDefRepository: GameDefRepository
) : ViewModel() {

    /**
     * Starts with the ascending sort, reading the beginner flag once when the view model is built;
     * sortGames replaces it later.
     */
    private val _screenState = MutableStateFlow(
        AdvancedLobbyScreenState(sorting = GridLobbyAscending(PlayerRepository.isBeginner()))
    )
    internal val screenState: StateFlow<AdvancedLobbyScreenState> = _screenState

    /** True until the first game list is shown. */
    private val _loaderState = MutableStateFlow(true)
    /**
     * Only ever set to false, at the end of each processGameDefs run that finds game type infos.
     */
    val loaderState: StateFlow<Boolean> = _loaderState

    /**
     * A rendezvous channel (default capacity), so each send waits until the collector takes the
     * event, and receiveAsFlow delivers each event to only one collector.
     */
    private val advanceLobbyEventChannel = Channel<AdvanceLobbyEvent>()
    val advanceLobbyEventFlow: Flow<AdvanceLobbyEvent> = advanceLobbyEventChannel.receiveAsFlow()

    /** The games of each L2 tab of the selected category, keyed by the tab's display name. */
    private val gameDefMap = HashMap<String, List<DisplayGameDef>>()
    /**
     * Game ids covered by the current play passes; toDisplayGameDef and buildGridTupleFor read it,
     * and onPlayPassesDataChanged refreshes it before remapping the rows.
     */
    private val uniquePlayPassGameDefIds = mutableSetOf<Int>()
    /**
     * Drives the combine in init, so a new index re-runs the category rebuild. Writing the index
     * already held emits nothing, because a state flow skips equal values.
     */
    private val selectedCategoryIndex = MutableStateFlow(_screenState.value.selectedL1TabIndex)
    /**
     * Types of the selected category in L2 tab order, so selectedL2TabIndex indexes it directly;
     * it stays empty until the first rebuild.
     */
    private var gameTypes: List<GameType> = emptyList()
    /**
     * Changed only through the companion's setInitialLoadCompleted; while it is false, a rebuild
     * that has stored games reports initialLoad.
     */
    private var initialLoadCompleted = false
    private var gameRulesOpened = false

    val isGameRulesOpened: Boolean
        get() = gameRulesOpened

    fun setGameRulesOpened(opened: Boolean) {
        gameRulesOpened = opened
    }

    /**
     * combine emits only once all five sources have emitted, then again on each change of any of
     * them. The player updates' value is dropped, so only their arrival counts. Collection runs on
     * the main dispatcher, which is why processGameDefs moves its queries to IO.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            val combineLobbyInputs = CombineLobbyInputs()
            combine(
                gameDefRepository.getGameDefs(),
                selectedCategoryIndex,
                DynamicLocationController.pairUpdates.asFlow(),
                DynamicLocationController.stateUpdates.asFlow(),
                // the player's updates (balances) rebuild the rows' join state (fault mended: nothing watched them)
                PlayerRepository.playerUpdateLiveData.asFlow()
            ) { gameDefs, index, kyc, locState, _ ->
                combineLobbyInputs(gameDefs, index, kyc, locState)
            }.collect(LobbyUpdateCollector(this@AdvancedLobbyViewModel))
        }
    }

    /**
     * Uses the modified games order config while its live value is set, otherwise the init API's.
     * Null type infos give an empty list, which makes processGameDefs return early.
     */
    private fun gameTypeInfos(): List<GamesOrderConfig.GameTypeInfo> {
        val config = DataRepository.modifiedGamesOrderConfig.value
            ?: DataRepository.rummyInitAPIModel.gamesOrderConfig
        return config.gameTypeInfos ?: emptyList()
    }

    private fun selectedGameType(): GameType? =
        gameTypes.getOrNull(_screenState.value.selectedL2TabIndex)

    /** Rebuilds tabs and lists for the category at selectedTabIndex from the stored games. */
    private suspend fun processGameDefs(selectedTabIndex: Int, gameDefs: List<GameDef>) {
        val infos = gameTypeInfos()
        if (infos.isEmpty()) return
        // Out-of-range indexes are clamped: with 4 categories, 7 selects 3 and -1 selects 0. infos
        // is not empty here, so the upper bound is at least 0.
        val categoryIndex = selectedTabIndex.coerceIn(0, infos.size - 1)
        val info = infos[categoryIndex]
        // the new category's types take effect with its tabs below (a list refresh while its games load read tabs that were not there yet)
        val types = info.gameTypes ?: emptyList()
        // Player attributes are read once per rebuild and passed to every query in the loop.
        val aceLevel = PlayerRepository.getAceLevel().getAceLevel().level
        val isBeginner = PlayerRepository.isBeginner()
        val isVip = PlayerRepository.isVipAvailable()
        // the Practice category lists the practice games, the others the cash games of the same types
        val isCash = !com.pelnetec.constants.GameConstants.PRACTICE_GAME.equals(info.categoryKeyOrName, ignoreCase = true)
        // The map holds only the selected category's types. Types sharing a display name share one
        // entry, and the last one queried wins.
        gameDefMap.clear()
        for (type in types) {
            // Room refuses queries on the main thread, where the lobby's updates are collected
            val games = withContext(Dispatchers.IO) {
                gameDefRepository.getFilteredGameDefs(type.gameDefKey, isBeginner, type.isOwnJoker, type.isJoker, aceLevel, isVip, isCash)
            }
            gameDefMap[type.displayName] = games.map { toDisplayGameDef(it) }
        }
        gameTypes = types
        val previous = _screenState.value
        // Staying in the same category keeps the L2 tab, clamped to the new type count: index 3
        // with 2 types becomes 1. A category change starts at 0, and maxOf keeps the bound at 0
        // when there are no types.
        val l2Index = if (categoryIndex == previous.selectedL1TabIndex) {
            previous.selectedL2TabIndex.coerceIn(0, maxOf(gameTypes.size - 1, 0))
        } else 0
        _screenState.update {
            it.copy(
                selectedL1TabIndex = categoryIndex,
                selectedL2TabIndex = l2Index,
                l1Tabs = infos.map { i -> TabState(i.gameCategory, i.isShowTag, i.isAlignBackgroundLeft) },
                l2Tabs = gameTypes.map { t -> TabState(t.displayName, t.isShowTag, t.isAlignBackgroundLeft) }
            )
        }
        // True only for a rebuild with stored games before setInitialLoadCompleted(true) is
        // called; the value passes on to OnGameProcessed.
        val initialLoad = !initialLoadCompleted && gameDefs.isNotEmpty()
        refreshSelectedList(initialLoad)
        _loaderState.value = false
    }

    private fun toDisplayGameDef(gameDef: GameDef): DisplayGameDef =
        DisplayGameDef(
            gameDef = gameDef,
            pLabel = "${gameDef.playerCount}P",
            gameDefValidationEnum = validationOf(gameDef),
            isPlayPassAvailable = gameDef.gid in uniquePlayPassGameDefIds
        )

    /** Maps the join check's lock type to what the lobby row shows. */
    private fun validationOf(gameDef: GameDef): GameDefValidationEnum {
        // For cash games the location block outranks the join checks, so a blocked row skips them.
        if (gameDef.isCashGame && LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)) {
            return GameDefValidationEnum.GPS_BLOCK
        }
        return try {
            // practice rows are checked as the join checks them (practice chips), not as cash games (fault mended: they showed Add Cash)
            if (!gameDef.isCashGame) return if (com.pelnetec.lobby.validation.PlayGameDefValidations().getJoinValidationCode(gameDef, 1)
                == com.pelnetec.constants.LobbyConstants.CHECKS_PASSED) GameDefValidationEnum.PLAY else GameDefValidationEnum.LOCK
            // redeemRequest is tested before the lock type. PASS and DEFAULT both count as
            // playable, and any other lock type falls through to LOCK.
            val result = GameDefValidations().getGameJoinValidation(gameDef, 1, null, PlayerRepository.getGamePasses())
            when {
                result == GameDefValidations.GameJoinValidationValue.redeemRequest -> GameDefValidationEnum.REDEEM_REQUEST
                result.lockType == GameDefValidations.PASS || result.lockType == GameDefValidations.DEFAULT -> GameDefValidationEnum.PLAY
                result.lockType == GameDefValidations.ADD_CASH -> GameDefValidationEnum.ADD_CASH
                result.lockType == GameDefValidations.SCHEDULE_LOCK -> GameDefValidationEnum.SCHEDULE_BET
                else -> GameDefValidationEnum.LOCK
            }
        } catch (e: Exception) {
            // A failing check shows the row as locked instead of breaking the list build.
            RummyLogger.logException(e)
            GameDefValidationEnum.LOCK
        }
    }

    /** Filters and sorts the selected L2 tab's games into the screen state. */
    private fun refreshSelectedList(initialLoad: Boolean = false) {
        // Returns without change until processGameDefs has set types, or when the L2 index is past
        // them.
        val type = selectedGameType() ?: return
        val tuple = SortedGameBuilder(this).build()
        val allGames = gameDefMap[type.displayName] ?: emptyList()
        // Filter options and the play pass chip come from every game of the tab, not the filtered
        // ones, so a filter never removes its own choices. Counts 6, 2, 6 give the AllGames label,
        // then "2P" and "6P".
        val counts = allGames.map { it.gameDef.playerCount }.distinct().sorted()
        _screenState.update {
            it.copy(
                selectedTabGameDefs = tuple.games,
                isIconAvailableForAnyGameDef = tuple.isIconAvailableForAnyGameDef,
                playerCountFilterOptions = listOf(AllGames.label) + counts.map { c -> "${c}P" },
                shouldShowPlayPassFilter = allGames.any { g -> g.isPlayPassAvailable },
                gridListType = gridListTypeOf(type, allGames)
            )
        }
        // Sent after the state update, so l3Tag and sortType read the filter and sort now in
        // force.
        sendEvent(
            AdvanceLobbyEvent.OnGameProcessed(
                gameType = type,
                initialLoad = initialLoad,
                practiceLocation = LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES),
                l3Tag = _screenState.value.selectedFilter.label,
                lastPlayedAvailable = tuple.lastPlayed,
                beginnerAvailable = tuple.beginnerCount,
                scheduledBetAvailable = tuple.scheduledBet,
                sortType = _screenState.value.sorting.sortType,
                maxIconsCount = tuple.maxIconsCount
            )
        )
    }

    /**
     * Decided by substrings of the type's key, checked in order: a key holding both Spin and
     * Points is Spin, and a null or unmatched key gives PoolDeals.
     */
    private fun gridListTypeOf(type: GameType, games: List<DisplayGameDef>): GridListType {
        val key = type.gameDefKey ?: ""
        return when {
            key.contains("Spin", ignoreCase = true) ->
                GridListType.Spin(StringManager.getInstance().getLobbyString(LobbyStrings.SPIN_PAST_WINNER_TEXT) ?: "")
            key.contains("Stake", ignoreCase = true) || key.contains("Points", ignoreCase = true) -> GridListType.Points
            else -> GridListType.PoolDeals
        }
    }

    /**
     * Each event gets its own coroutine, so callers never wait for the rendezvous channel's
     * receiver.
     */
    private fun sendEvent(event: AdvanceLobbyEvent) {
        viewModelScope.launch { advanceLobbyEventChannel.send(event) }
    }

    /**
     * Resets the L2 tab and both filters first; the new category's lists arrive through the
     * combine in init, not from this method.
     */
    fun onL1TabSelected(index: Int) {
        _screenState.update {
            it.copy(selectedL2TabIndex = 0, selectedFilter = allGamesFilter(), isPlayPassFilterSelected = false)
        }
        selectedCategoryIndex.value = index
        sendEvent(AdvanceLobbyEvent.OnL1TabClicked)
    }

    /**
     * The user flag and the reset filters are stored before refreshSelectedList, which reads them.
     * The click event reports the type at the new index, or is skipped when no type is there.
     */
    fun onL2TabSelected(index: Int) {
        _screenState.update {
            it.copy(
                selectedL2TabIndex = index, isL2TabSelectedByUser = true,
                selectedFilter = allGamesFilter(), isPlayPassFilterSelected = false,
                snackbarInfo = SnackbarInfo.ListScrollToTop(false)
            )
        }
        refreshSelectedList()
        selectedGameType()?.let { sendEvent(AdvanceLobbyEvent.OnL2TabClicked(it)) }
    }

    /** Index 0 of the player-count options is "All"; the others are counts such as "6P". */
    fun onFilterSelection(tabIndex: Int) {
        // An index past the options is ignored.
        val option = _screenState.value.playerCountFilterOptions.getOrNull(tabIndex) ?: return
        // With options [all, "2P", "6P"], index 2 gives PlayerCountFilter(6); index 0 always means
        // all games, whatever its label.
        val filter = if (tabIndex == 0) allGamesFilter() else PlayerCountFilter(option.removeSuffix("P").toInt())
        _screenState.update { it.copy(selectedFilter = filter, isPlayerCountSelectedByUser = true) }
        refreshSelectedList()
        selectedGameType()?.let { sendEvent(AdvanceLobbyEvent.OnPlayerFilterLobbyClick(option, it)) }
    }

    fun onPlayPassFilterSelection() {
        // Toggles on each call; the event carries the new value and the current tab names, with an
        // empty name where an index has no tab.
        val selected = !_screenState.value.isPlayPassFilterSelected
        _screenState.update { it.copy(isPlayPassFilterSelected = selected) }
        refreshSelectedList()
        val state = _screenState.value
        sendEvent(
            AdvanceLobbyEvent.OnPlayPassFilterSelected(
                selected,
                state.l1Tabs.getOrNull(state.selectedL1TabIndex)?.displayName ?: "",
                state.l2Tabs.getOrNull(state.selectedL2TabIndex)?.displayName ?: "",
                "PlayPass"
            )
        )
    }

    /** sortType is the sort the button shows now; a tap turns Descending to Ascending, any other to Descending. */
    fun sortGames(sortType: SortType) {
        // The last-played pin setting carries over into the new sort.
        val pinLastPlayed = _screenState.value.lastPlayedPinItTop
        val sorting: GridLobbySort<DisplayGameDef> = if (sortType != SortType.Descending) {
            GridLobbyDescending(PlayerRepository.isBeginner(), pinLastPlayed)
        } else {
            GridLobbyAscending(PlayerRepository.isBeginner(), pinLastPlayed)
        }
        _screenState.update { it.copy(sorting = sorting, snackbarInfo = SnackbarInfo.ListScrollToTop(true)) }
        refreshSelectedList()
        // The event's first value is true when the new sort is descending.
        sendEvent(AdvanceLobbyEvent.OnSortClicked(sortType != SortType.Descending, sorting.sortType))
    }

    fun onGameDefSelected(gameDef: GameDef, deepLinkModel: DeepLinkModel?, distanceFromLastPlayed: Int, selectedPlayCount: String) {
        // Selection runs in a coroutine, so this method returns before the sender has finished.
        viewModelScope.launch {
            GameDefSelectionSender(selectedPlayCount, this@AdvancedLobbyViewModel, gameDef, deepLinkModel, distanceFromLastPlayed).send()
        }
    }

    /** Re-reads the row's game from the current list, so a changed validation shows at once. */
    fun refreshGameSelection(gameDef: GameDef) {
        // Only the selected tab's entry is remapped, and only rows with the same gid get a new
        // validation.
        val type = selectedGameType() ?: return
        val games = gameDefMap[type.displayName] ?: return
        gameDefMap[type.displayName] = games.map { d ->
            if (d.gameDef.gid == gameDef.gid) d.copy(gameDefValidationEnum = validationOf(d.gameDef)) else d
        }
    }

    fun refreshGameStatus(gameDef: GameDef) {
        refreshSelectedList()
    }

    /** Adds or removes the game from the player's notify-me list; the stored games follow. */
    fun onNotifyMeToggle(gameDef: GameDef, context: Context) {
        // The direction comes from the row as passed in: a game not yet scheduled is added, a
        // scheduled one is removed.
        val isAdd = !gameDef.isScheduledToNotify
        // The update and the persisting run on IO, and failures are only logged. The click event
        // below is sent at once, without waiting for this work.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val playerName = PlayerRepository.getPlayerName()
                DataRepository.betsNotifyHelper.updateScheduledGame(playerName, gameDef.gid, isAdd)
                persistInBackground(DataRepository.betsNotifyHelper.getScheduledGames(playerName))
            } catch (e: Exception) {
                RummyLogger.logException(e)
            }
        }
        sendEvent(AdvanceLobbyEvent.OnNotifyMeClicked(gameDef, isAdd))
    }

    fun onAddCashClicked(gameDef: GameDef) {
        sendEvent(AdvanceLobbyEvent.OnAddCashClicked(gameDef))
    }

    fun onGameDefIconClick(gameDef: GameDef) {
        sendEvent(AdvanceLobbyEvent.OnGameDefIconClick(gameDef))
    }

    /** Past winners of the selected spin games, on the platform's game details page. */
    fun onPastWinningsClick() {
        // Uses the first game of the shown list, and an empty list sends nothing. replace binds to
        // the suffix before the concatenation, so only the suffix's <GID> and <TOKEN> placeholders
        // are filled. A missing token becomes empty.
        val gid = _screenState.value.selectedTabGameDefs.firstOrNull()?.gameDef?.gid ?: return
        val token = ConfigRummy.getInstance().getRummyModel().getToken() ?: ""
        val url = EnvironmentManager.PLATFORM_WEB_IP + EnvironmentManager.SPIN_URL_SUFFIX_FOR_ADVANCE_LOBBY
            .replace("<GID>", gid.toString()).replace("<TOKEN>", token)
        sendEvent(AdvanceLobbyEvent.OnPastWinningsClick(url))
    }

    fun onGameRulesClick() {
        val type = selectedGameType() ?: return
        // Marks the rules as opened before the event; isCash is false when the shown list is
        // empty.
        setGameRulesOpened(true)
        val isCash = _screenState.value.selectedTabGameDefs.any { it.gameDef.isCashGame }
        sendEvent(AdvanceLobbyEvent.OnGameRulesClick(type.gameDefKey, type.isJoker, type.isOwnJoker, isCash))
    }

    fun onPlayPassesDataChanged(playPasses: List<GamePassModel>) {
        // The id set is refreshed first because the remap below reads it. Replacing values of
        // existing keys while iterating a HashMap adds or removes no key, so the iteration stays
        // valid.
        PlayPassGameDefIdsUpdater(playPasses, this).update()
        for ((name, games) in gameDefMap) {
            gameDefMap[name] = games.map { it.copy(isPlayPassAvailable = it.gameDef.gid in uniquePlayPassGameDefIds) }
        }
        refreshSelectedList()
    }

    /** Opens the deep link's game tab, then selects or opens its game (or reports a wrong id). */
    fun processDeepLink(deepLinkModel: DeepLinkModel?) {
        if (deepLinkModel == null) return
        try {
            val tab = deepLinkModel.gameTab
            if (!tab.isNullOrEmpty()) {
                // Only types of the selected category are searched. No match, or the tab already
                // selected, leaves the tab as it is.
                val l2Index = gameTypes.indexOfFirst { it.matchesKey(tab) }
                if (l2Index >= 0 && l2Index != _screenState.value.selectedL2TabIndex) {
                    onL2TabSelected(l2Index)
                }
            }
            val gameId = deepLinkModel.gameID
            if (!gameId.isNullOrEmpty()) {
                // The game is looked up across every tab of the selected category, after any tab
                // switch above, comparing the gid as text.
                val gameDef = gameDefMap.values.flatten().firstOrNull { it.gameDef.gid.toString() == gameId }?.gameDef
                when {
                    gameDef == null -> sendEvent(AdvanceLobbyEvent.OnIncorrectGID(null))
                    deepLinkModel.isOpenGameTable -> sendEvent(AdvanceLobbyEvent.OnGameTableOpenRequest(gameDef))
                    else -> onGameDefSelected(gameDef, deepLinkModel, 0, "${gameDef.playerCount}P")
                }
            }
            // Cleared after handling, also when nothing matched; an exception before this line
            // leaves it set.
            DataRepository.deepLinkModel.postValue(null)
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    fun resetSnackbar() {
        _screenState.update { it.copy(snackbarInfo = SnackbarInfo.Idle) }
    }

    fun resetSnackbarState() {
        resetSnackbar()
    }

    /**
     * The cast cannot be checked at runtime because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    private fun allGamesFilter(): FilterType<DisplayGameDef> = AllGames as FilterType<DisplayGameDef>

    /**
     * Accessors that expose the view model's private state and rebuild step to code in the same
     * module.
     */
    companion object {
        internal suspend fun processGameDefsFor(viewModel: AdvancedLobbyViewModel, selectedTabIndex: Int, gameDefs: List<GameDef>) =
            viewModel.processGameDefs(selectedTabIndex, gameDefs)

        internal fun setInitialLoadCompleted(viewModel: AdvancedLobbyViewModel, completed: Boolean) {
            viewModel.initialLoadCompleted = completed
        }

        internal fun getScreenStateChannel(viewModel: AdvancedLobbyViewModel): MutableStateFlow<AdvancedLobbyScreenState> =
            viewModel._screenState

        internal fun getGameDefMap(viewModel: AdvancedLobbyViewModel): Map<String, List<DisplayGameDef>> = viewModel.gameDefMap

        internal fun getUniquePlayPassGameDefIds(viewModel: AdvancedLobbyViewModel): MutableSet<Int> =
            viewModel.uniquePlayPassGameDefIds

        internal fun getAdvanceLobbyEventChannel(viewModel: AdvancedLobbyViewModel): Channel<AdvanceLobbyEvent> =
            viewModel.advanceLobbyEventChannel

        /** Filters (player count, then play pass unless fullFilterState) and sorts one tab's games. */
        internal fun buildGridTupleFor(
            viewModel: AdvancedLobbyViewModel,
            sorting: GridLobbySort<DisplayGameDef>,
            filter: FilterType<DisplayGameDef>,
            fullFilterState: Boolean,
            games: List<DisplayGameDef>,
            tabName: String
        ): N6Tuple {
            // The player-count filter runs first; when fullFilterState is false, only games with a
            // play pass are kept; sorting runs last, on what is left.
            var shown = filter.filter(games)
            if (!fullFilterState) {
                shown = shown.filter { it.gameDef.gid in viewModel.uniquePlayPassGameDefIds }
            }
            val sorted = sorting.sort(shown)
            // The flags are read from the filtered, sorted games; icon availability and icon count
            // are fixed at false and 0 here.
            return N6Tuple(
                games = sorted,
                isIconAvailableForAnyGameDef = false,
                realCount = sorted.any { it.gameDef.isCashGame },
                beginnerCount = sorted.any { it.gameDef.isBeginner },
                lastPlayed = sorted.any { it.isLastPlayed },
                scheduledBet = sorted.any { it.gameDefValidationEnum == GameDefValidationEnum.SCHEDULE_BET },
                maxIconsCount = 0
            )
        }
    }
}

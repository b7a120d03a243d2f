/*
 * Declares the table-event hooks of a game service. QueManager.dispatchCommand turns an integer
 * method code into a call on one of these methods, so each code's target must stay declared here.
 * Every concrete implementer must supply the abstract methods. A default either does nothing,
 * returns null, or re-routes the command to another method of this interface: one does so through
 * the main looper, and one rewrites the command's data first.
 */
package com.pelnetec.game.service;

import com.lordetia.client.Handler.UIModel;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.FastestFingersFirstModel;

public interface GameServiceInt {
    // The methods with an empty default body are table events that this client does not act on:
    // no game service implements them (their queue forwarders are the ignoreEventNN methods).

    void addPlayersToTable(GameCommand gameCommand);

    /**
     * Called by QueManager.dispatchCommand for method code 94.
     */
    void updateTableFlag(GameCommand gameCommand);

    /**
     * No dispatchCommand code reaches this empty default, so it acts only in a service that
     * overrides it and is called from elsewhere.
     */
    default void handleTableRefresh(GameCommand gameCommand) { }

    default void handleSeatRequest(GameCommand gameCommand) { }

    /**
     * Unlike the other hooks, it takes the resolved Table and a FastestFingersFirstModel rather
     * than a GameCommand, so dispatchCommand cannot route to it and callers must find the table
     * themselves.
     */
    void handleFastestFingers(Table tableInfo, FastestFingersFirstModel fastestFingersFirstModel);

    /**
     * Called by dispatchCommand for code 29.
     */
    void cancelReservedSeat(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 90.
     */
    void updateDroppedPlayers(GameCommand gameCommand);

    void refreshTableView(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 97.
     */
    void updateRankBadges(GameCommand gameCommand);

    default void handleChatMessage(GameCommand gameCommand) { }

    /**
     * Returns null unless overridden, so any caller that uses the model must handle null.
     */
    default UIModel buildSeatModel(GameCommand gameCommand) { return null; }

    /**
     * Has the same null default as buildSeatModel.
     */
    default UIModel buildTableModel(GameCommand gameCommand) { return null; }

    default void handleDealStart(GameCommand gameCommand) { }

    default void handleDealEnd(GameCommand gameCommand) { }

    default void handleDeclare(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 24.
     */
    void updateDealer(GameCommand gameCommand);

    /**
     * Dispatch code 101 reaches this empty default, so that code does nothing in a service that
     * does not override it.
     */
    default void handleAutoShow(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 3.
     */
    void handlePostDiscard(GameCommand gameCommand);

    /**
     * Not reached by any dispatch code; the queued result-timer codes are 31, which calls
     * handleResultTimerStart, and 108, which calls handleResultTimer.
     */
    void handleResultTimerCommand(GameCommand gameCommand);

    default void handleDeclareResult(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 48, the code QueueCommandTask queues with.
     */
    void markPlayersDropped(GameCommand gameCommand);

    void updateRoundPlayer(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 89.
     */
    void handleGameEndBanner(GameCommand gameCommand);

    default void handleScoreUpdate(GameCommand gameCommand) { }

    default void handleGameSummary(GameCommand gameCommand) { }

    default void handleLateJoin(GameCommand gameCommand) { }

    default void handleLeaveTable(GameCommand gameCommand) { }

    default void handleRejoin(GameCommand gameCommand) { }

    /**
     * Dispatch code 82 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void refreshOwnSeat(GameCommand gameCommand) { }

    default void handleSplitRequest(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 15.
     */
    void handleCutForSeat(GameCommand gameCommand);

    void handleLastHandResults(GameCommand gameCommand);

    default void handleSplitResult(GameCommand gameCommand) { }

    default void handlePlayerStatus(GameCommand gameCommand) { }

    /**
     * Dispatch code 12 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleCddCommand(GameCommand gameCommand) { }

    default void handleSpectatorJoined(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 92.
     */
    void handleGameCancel(GameCommand gameCommand);

    default void handleSpectatorLeft(GameCommand gameCommand) { }

    void handleResultWaitingStart(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 23.
     */
    void updatePlayerBalances(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 30.
     */
    void handlePostDropAndGo(GameCommand gameCommand);

    default void handleBuyInRequest(GameCommand gameCommand) { }

    /**
     * Dispatch code 16 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void onSeatOpened(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 93.
     */
    void updateGameStateFromMap(GameCommand gameCommand);

    default void handleNextTrack(GameCommand gameCommand) { }

    default void handlePickCard(GameCommand gameCommand) { }

    default void handleSortCards(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 33.
     */
    void handleOpponentNotice(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 28, after it writes a line through
     * DisplayUtils.logMessage.
     */
    void executePostShow(GameCommand gameCommand);

    default void handleGroupCards(GameCommand gameCommand) { }

    default void handleDropRequest(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 87.
     */
    void loadGameDefinition(GameCommand gameCommand);

    void handleGamePassDetails(GameCommand gameCommand);

    default void handleWaitingList(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 27.
     */
    void postKnock(GameCommand gameCommand);

    default void handleTournamentLevel(GameCommand gameCommand) { }

    void updateTableStatus(GameCommand gameCommand);

    void updateTimerBank(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 9.
     */
    void handleDropTimer(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 88.
     */
    void handleTurnChange(GameCommand gameCommand);

    default void handleMeldCards(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 95.
     */
    void updateJoker(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 114.
     */
    void updateGameStateConfig(GameCommand gameCommand);

    default void handleReconnect(GameCommand gameCommand) { }

    default void handleRush(GameCommand gameCommand) { }

    void showValidationAlert(GameCommand gameCommand);

    default void handleShowConfirm(GameCommand gameCommand) { }

    default void handleEliminated(GameCommand gameCommand) { }

    default void handleTableInvite(GameCommand gameCommand) { }

    default void handlePrizeUpdate(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 84.
     */
    void refreshFragmentTable(GameCommand gameCommand);

    default void handleSeatShuffle(GameCommand gameCommand) { }

    default void handleDiscardCard(GameCommand gameCommand) { }

    default void handleDealerChange(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 47.
     */
    void showHappyHoursIcon(GameCommand gameCommand);

    default void onRoundStarted(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 108.
     */
    void handleResultTimer(GameCommand gameCommand);

    default void handleGameInfo(GameCommand gameCommand) { }

    /**
     * Shared by dispatch codes 17, which pass false, and 18, which pass true; with this empty
     * default both codes do nothing.
     */
    default void onTurnChanged(GameCommand gameCommand, boolean turnChanged) { }

    /**
     * Dispatch code 42 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleDeadCards(GameCommand gameCommand) { }

    // lobbyredirect#message: the table closes with the server's message, queued (54) to handleMessageBanner
    default void handleLobbyMessage(GameCommand gameCommand) { queueMessageBanner(gameCommand); }

    /**
     * Called by dispatchCommand for code 81.
     */
    void handleAceLevels(GameCommand gameCommand);

    /**
     * Dispatch code 37 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleNoticeBoard(GameCommand gameCommand) { }

    /**
     * Dispatch code 36 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleJoker(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 5.
     */
    void handleWrongShow(GameCommand gameCommand);

    default void handleCardCount(GameCommand gameCommand) { }

    default void handleWinnerDeclared(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 103.
     */
    void setTableSeatLimit(GameCommand gameCommand);

    default void handleRedraw(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 7; BestOfXGameService overrides it and calls the pool
     * service's version first.
     */
    void handleGetResult(GameCommand gameCommand);

    default void handleTableFull(GameCommand gameCommand) { }

    default void handleAuctionBid(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 102.
     */
    void handleChallengeGame(GameCommand gameCommand);

    default void handleBonusUpdate(GameCommand gameCommand) { }

    default void handleHandHistory(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 2.
     */
    void handlePostOpenCard(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 115, the highest code it handles.
     */
    void handleNewTurnTimer(GameCommand gameCommand);

    default void handleStakeChange(GameCommand gameCommand) { }

    default void handleExtraTime(GameCommand gameCommand) { }

    default void handleAllowSelectedTables(GameCommand gameCommand) { }

    void handleTourneyInfo(GameCommand gameCommand);

    /**
     * Dispatch code 11 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleBombRemoved(GameCommand gameCommand) { }

    void updateTableInfo(GameCommand gameCommand);

    default void onPlayerJoined(GameCommand gameCommand) { }

    /**
     * Dispatch code 40 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleOpponentClick(GameCommand gameCommand) { }

    /**
     * Dispatch code 52 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handlePaymentFailed(GameCommand gameCommand) { }

    default void handleCardPassed(GameCommand gameCommand) { }

    default void handleTableLocked(GameCommand gameCommand) { }

    default void handleTableUnlocked(GameCommand gameCommand) { }

    default void handleFinishSlot(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 19.
     */
    void handleConnectionMessage(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 111.
     */
    void handleAutoPlay(GameCommand gameCommand);

    /**
     * Dispatch code 45 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleAutoPlayStatus(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 8.
     */
    void handleGameResultEnd(GameCommand gameCommand);

    default void handleEmoji(GameCommand gameCommand) { }

    default void handleGift(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 31.
     */
    void handleResultTimerStart(GameCommand gameCommand);

    void handlePlayersData(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 20.
     */
    void handleSeatReserved(GameCommand gameCommand);

    default void handleCashback(GameCommand gameCommand) { }

    default void handleLeaderboard(GameCommand gameCommand) { }

    void handleGameEndInfo(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 4.
     */
    void handleOpponentDeck(GameCommand gameCommand);

    /**
     * Dispatch code 107 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void onGameEnded(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 91.
     */
    void handleTableParameter(GameCommand gameCommand);

    default void handleStreak(GameCommand gameCommand) { }

    default void handleAchievement(GameCommand gameCommand) { }

    default void handleRewardPoints(GameCommand gameCommand) { }

    /**
     * Dispatch code 100 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleTimeBank(GameCommand gameCommand) { }

    default void handleSessionExpired(GameCommand gameCommand) { }

    default void handleTableClosing(GameCommand gameCommand) { }

    default void handleBreakTimer(GameCommand gameCommand) { }

    /**
     * Dispatch code 25 calls this with false and discards the returned UIModel.
     */
    UIModel handleSeatsUpdate(GameCommand gameCommand, boolean isSeatChanged);

    /**
     * Called by dispatchCommand for codes 21, with true, and 22, with false. BestOfXGameService
     * overrides it, runs the parent's version, then logs the table's round number and game type.
     */
    void handleStartGame(GameCommand gameCommand, boolean restartGame);

    default void handleRoundSummary(GameCommand gameCommand) { }

    default void handleLevelUp(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 112.
     */
    void handleFragmentRefresh(GameCommand gameCommand);

    default void onRebuyRequested(GameCommand gameCommand) { }

    /**
     * Dispatch code 10 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleRemoveCard(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 56.
     */
    void handleShardingServer(GameCommand gameCommand);

    default void handleWildCard(GameCommand gameCommand) { }

    /**
     * Dispatch code 73 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleForceTouchStatus(GameCommand gameCommand) { }

    default void handleSeatLocked(GameCommand gameCommand) { }

    default void handleMuteStatus(GameCommand gameCommand) { }

    default void handleBlockedPlayer(GameCommand gameCommand) { }

    /**
     * Dispatch code 14 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleClearBestEight(GameCommand gameCommand) { }

    default void handleNetworkStatus(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 98; BestOfXGameService overrides it to call its parent
     * and then set the table's result type to "tie".
     */
    default void handleTieBreaker(GameCommand gameCommand) { }

    default void handleTableTheme(GameCommand gameCommand) { }

    default void handleCardBack(GameCommand gameCommand) { }

    /**
     * Dispatch code 51 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleKnockCountdown(GameCommand gameCommand) { }

    default void handleMaintenance(GameCommand gameCommand) { }

    void enableFragmentFromCommand(GameCommand gameCommand);

    /**
     * Dispatch code 85 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handlePlayersCanAppeal(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 110.
     */
    void handleNewShowTime(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 54.
     */
    void handleMessageBanner(GameCommand gameCommand);

    void updateTimerAndBank(GameCommand gameCommand);

    default void handleAppealResult(GameCommand gameCommand) { }

    void handleActiveTimerUpdate(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 43.
     */
    void handleRefailed(GameCommand gameCommand);

    void forwardCommandRefresh(GameCommand gameCommand, boolean isRefresh);

    default void handleDealerSelection(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 34.
     */
    void handleKnockTime(GameCommand gameCommand);

    void handleHistoryScoreBoard(GameCommand gameCommand);

    default void handleTossResult(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 53.
     */
    void handleTableExit(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 46.
     */
    void handleTableCleanup(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 86.
     */
    void handleTableStopped(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 41.
     */
    void handleShowTimeMessage(GameCommand gameCommand);

    default void handleShuffle(GameCommand gameCommand) { }

    default void handleCutDeck(GameCommand gameCommand) { }

    void handleUndoDiscard(GameCommand gameCommand);

    default void handleStackUpdate(GameCommand gameCommand) { }

    default void handleWithdraw(GameCommand gameCommand) { }

    default void handleTopUp(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 83.
     */
    void notifyFragmentTable(GameCommand gameCommand);

    /**
     * Dispatch code 13 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleMoveCardToOpponent(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 104.
     */
    void handleFailedToJoin(GameCommand gameCommand);

    default void onTimerTick(GameCommand gameCommand) { }

    default void handleCardsDropped(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 75.
     */
    void handleRankDetails(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 1, the lowest code it handles.
     */
    void handleDeckTimer(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 96.
     */
    void handleTimersModel(GameCommand gameCommand);

    /**
     * Dispatch code 50 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleActivePlayerChanged(GameCommand gameCommand) { }

    /**
     * Dispatch code 106 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void onChipsUpdated(GameCommand gameCommand) { }

    default void handleJoinQueue(GameCommand gameCommand) { }

    /**
     * Dispatch code 49 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleDrawFromOpponentDiscard(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 26.
     */
    void handleTransactionCount(GameCommand gameCommand);

    // failedtorematch#: the rematch did not come off; the pool's rematch state is refreshed (ignoreEvent21)
    default void handleRematch(GameCommand gameCommand) { ignoreEvent21(gameCommand); }

    default void handleTableSwitch(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 80.
     */
    void handleFragmentUpdate(GameCommand gameCommand);

    /**
     * Dispatch code 39 reaches this empty default, so that code does nothing unless a service
     * overrides it.
     */
    default void handleOpponentDiscard(GameCommand gameCommand) { }

    default void handlePrivateTable(GameCommand gameCommand) { }

    default void handleTableTiers(GameCommand gameCommand) { }

    default void handleReportPlayer(GameCommand gameCommand) { }

    /**
     * Called by dispatchCommand for code 79.
     */
    void updateFragmentTable(GameCommand gameCommand);

    void updateSeatTimeout(GameCommand gameCommand);

    void removePlayersNotListed(GameCommand gameCommand);

    default void handleSeatAvailable(GameCommand gameCommand) { }

    default void handleGameVariant(GameCommand gameCommand) { }

    void handleTableUpdate(GameCommand gameCommand);

    /**
     * Called by dispatchCommand for code 109.
     */
    void handleMissedTurn(GameCommand gameCommand) ;

    void onEvalA(GameCommand gameCommand);

    void handleIgnoreEval(GameCommand gameCommand);


    // Implemented by GameService.
    void postCommand111(GameCommand command);

    /**
     * The default onDiscardsInfo forwards its command here unchanged.
     */
    void queueUpdateGameStateFromMap(GameCommand gameCommand);

    void queueUpdateDroppedPlayers(GameCommand gameCommand);

    UIModel queueConnectionMessage(GameCommand gameCommand);

    UIModel queueSeatsUpdate(GameCommand gameCommand);

    void queueGameCancel(GameCommand gameCommand);

    void queueWrongShow(GameCommand gameCommand);

    void queueLoadGameDefinition(GameCommand gameCommand);

    void ignoreEvent1(GameCommand command);

    void queueOpponentNotice(GameCommand gameCommand);

    void postCommand104(GameCommand command);

    void handleLevelChange(GameCommand command);

    void queueCancelReservedSeat(GameCommand gameCommand);

    void queueAutoPlayStatus(GameCommand command);

    void queueNoticeBoard(GameCommand command);

    void queueTurnChange(GameCommand gameCommand);

    void ignoreEvent5(GameCommand command);

    void queueShowHappyHoursIcon(GameCommand gameCommand);

    void handleChallengeRequestAck(GameCommand command);

    void queueMoveCardToOpponent(GameCommand command);

    void ignoreEvent8(GameCommand command);

    void queueShowTimeMessage(GameCommand gameCommand);

    void queueClearBestEight(GameCommand command);

    void queueDiscardCard(GameCommand command);

    void queueGetResult(GameCommand gameCommand);

    void queueGamePassDetails(GameCommand gameCommand);

    void queueForceTouchStatus(GameCommand command);

    void queueDropTimer(GameCommand gameCommand);

    void postCommand113(GameCommand command);

    void queuePostKnock(GameCommand gameCommand);

    void queueAceLevels(GameCommand gameCommand);

    void queueMissedTurn(GameCommand gameCommand);

    void queueUpdateDealer(GameCommand gameCommand);

    /**
     * The default handleResultAdd forwards its command here unchanged.
     */
    void queueGameResultEnd(GameCommand gameCommand);

    void queueChallengeGame(GameCommand gameCommand);

    void queueUpdateTableFlag(GameCommand gameCommand);

    void handleTTime(GameCommand command);

    void ignoreEvent13(GameCommand command);

    void queueDeadCards(GameCommand gameCommand);

    void ignoreEvent14(GameCommand command);

    void queueDrawFromOpponentDiscard(GameCommand command);

    void handleLevelInfo(GameCommand command);

    void handleTourneyLeaderBoard(GameCommand command);

    void queueCutForSeat(GameCommand gameCommand);

    /**
     * The default onGameRanks forwards its command here unchanged.
     */
    void queueRankDetails(GameCommand gameCommand);

    void queuePostDropAndGo(GameCommand gameCommand);

    void ignoreEvent18(GameCommand command);

    void queueFragmentUpdate(GameCommand gameCommand);

    void queueActivePlayerChanged(GameCommand command);

    void queueRefailed(GameCommand gameCommand);

    void postCommand114(GameCommand command);

    void queueUpdateRankBadges(GameCommand gameCommand);

    void queueAddPlayersToTable(GameCommand gameCommand);

    void handleChallengeRequest(GameCommand command);

    void handleTWait(GameCommand command);

    /**
     * The default handleRematch calls this directly on the caller's thread, without going through
     * QueManager.
     */
    void ignoreEvent21(GameCommand command);

    void queueTableStopped(GameCommand gameCommand);

    void queueRefreshOwnSeat(GameCommand gameCommand);

    void queueSetTableSeatLimit(GameCommand gameCommand);

    void queueSeatOpened(GameCommand command);

    void ignoreEvent23(GameCommand command);

    void queueOpponentDiscard(GameCommand command);

    void ignoreEvent25(GameCommand command);

    void queueTimersModel(GameCommand gameCommand);

    void queueTableExit(GameCommand gameCommand);

    /**
     * The default onRTimer forwards its command here unchanged.
     */
    void queueResultTimer(GameCommand gameCommand);

    void queueUpdateJoker(GameCommand gameCommand);

    void queueRefreshFragmentTable(GameCommand gameCommand);

    void ignoreEvent26(GameCommand command);

    void queueCddCommand(GameCommand command);

    void queuePostDiscard(GameCommand gameCommand);

    void queueOpponentClick(GameCommand command);

    void queueKnockTime(GameCommand gameCommand);

    void queueUpdateFragmentTable(GameCommand gameCommand);

    void ignoreEvent29(GameCommand command);

    void queueExecutePostShow(GameCommand gameCommand);

    void ignoreEvent30(GameCommand command);

    void postCommand112(GameCommand command);

    void ignoreEvent31(GameCommand command);

    void queueAutoShow(GameCommand command);

    /**
     * The default handleChallengeReject calls this after replacing the command's data with its
     * second '#'-separated field: "crejecta#p1" becomes "p1", and "a#b#c" becomes "b". Data
     * without a '#' splits into one element, so index 1 throws before this is reached.
     */
    void handleChallengeRejectAck(GameCommand command);

    void queueTransactionCount(GameCommand gameCommand);

    void ignoreEvent34(GameCommand command);

    void queueNewShowTime(GameCommand gameCommand);

    void queueJoker(GameCommand command);

    void ignoreEvent36(GameCommand command);

    void ignoreEvent37(GameCommand command);

    /**
     * The default seatOut posts this to the main looper instead of calling it on the caller's
     * thread, so an implementation reached that way runs on the UI thread.
     */
    void ignoreEvent38(GameCommand command);

    void ignoreEvent39(GameCommand command);

    void queueNotifyFragmentTable(GameCommand gameCommand);

    /**
     * The default handleLobbyMessage forwards its command here unchanged.
     */
    void queueMessageBanner(GameCommand gameCommand);

    void queueBombRemoved(GameCommand command);

    void queuePlayersCanAppeal(GameCommand gameCommand);

    void queuePostOpenCard(GameCommand gameCommand);

    void queueTableCleanup(GameCommand gameCommand);

    void queueUpdatePlayerBalances(GameCommand gameCommand);

    void handleChallengeAcceptAck(GameCommand command);

    void queueTableParameter(GameCommand gameCommand);

    void ignoreEvent42(GameCommand command);

    void queueDeckTimer(GameCommand gameCommand);

    void handleSplitAccept(GameCommand command);

    void queueResultTimerStart(GameCommand gameCommand);

    void queueSeatReserved(GameCommand gameCommand);

    void handleTourneyGameStart(GameCommand command);

    void queueTieBreaker(GameCommand gameCommand);

    void queueShardingServer(GameCommand gameCommand);

    void queueGameEndBanner(GameCommand gameCommand);

    void replaceGameResultEntry(GameCommand cmd);

    void queueOpponentDeck(GameCommand gameCommand);

    // Declared for the game services that override them; the other services leave these events alone.
    default void handleSplitWinners(GameCommand gameCommand) { }
    /**
     * Unlike the abstract queue methods above, this and the following defaults have empty bodies,
     * so a service that does not override one drops the command.
     */
    default void queueKnockCountdown(GameCommand gameCommand) { }
    default void enqueueCommand18(GameCommand gameCommand) { }
    default void forwardCommand35Noop(GameCommand gameCommand) { }
    default void queueChipsUpdated(GameCommand gameCommand) { }
    default void enqueueCommand52(GameCommand gameCommand) { }
    default void queueGameEnded(GameCommand gameCommand) { }
    default void handleRejoinPlayers(GameCommand gameCommand) { }
    default void ignoreEvent45(GameCommand gameCommand) { }
    default void onPlayerLeft(GameCommand gameCommand) { }
    default void onGameChat(GameCommand gameCommand) { }
    default void handleSaveBetDetails(GameCommand gameCommand, boolean isPostStatusReq) { }

    // Table events that handlers pass on and that no game service acts on (see the note at the top).
    // ResultAdd#/ResultEnd#: the result rows that handleGameResultEnd reads (queued as code 8 by queueGameResultEnd)
    default void handleResultAdd(GameCommand gameCommand) { queueGameResultEnd(gameCommand); }
    default void updateCDTime(GameCommand gameCommand) { }
    default void tourneyFraudStrikeRemove(GameCommand gameCommand) { }
    default void tOpen(GameCommand gameCommand) { }
    default void stimeCancel(GameCommand gameCommand) { }
    default void spinRummyPrize(GameCommand gameCommand) { }
    default void showScoresTie(GameCommand gameCommand) { }
    default void showProfile(GameCommand gameCommand) { }
    default void showNetworkSignal(GameCommand gameCommand) { }
    default void showIntro(GameCommand gameCommand) { }
    default void setBonusTimeEnabled(GameCommand gameCommand) { }
    // seatout#: the seated-out handling of the stake tables is their ignoreEvent38 (it redraws the table: main thread)
    default void seatOut(GameCommand gameCommand) { new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ignoreEvent38(gameCommand)); }
    default void processWaiting(GameCommand gameCommand) { }
    default void onTwoTTimer(GameCommand gameCommand) { }
    default void onSpTimer(GameCommand gameCommand) { }
    // the game ping's R:seconds is the result timer, as ResultTimeHandler's line (queued (108) to handleResultTimer, which reads the seconds after ':')
    default void onRTimer(GameCommand gameCommand) { queueResultTimer(gameCommand); }
    default void onIpBlock(GameCommand gameCommand) { }
    default void onGtc(GameCommand gameCommand) { }
    default void onGsPrize(GameCommand gameCommand) { }
    // GameRank#name,rank,status@...: the ranks of the game's result, queued (75) to handleRankDetails
    default void onGameRanks(GameCommand gameCommand) { queueRankDetails(gameCommand); }
    default void onExtraTimeToolTip(GameCommand gameCommand) { }
    default void onExtraTime(GameCommand gameCommand) { }
    default void onDownSellBetConfig(GameCommand gameCommand) { }
    // DiscardsInfo#{name:[cards],lastDiscardedPlayer}: the hand's discards (after a reconnect), queued (93) to updateGameStateFromMap
    default void onDiscardsInfo(GameCommand gameCommand) { queueUpdateGameStateFromMap(gameCommand); }
    default void handleSitoutDetails(GameCommand gameCommand) { }
    default void handleSbe(GameCommand gameCommand) { }
    default void handleSbd(GameCommand gameCommand) { }
    default void handleSaveBetSuccess(GameCommand gameCommand) { }
    // reshuffle#openCard: the closed deck ran out and the open pile was reshuffled, as DeckOver# says (handleDeckOver)
    default void handleReshuffle(GameCommand gameCommand) { handleDeckOver(gameCommand); }
    default void handleRejoined(GameCommand gameCommand) { }
    default void handlePlayerProfileImage(GameCommand gameCommand) { }
    default void handlePlayerChoice(GameCommand gameCommand) { }
    default void handlePjoinBack(GameCommand gameCommand) { }
    default void handleOdp(GameCommand gameCommand) { }
    default void handleNgc(GameCommand gameCommand) { }
    /**
     * The default handleReshuffle forwards here, so while this stays empty a reshuffle event is
     * dropped as well.
     */
    default void handleDeckOver(GameCommand gameCommand) { }
    default void handleDOP(GameCommand gameCommand) { }
    // crejecta#name: the challenged opponent turned it down, as creject# says; the pool's challenge reject (handleChallengeRejectAck) reads the name
    default void handleChallengeReject(GameCommand gameCommand) { gameCommand.setData(gameCommand.getData().split("#")[1]); handleChallengeRejectAck(gameCommand); }
    default void handleCUPD(GameCommand gameCommand) { }
}

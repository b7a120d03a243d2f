package com.pelnetec.game.service;

import com.lordetia.client.Handler.UIModel;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.FastestFingersFirstModel;

/**
 * Handlers for server game commands, mostly called by QueManager.dispatchCommand by numeric code.
 * Many methods here are never reached through that dispatch table.
 */
public interface GameServiceInt {

    void addPlayersToTable(GameCommand gameCommand);

    void updateTableFlag(GameCommand gameCommand);

    void handleTableRefresh(GameCommand gameCommand);

    void handleSeatRequest(GameCommand gameCommand);

    void handleFastestFingers(Table tableInfo, FastestFingersFirstModel fastestFingersFirstModel);

    void cancelReservedSeat(GameCommand gameCommand);

    void updateDroppedPlayers(GameCommand gameCommand);

    void refreshTableView(GameCommand gameCommand);

    void updateRankBadges(GameCommand gameCommand);

    void handleChatMessage(GameCommand gameCommand);

    UIModel buildSeatModel(GameCommand gameCommand);

    UIModel buildTableModel(GameCommand gameCommand);

    void handleDealStart(GameCommand gameCommand);

    void handleDealEnd(GameCommand gameCommand);

    void handleDeclare(GameCommand gameCommand);

    void updateDealer(GameCommand gameCommand);

    void handleAutoShow(GameCommand gameCommand);

    void handlePostDiscard(GameCommand gameCommand);

    void handleResultTimerCommand(GameCommand gameCommand);

    void handleDeclareResult(GameCommand gameCommand);

    void markPlayersDropped(GameCommand gameCommand);

    void updateRoundPlayer(GameCommand gameCommand);

    void handleGameEndBanner(GameCommand gameCommand);

    void handleScoreUpdate(GameCommand gameCommand);

    void handleGameSummary(GameCommand gameCommand);

    void handleLateJoin(GameCommand gameCommand);

    void handleLeaveTable(GameCommand gameCommand);

    void handleRejoin(GameCommand gameCommand);

    void refreshOwnSeat(GameCommand gameCommand);

    void handleSplitRequest(GameCommand gameCommand);

    void handleCutForSeat(GameCommand gameCommand);

    void handleLastHandResults(GameCommand gameCommand);

    void handleSplitResult(GameCommand gameCommand);

    void handlePlayerStatus(GameCommand gameCommand);

    void handleCddCommand(GameCommand gameCommand);

    void handleSpectatorJoined(GameCommand gameCommand);

    void handleGameCancel(GameCommand gameCommand);

    void handleSpectatorLeft(GameCommand gameCommand);

    void handleResultWaitingStart(GameCommand gameCommand);

    void updatePlayerBalances(GameCommand gameCommand);

    void handlePostDropAndGo(GameCommand gameCommand);

    void handleBuyInRequest(GameCommand gameCommand);

    void onSeatOpened(GameCommand gameCommand);

    void updateGameStateFromMap(GameCommand gameCommand);

    void handleNextTrack(GameCommand gameCommand);

    void handlePickCard(GameCommand gameCommand);

    void handleSortCards(GameCommand gameCommand);

    void handleOpponentNotice(GameCommand gameCommand);

    void executePostShow(GameCommand gameCommand);

    void handleGroupCards(GameCommand gameCommand);

    void handleDropRequest(GameCommand gameCommand);

    void loadGameDefinition(GameCommand gameCommand);

    void handleGamePassDetails(GameCommand gameCommand);

    void handleWaitingList(GameCommand gameCommand);

    void postKnock(GameCommand gameCommand);

    void handleTournamentLevel(GameCommand gameCommand);

    void updateTableStatus(GameCommand gameCommand);

    void updateTimerBank(GameCommand gameCommand);

    void handleDropTimer(GameCommand gameCommand);

    void handleTurnChange(GameCommand gameCommand);

    void handleMeldCards(GameCommand gameCommand);

    void updateJoker(GameCommand gameCommand);

    void updateGameStateConfig(GameCommand gameCommand);

    void handleReconnect(GameCommand gameCommand);

    void handleRush(GameCommand gameCommand);

    void showValidationAlert(GameCommand gameCommand);

    void handleShowConfirm(GameCommand gameCommand);

    void handleEliminated(GameCommand gameCommand);

    void handleTableInvite(GameCommand gameCommand);

    void handlePrizeUpdate(GameCommand gameCommand);

    void refreshFragmentTable(GameCommand gameCommand);

    void handleSeatShuffle(GameCommand gameCommand);

    void handleDiscardCard(GameCommand gameCommand);

    void handleDealerChange(GameCommand gameCommand);

    void showHappyHoursIcon(GameCommand gameCommand);

    void onRoundStarted(GameCommand gameCommand);

    void handleResultTimer(GameCommand gameCommand);

    void handleGameInfo(GameCommand gameCommand);

    /**
     * QueManager passes false for code 17 and true for code 18.
     */
    void onTurnChanged(GameCommand gameCommand, boolean turnChanged);

    void handleDeadCards(GameCommand gameCommand);

    void handleLobbyMessage(GameCommand gameCommand);

    void handleAceLevels(GameCommand gameCommand);

    void handleNoticeBoard(GameCommand gameCommand);

    void handleJoker(GameCommand gameCommand);

    void handleWrongShow(GameCommand gameCommand);

    void handleCardCount(GameCommand gameCommand);

    void handleWinnerDeclared(GameCommand gameCommand);

    void setTableSeatLimit(GameCommand gameCommand);

    void handleRedraw(GameCommand gameCommand);

    void handleGetResult(GameCommand gameCommand);

    void handleTableFull(GameCommand gameCommand);

    void handleAuctionBid(GameCommand gameCommand);

    void handleChallengeGame(GameCommand gameCommand);

    void handleBonusUpdate(GameCommand gameCommand);

    void handleHandHistory(GameCommand gameCommand);

    void handlePostOpenCard(GameCommand gameCommand);

    void handleNewTurnTimer(GameCommand gameCommand);

    void handleStakeChange(GameCommand gameCommand);

    void handleExtraTime(GameCommand gameCommand);

    void handleAllowSelectedTables(GameCommand gameCommand);

    void handleTourneyInfo(GameCommand gameCommand);

    void handleBombRemoved(GameCommand gameCommand);

    void updateTableInfo(GameCommand gameCommand);

    void onPlayerJoined(GameCommand gameCommand);

    void handleOpponentClick(GameCommand gameCommand);

    void handlePaymentFailed(GameCommand gameCommand);

    void handleCardPassed(GameCommand gameCommand);

    void handleTableLocked(GameCommand gameCommand);

    void handleTableUnlocked(GameCommand gameCommand);

    void handleFinishSlot(GameCommand gameCommand);

    void handleConnectionMessage(GameCommand gameCommand);

    void handleAutoPlay(GameCommand gameCommand);

    void handleAutoPlayStatus(GameCommand gameCommand);

    void handleGameResultEnd(GameCommand gameCommand);

    void handleEmoji(GameCommand gameCommand);

    void handleGift(GameCommand gameCommand);

    void handleResultTimerStart(GameCommand gameCommand);

    void handlePlayersData(GameCommand gameCommand);

    void handleSeatReserved(GameCommand gameCommand);

    void handleCashback(GameCommand gameCommand);

    void handleLeaderboard(GameCommand gameCommand);

    void handleGameEndInfo(GameCommand gameCommand);

    void handleOpponentDeck(GameCommand gameCommand);

    void onGameEnded(GameCommand gameCommand);

    void handleTableParameter(GameCommand gameCommand);

    void handleStreak(GameCommand gameCommand);

    void handleAchievement(GameCommand gameCommand);

    void handleRewardPoints(GameCommand gameCommand);

    void handleTimeBank(GameCommand gameCommand);

    void handleSessionExpired(GameCommand gameCommand);

    void handleTableClosing(GameCommand gameCommand);

    void handleBreakTimer(GameCommand gameCommand);

    /**
     * Returns a UIModel. QueManager code 25 calls it with false and ignores the result.
     */
    UIModel handleSeatsUpdate(GameCommand gameCommand, boolean isSeatChanged);

    /**
     * QueManager passes true for code 21 and false for code 22.
     */
    void handleStartGame(GameCommand gameCommand, boolean restartGame);

    void handleRoundSummary(GameCommand gameCommand);

    void handleLevelUp(GameCommand gameCommand);

    void handleFragmentRefresh(GameCommand gameCommand);

    void onRebuyRequested(GameCommand gameCommand);

    void handleRemoveCard(GameCommand gameCommand);

    void handleShardingServer(GameCommand gameCommand);

    void handleWildCard(GameCommand gameCommand);

    void handleForceTouchStatus(GameCommand gameCommand);

    void handleSeatLocked(GameCommand gameCommand);

    void handleMuteStatus(GameCommand gameCommand);

    void handleBlockedPlayer(GameCommand gameCommand);

    void handleClearBestEight(GameCommand gameCommand);

    void handleNetworkStatus(GameCommand gameCommand);

    void handleTieBreaker(GameCommand gameCommand);

    void handleTableTheme(GameCommand gameCommand);

    void handleCardBack(GameCommand gameCommand);

    void handleKnockCountdown(GameCommand gameCommand);

    void handleMaintenance(GameCommand gameCommand);

    void enableFragmentFromCommand(GameCommand gameCommand);

    void handlePlayersCanAppeal(GameCommand gameCommand);

    void handleNewShowTime(GameCommand gameCommand);

    void handleMessageBanner(GameCommand gameCommand);

    void updateTimerAndBank(GameCommand gameCommand);

    void handleAppealResult(GameCommand gameCommand);

    void handleActiveTimerUpdate(GameCommand gameCommand);

    void handleRefailed(GameCommand gameCommand);

    void forwardCommandRefresh(GameCommand gameCommand, boolean isRefresh);

    void handleDealerSelection(GameCommand gameCommand);

    void handleKnockTime(GameCommand gameCommand);

    void handleHistoryScoreBoard(GameCommand gameCommand);

    void handleTossResult(GameCommand gameCommand);

    void handleTableExit(GameCommand gameCommand);

    void handleTableCleanup(GameCommand gameCommand);

    void handleTableStopped(GameCommand gameCommand);

    void handleShowTimeMessage(GameCommand gameCommand);

    void handleShuffle(GameCommand gameCommand);

    void handleCutDeck(GameCommand gameCommand);

    void handleUndoDiscard(GameCommand gameCommand);

    void handleStackUpdate(GameCommand gameCommand);

    void handleWithdraw(GameCommand gameCommand);

    void handleTopUp(GameCommand gameCommand);

    void notifyFragmentTable(GameCommand gameCommand);

    void handleMoveCardToOpponent(GameCommand gameCommand);

    void handleFailedToJoin(GameCommand gameCommand);

    void onTimerTick(GameCommand gameCommand);

    void handleCardsDropped(GameCommand gameCommand);

    void handleRankDetails(GameCommand gameCommand);

    void handleDeckTimer(GameCommand gameCommand);

    void handleTimersModel(GameCommand gameCommand);

    void handleActivePlayerChanged(GameCommand gameCommand);

    void onChipsUpdated(GameCommand gameCommand);

    void handleJoinQueue(GameCommand gameCommand);

    void handleDrawFromOpponentDiscard(GameCommand gameCommand);

    void handleTransactionCount(GameCommand gameCommand);

    void handleRematch(GameCommand gameCommand);

    void handleTableSwitch(GameCommand gameCommand);

    void handleFragmentUpdate(GameCommand gameCommand);

    void handleOpponentDiscard(GameCommand gameCommand);

    void handlePrivateTable(GameCommand gameCommand);

    void handleTableTiers(GameCommand gameCommand);

    void handleReportPlayer(GameCommand gameCommand);

    void updateFragmentTable(GameCommand gameCommand);

    void updateSeatTimeout(GameCommand gameCommand);

    void removePlayersNotListed(GameCommand gameCommand);

    void handleSeatAvailable(GameCommand gameCommand);

    void handleGameVariant(GameCommand gameCommand);

    void handleTableUpdate(GameCommand gameCommand);

    void handleMissedTurn(GameCommand gameCommand) ;

}

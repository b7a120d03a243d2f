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


    // Implemented by GameService.
    void postCommand111(GameCommand command);

    void forwardCommand93(GameCommand gameCommand);

    void forwardCommand90(GameCommand gameCommand);

    UIModel forwardCommand19(GameCommand gameCommand);

    UIModel forwardCommand25(GameCommand gameCommand);

    void forwardCommand92(GameCommand gameCommand);

    void forwardCommand5(GameCommand gameCommand);

    void forwardCommand87(GameCommand gameCommand);

    void ignoreEvent1(GameCommand command);

    void forwardCommand33(GameCommand gameCommand);

    void postCommand104(GameCommand command);

    void ignoreEvent2(GameCommand command);

    void forwardCommand29(GameCommand gameCommand);

    void ignoreEvent3(GameCommand command);

    void ignoreEvent4(GameCommand command);

    void forwardCommand88(GameCommand gameCommand);

    void ignoreEvent5(GameCommand command);

    void forwardCommand47(GameCommand gameCommand);

    void ignoreEvent6(GameCommand command);

    void ignoreEvent7(GameCommand command);

    void ignoreEvent8(GameCommand command);

    void forwardCommand41(GameCommand gameCommand);

    void ignoreEvent9(GameCommand command);

    void ignoreEvent10(GameCommand command);

    void forwardCommand7(GameCommand gameCommand);

    void forwardCommand99(GameCommand gameCommand);

    void ignoreEvent11(GameCommand command);

    void forwardCommand9(GameCommand gameCommand);

    void postCommand113(GameCommand command);

    void forwardCommand27(GameCommand gameCommand);

    void forwardCommand81(GameCommand gameCommand);

    void forwardCommand109(GameCommand gameCommand);

    void forwardCommand24(GameCommand gameCommand);

    void forwardCommand8(GameCommand gameCommand);

    void forwardCommand102(GameCommand gameCommand);

    void forwardCommand94(GameCommand gameCommand);

    void ignoreEvent12(GameCommand command);

    void ignoreEvent13(GameCommand command);

    void forwardCommand42(GameCommand gameCommand);

    void ignoreEvent14(GameCommand command);

    void ignoreEvent15(GameCommand command);

    void ignoreEvent16(GameCommand command);

    void ignoreEvent17(GameCommand command);

    void forwardCommand15(GameCommand gameCommand);

    void forwardCommand75(GameCommand gameCommand);

    void forwardCommand30(GameCommand gameCommand);

    void ignoreEvent18(GameCommand command);

    void forwardCommand80(GameCommand gameCommand);

    void ignoreEvent19(GameCommand command);

    void forwardCommand43(GameCommand gameCommand);

    void postCommand114(GameCommand command);

    void forwardCommand97(GameCommand gameCommand);

    void forwardCommand35(GameCommand gameCommand);

    void ignoreEvent46(GameCommand command);

    void ignoreEvent20(GameCommand command);

    void ignoreEvent21(GameCommand command);

    void forwardCommand86(GameCommand gameCommand);

    void forwardCommand82(GameCommand gameCommand);

    void forwardCommand103(GameCommand gameCommand);

    void ignoreEvent22(GameCommand command);

    void ignoreEvent23(GameCommand command);

    void ignoreEvent24(GameCommand command);

    void ignoreEvent25(GameCommand command);

    void forwardCommand96(GameCommand gameCommand);

    void forwardCommand53(GameCommand gameCommand);

    void forwardCommand108(GameCommand gameCommand);

    void forwardCommand95(GameCommand gameCommand);

    void forwardCommand84(GameCommand gameCommand);

    void ignoreEvent26(GameCommand command);

    void ignoreEvent27(GameCommand command);

    void forwardCommand3(GameCommand gameCommand);

    void ignoreEvent28(GameCommand command);

    void forwardCommand34(GameCommand gameCommand);

    void forwardCommand79(GameCommand gameCommand);

    void ignoreEvent29(GameCommand command);

    void forwardCommand28(GameCommand gameCommand);

    void ignoreEvent30(GameCommand command);

    void postCommand112(GameCommand command);

    void ignoreEvent31(GameCommand command);

    void ignoreEvent32(GameCommand command);

    void ignoreEvent33(GameCommand command);

    void forwardCommand26(GameCommand gameCommand);

    void ignoreEvent34(GameCommand command);

    void forwardCommand110(GameCommand gameCommand);

    void ignoreEvent35(GameCommand command);

    void ignoreEvent36(GameCommand command);

    void ignoreEvent37(GameCommand command);

    void ignoreEvent38(GameCommand command);

    void ignoreEvent39(GameCommand command);

    void forwardCommand83(GameCommand gameCommand);

    void forwardCommand54(GameCommand gameCommand);

    void ignoreEvent40(GameCommand command);

    void forwardCommand85(GameCommand gameCommand);

    void forwardCommand2(GameCommand gameCommand);

    void forwardCommand46(GameCommand gameCommand);

    void forwardCommand23(GameCommand gameCommand);

    void ignoreEvent41(GameCommand command);

    void forwardCommand91(GameCommand gameCommand);

    void ignoreEvent42(GameCommand command);

    void forwardCommand1(GameCommand gameCommand);

    void ignoreEvent43(GameCommand command);

    void forwardCommand31(GameCommand gameCommand);

    void forwardCommand20(GameCommand gameCommand);

    void ignoreEvent44(GameCommand command);

    void forwardCommand98(GameCommand gameCommand);

    void forwardCommand56(GameCommand gameCommand);

    void forwardCommand89(GameCommand gameCommand);

    void replaceGameResultEntry(GameCommand cmd);

    void forwardCommand4(GameCommand gameCommand);
}

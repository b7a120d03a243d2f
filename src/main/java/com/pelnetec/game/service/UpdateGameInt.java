/*
 * Declares the view operations a game service can request for one table. Every method takes the
 * Table whose fragment is to be updated, and executeDiscard is the only one that returns a value,
 * an int. The rest are void, so any outcome has to show up through the table or the fragment.
 */
package com.pelnetec.game.service;

import android.text.SpannableString;

import androidx.annotation.Nullable;

import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.game.pojo.HistoryScoreBoard;
import com.pelnetec.game.pojo.SpinRummyPrizeModel;
import com.pelnetec.game.uimodel.RefailedModel;

import java.util.ArrayList;

/**
 * The table view updates that GameViewUpdateService carries out on the game fragment of a table.
 */
public interface UpdateGameInt {
    void executeGSPrize(Table table);

    /**
     * The int is passed through as it is given; this interface does not fix its range.
     */
    void executeGameWithValue(Table table, int cardValue);

    void showGameEndBanner(Table table);

    void refreshTable(Table table);

    void executeIPBlock(Table table, String data_left);

    void updateFragmentWithString(String s, Table table);

    /**
     * knockPlayerSeatIndex locates the knocking seat, while userName and cardValue travel as plain
     * strings. The is5Panda and knockWithJoker flags select the variant of the knock.
     */
    void executeKnock(Table table, String userName, int knockPlayerSeatIndex, boolean is5Panda, String cardValue, boolean knockWithJoker);

    void updateTableWithString(Table table, String cards);

    void refreshTableState(Table table);

    void updateSeatWithString(Table table, String cards);

    void executeOppDeck(Table table, String cards);

    void executePJoinBack(Table table);

    void handleResultDialog(Table table);

    void showWaitingPlayer(Table table, String playerNames, String userNamesMPP1);

    void resetGameTable(Table table);

    void updateTableBoolean(Table table, boolean forceShow);

    void executeSeatCancel(Table table, String userName);

    void executeShow(Table table, String cardsByPanda);

    void displayPrize(Table table, SpinRummyPrizeModel spinRummyPrizeModel);

    void executeTableState(Table table);

    void handleStakeStatus(Table table, int stakeStatus);

    void executeSeatCancelWithCode(Table table, String speaker, int screenScenario);

    void executeTOpen(Table table);

    void updateTableWithFlag(Table table, String message, boolean bool);

    void updateTourneyTime(Table table, String tTimeString);

    void resetAndUpdateTable(Table table, String value);

    void handleGameStart(Table table);

    void handleTableUpdate(Table table);

    void executeTourneyFraudRemove(Table table);

    void refreshTableUI(Table table);

    void updateTableWithIndex(Table table, int index);

    void executePlayerAction(Table table, GamePlayer player);

    void updateTableView(Table table);

    void addWaitingPlayerOnTable(Table table, GamePlayer player);

    void updateStringTableFlag(String s, Table table, boolean bool);

    void executeTableIfActive(Table table, boolean active);

    void refreshFragmentState(Table table);

    void notifyWaitingPlayer(Table table);

    void processTableEvent(Table table);

    void showBonusTooltip(Table table, String tooltipMessage);

    void updateTableLayout(Table table);

    void executeStringPair(String triggerSource, String knockType, Table table);

    void resetTableAndRefresh(Table table);

    void processTableTick(Table table);

    void refreshGameIfEnabled(Table table);

    void updateTableStrings(Table table, String cards, String strip);

    void updateAllPlayers(Table table, GamePlayer player);

    void handleTableData(Table table);

    /**
     * Takes the round labels as an array beside a parallel list of HistoryScoreBoard entries.
     * Implementations pair them, so callers keep the two aligned.
     */
    void updateScoreBoard(Table table, String[] rounds,ArrayList<HistoryScoreBoard> historyScoreBoardList);

    void processTableRefresh(Table table);

    void updatePlayerAction(Table table, GamePlayer player);

    void displayRefailedDialog(Table table, @Nullable RefailedModel data);

    void updateTableMessage(Table table, String reason);

    void showGameAlertDialog(Table table, String message);

    void updateTableRows(Table table, ArrayList<String[]> rows);

    void showFragmentMessage(Table table, String message);

    void refreshTableBoard(Table table);

    /**
     * Carries the message both as a plain String and as a SpannableString. iAmTheSFPlayer tells
     * the implementation whether the local user is the player passed in.
     */
    void executeEndWrongShow(Table table, String message, GamePlayer player, boolean iAmTheSFPlayer, SpannableString spannableMessage);

    void updateTableCards(Table table);

    void updateTablePlayers(Table table, ArrayList<GamePlayer> players);

    void refreshTableInfo(Table table);

    void updateTableStatus(Table table, String reason);

    void setTableMessage(Table table, SpannableString spannableMessage);

    void handleRematchAccept(Table table, GamePlayer gamePlayer);

    void showNetworkSignal(Table table, int signal);

    void sendRematchRequest(Table table, GamePlayer gamePlayer);

    void processTableUpdate(Table table);

    void showTableLoading(Table table);

    void refreshTableHud(Table table);

    void updateTableText(Table table, String vpCount);

    void startGameAnimation(Table table, boolean fromDisable, String playerName);

    /**
     * Takes the card code, its from and to locations, and a discardType int. It returns an int to
     * the caller, which makes it the only value-returning operation here.
     */
    int executeDiscard(Table table, String cardCode, String from, String to, int discardType, boolean is5Panda);

    void handleTableFd(Table table, String fdCards);

    void handleTableBc(Table table);

    void executeEliminatedRejoin(Table table);

    void updateFastestFingers(Table table, FastestFingersFirstModel data);

    /**
     * The two flags are independent booleans, so a caller can request a switch-table update, a
     * free-table update, both or neither.
     */
    void updateTableData(Table table, boolean switchTable, boolean isFrFreeTable);
}

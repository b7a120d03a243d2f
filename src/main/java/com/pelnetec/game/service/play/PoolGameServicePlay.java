/*
 * Handles two server events for pool tables on the client. A challenge acknowledgement adds or
 * refreshes the challenging player on the table. A game status event parses a colon-separated
 * result string, updates table state, may send a rejoin request and arm a result timer, and then
 * shows a table message. Both methods find the Table by the event's table id in the map held by
 * the application container, so the table must already be registered there. Each method catches
 * every exception, logs it and passes it to DisplayUtils, so a malformed event can leave the table
 * partly updated.
 */
package com.pelnetec.game.service.play;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.ChallengeRequestAck;
import com.pelnetec.game.pojo.SplitInfo;
import com.pelnetec.game.service.PoolGameService;
import com.pelnetec.game.timers.ResultTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.Map;
import java.util.regex.Pattern;

public class PoolGameServicePlay extends PoolGameService {

    @Override
    public void handleChallengeRequestAck(GameCommand event) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            String jsonData = event.getData();
            // The event data is JSON for a ChallengeRequestAck. A null result skips all table
            // changes.
            ChallengeRequestAck challengeRequestAck = new Gson().fromJson(jsonData, ChallengeRequestAck.class);
            if (challengeRequestAck != null) {
                String tableId = event.getTableId();
                final Map<String, Table> gameTablesMap = applicationContainer
                        .getGameTablesMap();
                Table table = gameTablesMap.get(tableId);
                // If no table is registered for the id, this line throws a NullPointerException,
                // which the catch below logs and hands to DisplayUtils.
                table.setChallengeRequestAck(challengeRequestAck);
                GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(
                        challengeRequestAck.getUserName(), table);
                // A challenger not yet seated is created with zero chips and added to the players
                // list. An existing entry gets the same fields. Both paths leave the player
                // waiting for the next game with status 100 and the table flagged as
                // challenge-requested.
                if (gamePlayer == null) {
                    gamePlayer = new GamePlayer();
                    gamePlayer.setPlayerName(challengeRequestAck.getUserName());
                    gamePlayer.setGender(challengeRequestAck.getGender());
                    gamePlayer.setChips("0.0");
                    gamePlayer.setWaitingForNextGame(true);
                    gamePlayer.setStatus(100);
                    table.setChallengeRequested(true);
                    table.getPlayers().add(gamePlayer);
                    DisplayUtils.getInstance().logDebug("PGSP", "postChallengeRequestAck gamePlayer 1 : "+ gamePlayer.getPlayerName());
                } else {
                    gamePlayer.setPlayerName(challengeRequestAck.getUserName());
                    gamePlayer.setGender(challengeRequestAck.getGender());
                    gamePlayer.setChips("0.0");
                    gamePlayer.setWaitingForNextGame(true);
                    gamePlayer.setStatus(100);
                    table.setChallengeRequested(true);
                }
                // The view update receives the same GamePlayer object that now sits in the table's
                // player list.
                applicationContainer.getGameViewUpdateService().updateChallengePlayer(table,gamePlayer);
            }
        } catch (Exception e) {
            CommonMethods.printLog("Exception while executing challenge request ack " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void ignoreEvent29(GameCommand event) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            Player player = applicationContainer.getPlayer();
            String tableId = event.getTableId();
            final Map<String, Table> gameTablesMap = applicationContainer
                    .getGameTablesMap();
            Table table = gameTablesMap.get(tableId);
            GameDefStatus gameDefStatus = table.getGameDefStatus();
            String data = event.getData();
            // Data is playerName:status[:text[$text2][:amount[:rank]]]. For example,
            // "amy:won:TDSY$x:120:2" gives playerName "amy", status "won", explanatoryText "TDSY",
            // explanatoryText2 "x", expectedInWon "120" and expectedInSplitA "2". String.split
            // drops trailing empty fields, so "amy:won::" yields only two values. Fewer than two
            // fields throw at values[1] and land in the catch.
            String[] values = data.split(":");

            // The local player, not the one named in the event, is marked as waiting for the next
            // game.
            GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(
                    applicationContainer.getPlayer().getPlayerName(), table);
            if (gamePlayer != null) {
                gamePlayer.setWaitingForNextGame(true);
            }
            String playerName = values[0];
            String statusMessage = values[1];
            String explanatoryText = "";
            String explanatoryText2 = "";
            if (values.length > 2) {
                // split takes a regex, and a bare $ would match only the end of input. It is
                // quoted so the split happens on the literal dollar sign.
                String tdsSplitter = Pattern.quote("$");
                String[] tdsArray = values[2].split(tdsSplitter);
                explanatoryText = tdsArray[0];
                if (tdsArray.length > 1) {
                    explanatoryText2 = tdsArray[1];
                }
            }

            String expectedInWon = "";
            if (values.length > 3) {
                expectedInWon = values[3];
            }
            String expectedInSplitA = "";
            if (values.length > 4) {
                expectedInSplitA = values[4];
            }
            // Bet and balance are parsed as doubles, and a non-numeric string throws
            // NumberFormatException into the catch. For example, a balance of "50.0" against a bet
            // of "25" gives hasSufficientBalance true.
            double minBetAbleToPlay = Double.parseDouble(gameDefStatus.getBet());
            int playerCountWhoYetToPlay = gameDefStatus.getMaxPlayers();
            double currentBalance = Double.parseDouble(player.getPlayerBalance());
            boolean hasSufficientBalance = currentBalance >= minBetAbleToPlay;

            // Rematch is turned off unless the game has exactly two seats and its type does not
            // contain "pool" in any letter case. Otherwise the flag is left as it was.
            if (playerCountWhoYetToPlay != 2 || gameDefStatus.getGameType().toLowerCase().contains("pool")) {
                table.setRematchEnabled(false);
            }
            table.setSufficientBalance(hasSufficientBalance);
            // Only an event about the local player sets the table status. Events about others
            // reset it to the empty string.
            if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                table.setTableStatus(statusMessage);
            } else {
                table.setTableStatus("");
            }

            String message = "";
            int messageCode = 0;

            if (statusMessage.equalsIgnoreCase("won")) {
                applicationContainer.getPlayer().setUserWonLastGame(true);
                String wonChips = table.getWonChips();
                // The event's amount takes precedence over the table's stored value unless it is
                // empty or "NA". With data "amy:won:N:120", wonChips becomes "120". With
                // "amy:won:N:NA", it keeps table.getWonChips().
                if (expectedInWon != null && !expectedInWon.isEmpty() && !expectedInWon.equalsIgnoreCase("NA")) {
                    wonChips = expectedInWon;
                }
                // The TDS text is used only when the event carries TDSY and the repository reports
                // the old TDS rule applies. The percentage placed in it is the fixed string "30%".
                if (explanatoryText.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.TDS_WINNING_MSG_PLAY);
                    message = message.replace("<CHIPSWON>", wonChips);
                    message = message.replace("<AMOUNT>", "30%");
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.GAME_WON_CHIPS_MSG);
                    // This message uses the same won chips as the TDS message.
                    message = message.replace("<CHIPSWON>", wonChips);
                }

                // Stores the chosen amount back so later reads of getWonChips see the value used
                // in the message.
                table.setWonChips(wonChips);
            } else if (statusMessage.equalsIgnoreCase("eliminated")) {
                // Picks the eliminated text by whether the save-bet offer was accepted on this
                // table.
                boolean playerAccepted = table.isSaveBetAccepted();
                if (playerAccepted) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_SAVEBET_MSG);
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE);
                }
            } else if (statusMessage.equalsIgnoreCase("eliminatedrejoin")) {
                // For the local player, a rejoin request is encoded for the event's protocol and
                // the game's cash flag, sent at once, and the rejoin text, amount and points are
                // kept on the table. Field three supplies the points and field four the chips.
                // Code 9 goes straight to showTableMessage, because eliminatedrejoin never enters
                // the end-of-game block below.
                if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                    table.setInGame(false);

                    message = StringManager.getInstance().getGameData().get(GameStrings.RESULT_PLAY_POOL_GAME_REJOIN);
                    message = message.replace("<POINTS>", explanatoryText);
                    message = message.replace("<CHIPS>", expectedInWon);
                    String encodedMsg = ((GameEncoderInt)EncoderLocator.getInstance().getEncoder(event.getProtocolType(),gameDefStatus.isCashGame())).buildRejoinProtocol(player.getPlayerName());
                    MessageSendHandler.getInstance().sendGameMessage(table,encodedMsg);
                    table.setRejoinStatusText(message);
                    table.setRejoinPending(true);
                    table.setRejoinAmount(expectedInWon);
                    table.setRejoinPoints(explanatoryText);
                    messageCode = 9;
                } else {
                    // For an opponent, no text is shown and only the opponent-rejoin flag is set.
                    message = "";
                    table.setOpponentRejoinPending(true);
                }

                // One result timer is kept per table under the key tableId + "-resultTimer", so a
                // repeated event reuses it. A missing timer is created with the table's result
                // timeout and 1000, then registered. An existing non-rejoin timer is switched to
                // REJOIN and restarted. An existing REJOIN timer is left running.
                ResultTimer resultTimer = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-resultTimer");
                if (resultTimer == null) {
                    resultTimer = new ResultTimer(table.getResultTimeout(), 1000);
                    resultTimer.setTable(table);
                    resultTimer.setTimerType(ResultTimer.TIMER_TYPE.REJOIN);
                    ThreadMonitors.getInstance().addTimer(table.getTableId() + "-resultTimer", resultTimer);
                } else if (resultTimer.getTimerType() != ResultTimer.TIMER_TYPE.REJOIN) {
                    resultTimer.setTimerType(ResultTimer.TIMER_TYPE.REJOIN);
                    resultTimer.restartWithTime(table.getResultTimeout());
                }

            } else if (statusMessage.equalsIgnoreCase("split")) {
                applicationContainer.getPlayer().setUserWonLastGame(true);
                // Split amounts come from the local GamePlayer's SplitInfo rather than the event
                // data. If the local player was not found above, this line throws and the catch
                // below handles it.
                SplitInfo splitInfo = gamePlayer.getSplitInfo();
                if (explanatoryText.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_TDS_WINNINGS_PLAY_MSG);
                    message = message.replace("<SPLITWINNINGS>", splitInfo.getWinnings());
                    message = message.replace("<TDSAMOUNT>", splitInfo.getTds());
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_WINNINGS_PLAY_MSG);
                    message = message.replace("<SPLITWINNINGS>", splitInfo.getWinnings());
                }
                table.setSplitAmount(splitInfo.getWinnings());
            } else if (statusMessage.equalsIgnoreCase("splita")) {
                applicationContainer.getPlayer().setUserWonLastGame(true);
                if (explanatoryText.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.AUTO_SPLIT_TDS_WINNINGS_PLAY_MSG);
                    message = message.replace("<AMOUNT>", expectedInWon);
                    message = message.replace("<RANK>", expectedInSplitA);
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.AUTO_SPLIT_WON_PLAY_MSG);
                    message = message.replace("<AMOUNT>", expectedInWon);
                }
                table.setWonChips(expectedInWon);
            }

            // Every status that ends the game, except eliminatedrejoin, runs the end-of-game
            // handling. Rejoin and unrecognized statuses keep the message and code built above.
            if (statusMessage.equalsIgnoreCase("won")
                    || statusMessage.equalsIgnoreCase("eliminated")
                    || statusMessage.equalsIgnoreCase("split")
                    || statusMessage.equalsIgnoreCase("splita")) {
                TableUtil.getInstance().handleGameEnd(table);
                // During a challenge, the text built above is replaced with a rematch request
                // naming the opponent under code 8. Timers and dialogs are left as they are.
                if (table.isChallengeInProgress()) {
                    String opponent = table.getOpponentName();
                    messageCode = 8;
                    message = (String) StringManager.getInstance().getGameData()
                            .get(GameStrings.POOL_GAME_REMATCH_REQUEST);
                    message = message.replace("<OPPNONENTNAME>", opponent);

                } else {
                    // On this path messageCode is still 0, since only eliminatedrejoin sets it and
                    // that status never reaches here. The table's result message from TableUtil
                    // therefore replaces the text built above, and the code becomes 6.
                    if (messageCode == 0) {
                        message = TableUtil.getInstance().getResultMessage(table).toString();
                        messageCode = 6;
                    }
                                        // Timers stop and any open join-back dialog is dismissed
                                        // once the game is over for this table.
                                        table.stopTimers();
                    GameAlertDialogFragment gameAlertFragment = TableUtil.getInstance()
                            .getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                    if (gameAlertFragment != null) {
                        gameAlertFragment.dismiss();
                    }
                }
            }

            // Called for every status, so an unrecognized one shows an empty message with code 0.
            applicationContainer.getGameViewUpdateService().showTableMessage(table,message, messageCode);


            // An open result dialog is refreshed so it reflects the updated table. Nothing happens
            // when none is shown.
            ResultDialogFragment resultDialog = TableUtil.getInstance().getResultDialogFragment(table);
            if (resultDialog != null) {
                resultDialog.refreshResultList(table);
            }
        } catch (Exception e) {
            CommonMethods.printLog("Exception while executing post status " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }
}

/*
 * Handles server game commands for stake tables on the client: drop notices, result and result-end
 * payloads, player-left, seated-out and final status messages, and the tourney rebuy timer. Each
 * handler looks up the Table in the shared container's table map by the command's table id, splits
 * the payload, updates Table and GamePlayer state, and then asks the game view update service to
 * redraw or show a dialog. After the local player drops, canAffordStake chooses between an
 * immediate rejoin through joinTableWithStake, a delayed retry through rejoinIfAffordable, a DAG
 * message and a lobby return. joinTableWithStake prices the buy-in through getGamePassAmount.
 * Handler bodies run inside a catch of Exception, so a malformed payload is reported or printed
 * rather than thrown to the caller.
 */
package com.pelnetec.game.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.que.QueManager;
import com.pelnetec.game.timers.ResultTimer;
import com.pelnetec.game.timers.TourneyRebuyTimer;
import com.pelnetec.game.uimodel.LastHandModel;
import com.pelnetec.game.uimodel.ResultModel;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * A GameService subclass for stake tables. Several overrides have empty bodies, so those commands
 * do nothing for this service.
 */
public class StakeGameService extends GameService {

    /**
     * Holds the runtime simple class name, so a subclass logs under its own name. handleGetResult
     * logs under a fixed literal instead.
     */
    String TAG = getClass().getSimpleName();

    /**
     * Reads the dropped player's name, seat and chips from the payload. It sets that player to
     * status 102 with the new chips and notifies the view. Only when the local player dropped,
     * this is not the last game, and at least two active players remain does it go on to rejoin
     * handling.
     */
    @Override
    public void handleDropTimer(GameCommand gameCommand) {

        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table currentTable = container.getGameTablesMap().get(gameCommand.getTableId());
            // payload: dr#playerName:seat:chips[:autoBuyNow]
            String[] dropData = gameCommand.getPayload().split("#");
            // A payload with no section after '#' leaves the table untouched.
            if (dropData.length > 1) {
                // Three fields are read by index, so a section with fewer than three fields throws
                // and ends in the catch below.
                String[] droppedPlayerData = dropData[1].split(":");//Payload
                String droppedPlayer = droppedPlayerData[0];
                String seatPosition = droppedPlayerData[1];
                String chips = droppedPlayerData[2];
                boolean autoBuyNow = false;
                // The fourth field is optional. When it is absent, autoBuyNow stays false and the
                // table's drop-allowed flag keeps its previous value.
                if (droppedPlayerData.length > 3) {
                    String autoBuyNowString = droppedPlayerData[3];
                    autoBuyNow = "true".equalsIgnoreCase(autoBuyNowString);
                    if (currentTable != null) {
                        // Drop is allowed only on a wallet table where the server sent "true" and
                        // the stake is affordable. Calling canAffordStake here can also clear the
                        // table's voucher and game-pass flag.
                        currentTable.setDropAllowed(currentTable.isWalletTable() && canAffordStake(currentTable) && autoBuyNow);
                    }
                }


                // When no player matches the name, status and chips are left alone, but the view
                // is still notified of the drop.
                GamePlayer gamePlayer = this.findPlayerByName(currentTable, droppedPlayer);
                if (gamePlayer != null) {
                    gamePlayer.setStatus(102);
                    gamePlayer.setChips(chips);
                }

                // The end-dropped game switch source is recorded only for the local player, never
                // for others who drop.
                if (droppedPlayer.equalsIgnoreCase(container.getPlayer().getPlayerName())) {
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(currentTable, new GameSwitchSource.GSSEndDropped());
                }

                DisplayUtils.getInstance().logDebug(TAG, "droppedPlayer at dr#: " + droppedPlayer + " | gamePlayer : " + gamePlayer);
                container.getGameViewUpdateService().notifyPlayerDropped(currentTable, droppedPlayer);
                // The active count is taken after the dropped player's status has been set to 102.
                int remainingPlayersCount = TableUtil.getInstance().getActivePlayerCount(currentTable); //Count
                if (!currentTable.isLastGame()) {
                    if (droppedPlayer.equalsIgnoreCase(container.getPlayer().getPlayerName())) {

                        // With fewer than two remaining players no rejoin, DAG message or lobby
                        // return happens. For example, a count of 1 ends the handler here.
                        if (remainingPlayersCount >= 2) {
                            // A non-empty exit message for this game definition takes precedence.
                            // The table's IO channel is closed and a banner is shown instead of
                            // any rejoin.
                            String message = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(currentTable.getGameDefStatus().getGameDefID()), currentTable.getGameDefStatus());
                            if (!TextUtils.isEmpty(message)) {
                                IOChannelUtilsKt.closeChannel(currentTable);
                                container.getGameViewUpdateService().showBanner(currentTable, message);
                            } else {

                                // A wallet table acts only when the server sent autoBuyNow as
                                // true. Otherwise nothing further happens for it.
                                if (currentTable.isWalletTable()) {
                                    if (autoBuyNow) {
                                        if (canAffordStake(currentTable)) {
                                            // The reward id passed in the "yes" tap event is 23
                                            // when the table came from an auto drop and 22
                                            // otherwise.
                                            int rewardId = currentTable.isFromAutoDrop ? 23 : 22;
                                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("yes", rewardId, currentTable.getGameDefStatus(), currentTable.getVoucherCode(), null, "NA", null, null, null));
                                            joinTableWithStake(currentTable);
                                        } else {
                                            // The delay comes from client config as a string and
                                            // is used in milliseconds by postDelayed. A
                                            // non-numeric value throws NumberFormatException into
                                            // the catch. A value of zero or less schedules no
                                            // retry.
                                            String dropDelayStr = container.getClientConfigsModel().getDropDelay();
                                            long dropDelay = Long.parseLong(dropDelayStr);
                                            if (dropDelay > 0) {
                                                StakeGameService service = this;
                                                // A Handler built with no argument binds to the
                                                // calling thread's Looper, so this path needs a
                                                // thread that has one. The runnable repeats the
                                                // affordability check after the delay rather than
                                                // reusing the earlier result.
                                                new Handler().postDelayed(() -> {
                                                    service.rejoinIfAffordable(currentTable);
                                                }, dropDelay);
                                            }
                                        }
                                    }
                                } else {

                                    // A non-wallet table sends "DAG#<tableId>" when the stake is
                                    // affordable, and otherwise returns to the lobby.
                                    if (canAffordStake(currentTable)) {
                                        DisplayUtils.getInstance().logDebug(TAG, "DAG Status : " + currentTable.getGameDefStatus().isDropNGoStatus() + " | Count : " + remainingPlayersCount);
                                        MessageSendHandler.getInstance().sendGameMessage(currentTable, "DAG#" + currentTable.getTableId());
                                    } else {
                                        container.getGameViewUpdateService().handleLobbyReturn(currentTable);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * Returns the amount unchanged when the table has no game pass applicable. Otherwise it
     * returns the pass's discounted entry. It returns 0.0 when the table is a tourney, is not a
     * cash game or has no voucher, when no pass matches the voucher or the pass is not usable,
     * when apply returns null, or when an exception occurs. joinTableWithStake stops on any result
     * of zero or less.
     */
    public final double getGamePassAmount(Table currentTable, double amount) {
        if (!currentTable.isGamePassApplicable()) {
            return amount;
        }
        double effectiveAmount = 0.0;
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            GamePassModel applicableGamePass = null;
            if (currentTable.isGamePassApplicable()
                    && !currentTable.isTourney()
                    && currentTable.getGameDefStatus().isCashGame()
                    && currentTable.getVoucherCode() != null) {
                // The voucher code is matched against the player's game passes held by the
                // repository.
                applicableGamePass = GamePassUtils.INSTANCE.findByVoucherId(currentTable.getVoucherCode(), PlayerRepository.getGamePasses());
                // Usability is checked against the container's server time, not the device clock.
                long time = container.getServerTimeMillis();
                if (applicableGamePass != null && applicableGamePass.isUsable(time)) {
                    GamePassAppliedModel price = applicableGamePass.apply(amount);
                    effectiveAmount = price != null ? price.getDiscountedEntry() : 0.0;
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return effectiveAmount;
    }

    /**
     * The required amount is betType times a factor of 80 for "RealStake" and 1 otherwise. For
     * example, betType "0.5" on RealStake needs 40. Wallet tables compare that amount with the
     * player's balance, and other tables compare it with the local player's chips at the table.
     * Both branches can also clear the table's voucher and game-pass flag.
     */
    public boolean canAffordStake(Table currentTable) {
        // A non-numeric bet type throws NumberFormatException. It is not caught here, so it
        // reaches the caller.
        double betType = Double.parseDouble(currentTable.getGameDefStatus().getBetType());
        int factor = currentTable.getGameType().equalsIgnoreCase("RealStake") ? 80 : 1;
        double reqAmount = betType * factor;
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GamePassModel applicableGamePass = null;
        if (currentTable.isGamePassApplicable()
                && !currentTable.isTourney()
                && currentTable.getGameDefStatus().isCashGame()
                && currentTable.getVoucherCode() != null) {
            applicableGamePass = GamePassUtils.INSTANCE.findByVoucherId(currentTable.getVoucherCode(), PlayerRepository.getGamePasses());
        }
        if (currentTable.isWalletTable()) {
            long time = container.getServerTimeMillis();
            // A pass that is missing or not usable at server time clears the voucher and game-pass
            // flag before the balance is compared.
            if (applicableGamePass == null || !applicableGamePass.isUsable(time)) {
                currentTable.setGamePassApplied(false);
                currentTable.setVoucherCode(null);
            }
            Player player = container.getPlayer();
            double currentBalance = Double.parseDouble(player.getPlayerBalance());
            if (reqAmount <= currentBalance) {
                return true;
            } else if (applicableGamePass != null && applicableGamePass.isUsable(time)) {
                GamePassAppliedModel price = applicableGamePass.apply(reqAmount);
                if (price != null) {
                    return reqAmount <= (currentBalance + (price.getDiscountAsValue()));
                }

                currentTable.setGamePassApplied(false);
                currentTable.setVoucherCode(null);
                return false;
            } else if (applicableGamePass == null) {
                currentTable.setGamePassApplied(false);
                currentTable.setVoucherCode(null);
                return false;
            }
        } else {
            GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(container.getPlayer().getPlayerName(), currentTable);
            double currentBalance = Double.parseDouble(gamePlayer.getChips());
            // On non-wallet tables any voucher is cleared before the chips are compared, so a pass
            // discount is never counted here.
            if (currentTable.isGamePassApplicable()) {
                currentTable.setGamePassApplied(false);
                currentTable.setVoucherCode(null);
            }
            if (reqAmount <= currentBalance) {
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing while a join is in progress, so the delayed retry from a drop does not start a
     * second join.
     */
    public final void rejoinIfAffordable(Table currentTable) {
        if (!currentTable.isJoinInProgress()) {
            if (canAffordStake(currentTable)) {
                joinTableWithStake(currentTable);
            }

        }
    }

    /**
     * Sets the join validation and the DropNgo connection type and saves the table state before
     * the buy-in is priced. The stake is applied only when the priced amount is positive. For
     * example, with no game pass applicable and a stake of 40, applyStake receives 40.
     */
    public final void joinTableWithStake(Table currentTable) {
        currentTable.setJoinValidation(new GameDefValidations().getJoinBetAmount(currentTable.getGameDefStatus(), null, null));
        currentTable.setConnectionType(GameConstants.ConnectionType.DropNgo);
        TableUtil.getInstance().saveTableState(currentTable);
        double discountedBuyIn = getGamePassAmount(currentTable, TableUtil.getInstance().getStakeAmount(currentTable));
        // A zero result from getGamePassAmount's fallback ends the join here, after the table
        // state has already been saved.
        if (discountedBuyIn <= 0) {
            return;
        }
        TableUtil.getInstance().applyStake(currentTable, discountedBuyIn);
    }

    @Override
    public void onTimerTick(GameCommand gameCommand) {

    }

    /**
     * Timers are registered in ThreadMonitors under "<tableId>-tourneyRebuyTimer". The first call
     * creates one that ticks every 1000 with the given status. Later calls restart it with the new
     * seconds, point it at the current table, and also restart any "<tableId>-resultTimer" with
     * the same seconds.
     */
    public void startRebuyTimer(String gameStatus, Table currTable, int seconds) {
        try {
            TourneyRebuyTimer tourneyRebuyTimer = (TourneyRebuyTimer) ThreadMonitors.getInstance().getTimer(currTable.getTableId() + "-tourneyRebuyTimer");
            if (tourneyRebuyTimer == null) {
                // gameStatus reaches only a newly created timer. A restart keeps the status the
                // existing timer was built with.
                tourneyRebuyTimer = new TourneyRebuyTimer(gameStatus, seconds, 1000, currTable);
                ThreadMonitors.getInstance().addTimer(currTable.getTableId() + "-tourneyRebuyTimer", tourneyRebuyTimer);
            } else {
                tourneyRebuyTimer.restartWithTime(seconds);
                tourneyRebuyTimer.setTable(currTable);
                ResultTimer resultTimer = (ResultTimer) ThreadMonitors.getInstance().getTimer(currTable.getTableId() + "-resultTimer");
                if (resultTimer != null) {
                    resultTimer.restartWithTime(seconds);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }
    }

    // Resets the table when the named player in the payload is the current player
    @Override
    public void onPlayerLeft(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table currentTable = container.getGameTablesMap().get(gameCommand.getTableId());
            String[] payloadData = gameCommand.getPayload().split("#");
            // Only the first ':'-separated field of the section is compared, ignoring case. A
            // leave by another player, or a payload with no '#' section, changes nothing.
            if (payloadData.length > 1 && payloadData[1].split(":")[0].equalsIgnoreCase(container.getPlayer().getPlayerName()) && currentTable != null) {
                // The table is reset and refreshed before the view is told, so the view handles a
                // table that is already cleared.
                currentTable.resetTableState();
                currentTable.refreshTable();
                container.getGameViewUpdateService().onSelfLeftTable(currentTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * Builds a ResultModel keyed by player name, with a "Title" header row whose total-column
     * label depends on whether the table is a tourney, a cash game or neither. For tourneys it
     * also builds a list, title first, stored in a LastHandModel with the joker card. When the
     * local player is not the winner, their score is deducted from their chips.
     */
    @Override
    public void handleGetResult(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table currentTable = container.getGameTablesMap().get(gameCommand.getTableId());
            ArrayList<GameResult> tourneyResultList = new ArrayList<GameResult>();
            LastHandModel lastHandModel = new LastHandModel();

            if (currentTable != null) {
                // These flags are set even when the payload has no result section. The table is
                // redrawn in either case. The result window's strip reads the result as received.
                currentTable.setResultReceived(true);
                currentTable.setResultRequested(true);

                String gamePlayDetails = gameCommand.getPayload();//getResult#playerName,status,patternString,resultCount,totalScore@.......
                String[] finalResult = gamePlayDetails.split("#");
                if (finalResult.length > 1) {
                    // This true value is replaced below by the result of allResultsValid.
                    currentTable.setResultWaiting(true);

                    // Each '@'-separated entry is one player's row, as in the payload comment
                    // above.
                    String[] finalResult1 = finalResult[1].split(Pattern.quote("@"));
                    GameResult gameResult = new GameResult();
                    ResultModel resultModel = new ResultModel();

                    gameResult.setPlayerName("Name");
                    gameResult.setStatus("Result");
                    gameResult.setPlayerCards("Cards");
                    gameResult.setCurrentScore("Count");
                    if (currentTable.isTourney()) {
                        gameResult.setTotalScore("T.Chips");
                    } else if (currentTable.getGameDefStatus().isCashGame()) {
                        // Cash games label the total column "Amount Won" for BestOf1 and GunShot,
                        // and "Win/Loss(₹)" for other game types.
                        if (currentTable.getGameType().equalsIgnoreCase("BestOf1") || currentTable.getGameType().equalsIgnoreCase("GunShot")) {
                            gameResult.setTotalScore("Amount Won");
                        } else {
                            gameResult.setTotalScore("Win/Loss(₹)");
                        }

                    } else {
                        gameResult.setTotalScore("Total Chips");
                    }

                    //Title row put at start in map
                    resultModel.put("Title", gameResult);

                    //Title row added at start in list(tourney)
                    if (currentTable.isTourney())
                        tourneyResultList.add(0, gameResult);

                    // The base class decides completeness from the raw entries. The table's
                    // result-complete flag always follows it, in both directions.
                    boolean resultCompleteFromServer = super.resultComplete(finalResult1);
                    if (resultCompleteFromServer) {
                        DisplayUtils.getInstance().logDebug("StakeGameService", "Result Complete");
                        currentTable.setResultComplete(true);
                    } else {
                        DisplayUtils.getInstance().logDebug("StakeGameService", "Result Incomplete");
                        currentTable.setResultComplete(false);
                    }

                    // When every entry is valid, the timer registered as
                    // "<tableId>-RESULT_WAITING_TIMER" is stopped.
                    boolean allResultsValid = super.allResultsValid(finalResult1);
                    if (allResultsValid) {
                        currentTable.setResultWaiting(true);
                        ThreadMonitors.getInstance().stopTimer(currentTable.getTableId() + "-" + "RESULT_WAITING_TIMER");
                    } else {
                        currentTable.setResultWaiting(false);
                    }
                    for (int i = 0; i < finalResult1.length; i++) {
                        // Each entry must have at least five comma-separated fields. Fewer throws
                        // into the catch, and the result model is then not set.
                        String[] data = finalResult1[i].split(",");
                        gameResult = new GameResult();
                        String winningPlayer = data[0];
                        String status = data[1];
                        String playerCards = data[2];
                        String cardCount = data[3];
                        String score = data[4];
                        gameResult.setPlayerName(winningPlayer);
                        gameResult.setStatus(status);
                        gameResult.setPlayerCards(playerCards);
                        gameResult.setCurrentScore(cardCount);
                        gameResult.setTotalScore(score);

                        String playerName = container.getPlayer().getPlayerName();
                        GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(playerName, currentTable);
                        DisplayUtils.getInstance().logDebug(TAG, "totalscore.." + playerName + ".." + winningPlayer + ".." + status);
                        // Chips are adjusted only for the local player when the status is not
                        // "winner", both the chips and the score are non-empty, the player's
                        // status is neither 102 nor 104, and the table is not seated out.
                        if (playerName != null && gamePlayer != null && playerName.equalsIgnoreCase(winningPlayer) && !status.equalsIgnoreCase("winner") && !gamePlayer.getChips().equalsIgnoreCase("") && !score.equalsIgnoreCase("") && gamePlayer.getStatus() != 102 && gamePlayer.getStatus() != 104 && !currentTable.isSeatedOut()) {
                            // A score larger than the chips leaves them unchanged. For example,
                            // chips "100" with score "20" become "80.0", because the double is
                            // concatenated to a string, and score-adjusted is set.
                            if (Double.parseDouble(gamePlayer.getChips()) >= Double.parseDouble(score)) {
                                double totalScore = Double.parseDouble(gamePlayer.getChips()) - Double.parseDouble(score);
                                gamePlayer.setChips("" + totalScore);
                                currentTable.setScoreAdjusted(true);
                                DisplayUtils.getInstance().logDebug(TAG, "totalscore" + totalScore);
                            }
                        }

                        // The deal-show mark is read from the last field, so it works whatever the
                        // field count of the entry.
                        if (data[data.length - 1].equalsIgnoreCase("d")) {
                            gameResult.setDealShowPlayer(true);
                        }

                        // Entries are keyed by their first field, the player name, so the header
                        // row uses the key "Title".
                        resultModel.put(winningPlayer, gameResult);//Map(View based on position)

                        if (currentTable.isTourney())
                            tourneyResultList.add(gameResult);//List(On complete)
                    }

                    // Only tourneys store the list, under "data". replaceGameResult later replaces
                    // rows in a list found under that same key in the table's result data map.
                    if (currentTable.isTourney()) {
                        lastHandModel.put("data", tourneyResultList);
                        lastHandModel.setLasthandJoker(currentTable.getJokerCard());
                        currentTable.setLastHandModel(lastHandModel);
                    }
                    currentTable.setResultModel(resultModel);
                }
                // handleGameResultEnd passes true as the third argument for its result-end case.
                // This path always passes false.
                container.getGameViewUpdateService().updateTable(currentTable, false, false);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * Defers the command to the main thread, where it is queued with 10 and this service's
     * gameServiceInt. The try covers only the posting, because run executes later on the main
     * looper.
     */
    @Override
    public void ignoreEvent8(GameCommand gameCommand) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 10, StakeGameService.this.gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing status in stakeGameService " + e);

            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * This override, like the other empty overrides below, leaves stake tables unchanged for that
     * command.
     */
    @Override
    public void onSeatOpened(GameCommand gameCommand) {

    }

    @Override
    public void onGameEnded(GameCommand gameCommand) {

    }

    @Override
    public void onRebuyRequested(GameCommand gameCommand) {
    }

    @Override
    public void onPlayerJoined(GameCommand command) {

    }

    /**
     * When the table holds no results yet, it only requests them with
     * "getResult#<tableId>:<roundNumber>". Otherwise it merges the payload's entries into the
     * table's result map, marks a local win, stops the active timer and redraws the table.
     */
    @Override
    public void handleGameResultEnd(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table currentTable = container.getGameTablesMap().get(tableId);
            LinkedHashMap gameResultHashMap = currentTable.getGameResults();
            String compareKey = "resultEnd";
            if (gameResultHashMap == null || gameResultHashMap.size() == 0) {
                MessageSendHandler.getInstance().sendGameMessage(currentTable, "getResult#" + currentTable.getTableId() + ":" + currentTable.getRoundNumber());
            }else {
                gameResultHashMap = currentTable.getGameResults();
                DisplayUtils.getInstance().logDebug(TAG, "gameResultHashMap" + gameResultHashMap);
                currentTable.setResultRequested(true);

                String[] replayData = gameCommand.getPayload().split("#");
                // The header is compared ignoring case, so any header that starts this manual
                // timer also matches compareKey below and takes the result-end branch.
                if (replayData[0].equalsIgnoreCase("ResultEnd")) {
                    startResultTimer(currentTable, 10, 3, ResultTimer.TIMER_TYPE.RESULT_MANUAL);
                }

                if (replayData.length > 1) {
                    String[] replayArray = replayData[1].split(Pattern.quote("@"));

                    GameResult gameResult = null;
                    for (int i = 0; i < replayArray.length; i++) {
                        String[] individualPlayerData = replayArray[i].split(","); //Payload as PlayerName,Patternmeta,Patternstring,Count,Score(replay)
                        for (int j = 0; j < individualPlayerData.length; j++) {
                            gameResult = new GameResult();
                            String playerName = individualPlayerData[0];
                            String gameLastHandPattern = individualPlayerData[1];
                            String pattern = individualPlayerData[2];
                            String count = individualPlayerData[3];
                            String score = individualPlayerData[4];
                            gameResult.setPlayerName(playerName);
                            gameResult.setStatus(gameLastHandPattern);
                            gameResult.setPlayerCards(pattern);
                            gameResult.setCurrentScore(count);
                            gameResult.setTotalScore(score);

                            // A last field of "d" marks the deal-show player, as in
                            // handleGetResult.
                            if (individualPlayerData[individualPlayerData.length - 1].equalsIgnoreCase("d")) {
                                gameResult.setDealShowPlayer(true);
                            }

                            // An entry for a name already in the map replaces the earlier one.
                            gameResultHashMap.put(playerName, gameResult);

                            // Only a "winner" status for the local player sets the won-last-game
                            // flag. ignoreEvent29 clears it on elimination.
                            if (playerName.equalsIgnoreCase(container.getPlayer().getPlayerName()) && gameLastHandPattern.equalsIgnoreCase("winner")) {
                                container.getPlayer().setUserWonLastGame(true);
                            }
                        }
                        // This has an effect only on tourney tables, where the matching row in the
                        // stored "data" list is swapped for the newest entry.
                        replaceGameResult(currentTable, gameResult);

                    }
                    // The active timer is stopped only when the payload had a section after '#'.
                    ThreadMonitors.getInstance().stopTimer(currentTable.getTableId() + "-activeTimer");
                    DisplayUtils.getInstance().logDebug(TAG, "#GameServiceTimers " + ThreadMonitors.getInstance().getTimer(currentTable.getTableId() + "-activeTimer"));
                    currentTable.setGameResults(gameResultHashMap);

                    if (replayData[0].equalsIgnoreCase(compareKey)) {
                        // The result counts as complete only once the local player's name is among
                        // the keys. Until then, waiting stays as it was and the timer keeps
                        // running.
                        if (gameResultHashMap.containsKey(container.getPlayer().getPlayerName())) {
                            currentTable.setResultComplete(true);
                            currentTable.setResultWaiting(true);
                            ThreadMonitors.getInstance().stopTimer(currentTable.getTableId() + "-" + "RESULT_WAITING_TIMER");
                        }
                        container.getGameViewUpdateService().updateTable(currentTable, false, true);
                    } else {
                        container.getGameViewUpdateService().updateTable(currentTable, false, false);
                    }

                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }
    }

    @Override
    public void onChipsUpdated(GameCommand gameCommand) {

    }

    @Override
    public void onGameChat(GameCommand gameCommand) {

    }

    @Override
    public void onRoundStarted(GameCommand replayCommand) {
    }

    @Override
    public void onTurnChanged(GameCommand replayCommand, boolean isFirst) {

    }

    /**
     * The base handler runs first. Then the table is reset and refreshed and the seated-out
     * message is shown. Any exception here is only printed.
     */
    @Override
    public void ignoreEvent38(GameCommand gameCommand) {
        super.ignoreEvent38(gameCommand);
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table currentTable = container.getGameTablesMap().get(gameCommand.getTableId());
            // The activity is looked up before the null checks, so a missing table or activity
            // throws into the print-only catch.
            BaseGameFragment fragment = container.getGameActivityForTable(currentTable).getFragmentForTable(currentTable);
            if (fragment != null && currentTable != null) {
                currentTable.resetTableState();
                currentTable.refreshTable();
                fragment.showMessage(currentTable, StringManager.getInstance().getGameData().get(GameStrings.SEATED_OUT_DROP_WITHOUT_DISCONNECTION));
                // the last game chosen at the drop ends here: the seated-out popup (Leave Table, Start New Game)
                if (currentTable.isLastGame()) {
                    new com.pelnetec.game.alertdialog.AlertDialogFragment(fragment.requireContext(), currentTable, null)
                            .show(container.getGameActivityForTable(currentTable).getSupportFragmentManager(), "AlertDialogFragment");
                }
                // The flag is cleared before the events are sent, so one click of the last-game
                // option yields at most one pair of events, even when sending fails.
                if (fragment.isLastGameOptionClicked && currentTable.getGameDefStatus().isCashGame()) {
                    fragment.isLastGameOptionClicked = false;
                    try {
                        CTEventSender.getInstance().sendEvent("Last Game", CTEncoder.getInstance().buildEnabledStateEvent("Settings", currentTable.isLastGame()));
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Last Game", CTEncoder.getInstance().buildEnabledStateEvent("Settings", currentTable.isLastGame()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is split on ':' with no '#' header: name, status, an optional "tdsFlag$expiry"
     * field, and two more optional fields. The statuses handled are "won", "eliminated" and
     * "eliminatedrejoin". Any other status only updates the rejoin flag and the player status.
     */
    @Override
    public void ignoreEvent29(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Player player = container.getPlayer();
            String tableId = gameCommand.getTableId();
            Table currentTable = container.getGameTablesMap().get(tableId);
            String[] payloadArray = gameCommand.getPayload().split(":");
            String playerName = payloadArray[0];
            String status = payloadArray[1];
            String tdsFlag = "";
            String panExpiryDate = "";
            if (payloadArray.length > 2) {
                // The '$' must be quoted because split takes a regex, and a bare '$' would match
                // the end of input instead of the character.
                String[] payLoadArray = payloadArray[2].split(Pattern.quote("$"));
                tdsFlag = payLoadArray[0];
                if (payLoadArray.length > 1) {
                    panExpiryDate = payLoadArray[1];
                }

            }

            String autoRebuyDecline = "";
            String rounds = "";
            if (payloadArray.length > 3) {
                autoRebuyDecline = payloadArray[3];
            }

            if (payloadArray.length > 4) {
                rounds = payloadArray[4];
            }

            int factor = currentTable.getGameType().equalsIgnoreCase("RealStake") ? 80 : 1;
            double betType = Double.parseDouble(currentTable.getGameDefStatus().getBetType());
            GameDefStatus gameDefStatus = currentTable.getGameDefStatus();

            int maxPlayers = gameDefStatus.getPlayerCount();
            double playerBalance = Double.parseDouble(player.getPlayerBalance());
            boolean isKycOrPanApproved = player.isKycOrPanApproved();

            // The rebuy check uses the same factor as canAffordStake. For example, betType 2 on
            // RealStake needs a balance of 160. Rejoin is turned off unless the table is for two
            // players and this amount is affordable. It is never turned on here.
            boolean canRebuy = playerBalance >= (betType * factor);
            if (maxPlayers != 2 || !canRebuy) {
                currentTable.setCanRejoin(false);
            }
            if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                // The local player's status is stored, with "eliminatedrejoin" stored as
                // "eliminated". A message about another player clears the stored status.
                currentTable.setPlayerStatus(status.equalsIgnoreCase("eliminatedrejoin") ? "eliminated" : status);

            } else {
                currentTable.setPlayerStatus("");
            }
            String msg;
            GameAlertDialogFragment dialog;
            if (status.equalsIgnoreCase("won")) {
                String winMsgStr;
                // The win dialog is shown on 45 by default, and on 35 when TDS is flagged, old TDS
                // rules apply and KYC or PAN is not approved.
                int showDialogOn = 45;
                if (tdsFlag.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    if (!isKycOrPanApproved) {
                        // The <EXPIRYDATE> placeholder is filled from the payload. It is left
                        // empty when no '$' part was sent.
                        winMsgStr = StringManager.getInstance().getGameData().get(GameStrings.PANUPDATE_WITHHELD_WINNINGS).replace("<EXPIRYDATE>", panExpiryDate);
                        showDialogOn = 35;
                    } else {
                        winMsgStr = StringManager.getInstance().getGameData().get(GameStrings.TDS_WINNING_MSG_STAKE).replace("<AMOUNT>", "30%");
                    }
                } else if (container.getPlayer().ispPseudo()) {
                    winMsgStr = StringManager.getInstance().getGameData().get(GameStrings.PSEUDO_GAME_WON_MSG);
                } else {
                    winMsgStr = StringManager.getInstance().getGameData().get(GameStrings.GAME_WON_MSG);
                }
                msg = winMsgStr;


                // The timer is cancelled, the table is refreshed and any join-back dialog is
                // dismissed before the win dialog is shown.
                currentTable.getTimer().cancel();
                currentTable.refreshTable();
                dialog = TableUtil.getInstance().getAlertDialog(currentTable, GameDialogConstants.JOIN_BACK_DIALOG);
                if (dialog != null) {
                    dialog.dismiss();
                }

                container.getGameViewUpdateService().showWinDialog(currentTable, msg, showDialogOn);
            } else if (status.equalsIgnoreCase("eliminated")) {

                if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                    // On the last game the handler returns before the won-last-game flag is
                    // cleared. The "eliminatedrejoin" branch clears it before its own last-game
                    // check.
                    if (currentTable.isLastGame()) {
                        return;
                    }
                    container.getPlayer().setUserWonLastGame(false);
                    currentTable.getTimer().cancel();
                    currentTable.refreshTable();
                    dialog = TableUtil.getInstance().getAlertDialog(currentTable, GameDialogConstants.JOIN_BACK_DIALOG);
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    String losingMsg;
                    // The message is chosen in this order: save-bet, pseudo player, insufficient
                    // balance, and default. A pseudo balance below 4 selects the no-balance
                    // variant, and a balance that cannot be parsed falls back to the regular
                    // pseudo message.
                    if (currentTable.isSaveBetEnabled()) {
                        losingMsg = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_SAVEBET_MSG);
                    } else if (container.getPlayer().ispPseudo()) {
                        try {
                            if (Double.parseDouble(container.getPlayer().getPlayerBalance()) < 4) {
                                losingMsg = StringManager.getInstance().getGameData().get(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE);
                            } else {
                                losingMsg = StringManager.getInstance().getGameData().get(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO);
                            }
                        } catch (Exception e) {
                            losingMsg = StringManager.getInstance().getGameData().get(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO);
                        }
                    } else if (!LobbyUtils.getInstance().hasSufficientBalance(currentTable)) {
                        currentTable.setEliminated(false);
                        losingMsg = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT);
                    } else {
                        currentTable.setEliminated(true);
                        losingMsg = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE);
                    }

                    container.getGameViewUpdateService().showWinDialog(currentTable, losingMsg, 23);

                    // After the dialog shown on 23, the result dialog 23 is also shown when
                    // TableUtil deems it eligible, but not on tourneys.
                    if (TableUtil.getInstance().isShowDialogEligible(currentTable) && !currentTable.isTourney()) {
                        TableUtil.getInstance().showAlertDialog(23, currentTable, "resultDialog");
                    }

                }

            } else if (status.equalsIgnoreCase("eliminatedrejoin")) {
                container.getPlayer().setUserWonLastGame(false);
                if (currentTable.isLastGame()) {
                    return;
                }

                // With sufficient balance the table is marked eliminated, and dialog 19 appears
                // only on non-wallet tables. Without sufficient balance, dialog 20 appears on any
                // table.
                if (LobbyUtils.getInstance().hasSufficientBalance(currentTable)) {
                    currentTable.setEliminated(true);

                    if (!currentTable.isWalletTable())
                    {
                        container.getGameViewUpdateService().showDialog(currentTable, 19);
                    }

                } else {
                    currentTable.setEliminated(false);
                    container.getGameViewUpdateService().showDialog(currentTable, 20);
                }
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().showException(ClientApplication.getAppContext(), e);
        }


    }


    /**
     * Acts only on tourneys. Every row in the "data" list of the table's result data map whose
     * name matches the given result, ignoring case, is replaced by it. No row is added when none
     * matches, and a missing map leaves the table unchanged.
     */
    public final void replaceGameResult(Table currentTable, GameResult gameResult) {
        if (currentTable.isTourney()) {
            AbstractMap map = currentTable.getResultDataMap();
            if (map != null) {
                ArrayList<GameResult> gameResultList = (ArrayList<GameResult>) map.get("data");
                for (int i = 0; i < gameResultList.size(); i++) {
                    GameResult result = gameResultList.get(i);
                    if (gameResult.getPlayerName().equalsIgnoreCase(result.getPlayerName())) {
                        gameResultList.set(i, gameResult);
                    }
                }
            }
        }
    }
}

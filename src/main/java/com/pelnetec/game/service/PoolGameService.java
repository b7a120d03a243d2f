/*
 * Handles pool-table commands from the game server. Each handler looks up the Table by the
 * command's table id in the shared ApplicationContainer map, then parses the payload (fields split
 * on '#', ':', '*', '@' or '$', or JSON read through Gson), updates Table and GamePlayer state and
 * calls the container's view update service. Many handlers only post the command to the main
 * looper and hand it to QueManager with a numeric code and the inherited gameServiceInt, so those
 * commands are queued in the order they were posted. Timers are shared per table through
 * ThreadMonitors under keys built from the table id plus a suffix. The result handler picks a
 * footer message and code; on some cash results it asks for game definitions and leaves the footer
 * to the fetch callback, which reaches showNextGameFooter or showBalanceFooter through the static
 * dispatch methods.
 */
package com.pelnetec.game.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.dialog.SplitSaveBetDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.handlers.SplitWinnersNewData;
import com.pelnetec.game.listners.DatabaseCallback;
import com.pelnetec.game.pojo.Challenge;
import com.pelnetec.game.pojo.ChallengeRequest;
import com.pelnetec.game.pojo.ChallengeRequestAck;
import com.pelnetec.game.pojo.PlayersList;
import com.pelnetec.game.pojo.RejoinPlayerStatus;
import com.pelnetec.game.pojo.RejoinPlayerStatusModel;
import com.pelnetec.game.pojo.SaveBetDetails;
import com.pelnetec.game.pojo.SaveBetInfo;
import com.pelnetec.game.pojo.SplitInfo;
import com.pelnetec.game.que.QueManager;
import com.pelnetec.game.result.ResultFooterViewManager;
import com.pelnetec.game.timers.ResultTimer;
import com.pelnetec.game.timers.TourneyRebuyTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class PoolGameService extends GameService{

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own class name.
     */
    String TAG = getClass().getSimpleName();

    /**
     * Cancels the table's timer, resets its state and, when the result dialog and its footer
     * manager both exist, shows footer code 6 with the table's result message. An unknown table id
     * does nothing. Exceptions are only printed.
     */
    @Override
    public void ignoreEvent1(GameCommand gameCommand){
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().get(tableId);
            if (table != null) {
                table.getTimer().cancel();
                table.resetTableState();
                // The result dialog may be gone, and so may its footer manager; each is
                // null-checked before use so a closed dialog is skipped quietly.
                ResultDialogFragment resultFragment = TableUtil.getInstance().getResultDialogFragment(table);
                if(resultFragment != null){
                    ResultFooterViewManager resultFooterViewManager = resultFragment.getFooterViewManager();
                    if(resultFooterViewManager!=null){
                        resultFooterViewManager.showFooter(6, TableUtil.getInstance().getResultMessage(table).toString());
                    }
                }
            }
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Reacts only when the name in the second '#' field belongs to the local player. For example,
     * "X#alice:..." gives responseData[0] "alice", and the table is reset and redrawn only if the
     * local player is alice.
     */
    @Override
    public void handlePlayerStatus(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext
                    .getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().get(tableId);
            String[] payLoad = gameCommand.getPayload().split("#");
            // A payload without '#' gives a one-element array; this check keeps payLoad[1] from
            // throwing and ignores the command.
            if (payLoad.length > 1) {
                String[] responseData = payLoad[1].split(":");
                // The name comparison ignores case, and the table null check comes second, so a
                // missing table still makes the name comparison run first.
                if (responseData[0].equalsIgnoreCase(container.getPlayer()
                        .getPlayerName()) && table != null) {
                    table.resetTableState();
                    table.resetTableState();
                    container.getGameViewUpdateService().updatePlayerStatus(table);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Keeps one rebuy countdown per table in the ThreadMonitors registry, under the key tableId +
     * "-tourneyRebuyTimer" (table "T1" gives "T1-tourneyRebuyTimer"). The first call creates a
     * timer with the table's result timeout and a 1000 tick. Later calls restart the existing
     * timer with a fresh timeout and rebind it to the given Table object, which may be a newer
     * instance for the same id.
     */
    public void startTourneyRebuyTimer(String commandString, Table table) {
        try {
            TourneyRebuyTimer rebuyTimer = (TourneyRebuyTimer)
                    ThreadMonitors.getInstance().getTimer(
                            table.getTableId() + "-tourneyRebuyTimer");
            if (rebuyTimer == null) {
                TourneyRebuyTimer tourneyRebuyTimer = new TourneyRebuyTimer(
                        commandString, table.getResultTimeout(), 1000, table);
                ThreadMonitors.getInstance().addTimer(table.getTableId()
                        + "-tourneyRebuyTimer", tourneyRebuyTimer);
            } else {
                rebuyTimer.restartWithTime(table.getResultTimeout());
                rebuyTimer.setTable(table);
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Payload is "winnerName:dropCount". For example, "bob:2" gives WinnerName "bob" and DropCount
     * "2". A payload with no ':' throws on index 1, and the exception handler reports it, so no
     * winner is shown.
     */
    @Override
    public void ignoreEvent5(GameCommand gameCommand) {
        try {final ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                getInstance().getAbstractContainer();
            final String str = gameCommand.getPayload();
            String[] winnerStr = (str.split(":"));
            final String WinnerName = winnerStr[0];
            final String DropCount = winnerStr[1];
            String tableId = gameCommand.getTableId();
            final Table table = container.getGameTablesMap().
                    get(tableId);
            // The view call must run on the UI thread, so it is posted to the main looper. The
            // final locals let the Runnable capture the parsed values.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    container.getGameViewUpdateService().showWinner(table,WinnerName, DropCount);
                }
            });

        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Reads a JSON ChallengeRequestAck and stores it on the table. The acknowledging user is then
     * found by name among the table's players, or created when absent. Both paths set chips "0.0",
     * status 100 and part-of-game true, mark the ack as received and ask the view to add the
     * challenge player. A null Gson result, such as from an empty payload, leaves everything
     * unchanged.
     */
    @Override
    public void handleChallengeRequestAck(GameCommand gameCommand) {
        try {final ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                getInstance().getAbstractContainer();

            final String str = gameCommand.getPayload();
            ChallengeRequestAck challengeRequestAck = new Gson().fromJson(str, ChallengeRequestAck.class);
            if (challengeRequestAck != null) {

                String tableId = gameCommand.getTableId();
                final Table table = container.getGameTablesMap().
                        get(tableId);
                // The table is used without a null check, so an unknown table id throws here and
                // ends in the catch below.
                table.setChallengeRequestAck(challengeRequestAck);
                GamePlayer player = TableUtil.getInstance().getGamePlayer(challengeRequestAck.getUserName(), table);
                // A new player object is appended to the table's player list before the view is
                // told. The view therefore finds it in the list when it redraws.
                if (player == null) {
                    player = new GamePlayer();
                    player.setPlayerName(challengeRequestAck.getUserName());
                    player.setGender(challengeRequestAck.getGender());
                    player.setChips("0.0");
                    player.setAmIPartOfGame(true);
                    player.setStatus(100);
                    table.getPlayers().add(player);
                    table.setChallengeAckReceived(true);

                    container.getGameViewUpdateService().addChallengePlayer(table, player);
                } else {
                    player.setPlayerName(challengeRequestAck.getUserName());
                    player.setGender(challengeRequestAck.getGender());
                    player.setChips("0.0");
                    player.setAmIPartOfGame(true);
                    player.setStatus(100);

                    table.setChallengeAckReceived(true);
                    container.getGameViewUpdateService().addChallengePlayer(table, player);
                }
            }
        }catch(Exception e){
            CommonMethods.logError("Exception while executing challenge request ack "+e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Posts to the main looper and queues the command with code 13. The post keeps QueManager
     * access on the UI thread and keeps commands in arrival order.
     */
    @Override
    public void queueMoveCardToOpponent(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,13,gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Same main-thread queueing as the other queue handlers, with code 10; a failure is logged
     * before being reported.
     */
    @Override
    public void ignoreEvent8(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,10,gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logError("Exception while executing status in PoolGameService "+e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Payload is "prefix#json". The JSON holds the split rows. Each row is copied into a new
     * SplitInfo and attached to the player with that username. A row whose status is "accepted"
     * (any case) also sets the player's status text to "Split". Rows for names not at the table
     * are skipped. The view update runs even when the JSON part is empty, so the split display is
     * refreshed either way.
     */
    @Override
    public void handleSplitWinners(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().
                    get(tableId);
            String[] splitData = gameCommand.getPayload().split("#");
            if(!splitData[1].isEmpty()) {
                // A TypeToken is passed, although the target is a plain class; Gson reads the same
                // fields either way.
                SplitWinnersNewData splitWinnersData = new Gson().fromJson(splitData[1], new TypeToken<SplitWinnersNewData>() {
                }.getType());

                for(int i =0; i < splitWinnersData.getSplitData().size(); i++){
                    SplitInfo splitInfo = new SplitInfo();
                    splitInfo.setName(splitWinnersData.getSplitData().get(i).getUsername());
                    splitInfo.setWinnings(splitWinnersData.getSplitData().get(i).getWinning());
                    splitInfo.setTds(splitWinnersData.getSplitData().get(i).getTds());
                    splitInfo.setScore(splitWinnersData.getSplitData().get(i).getScore());
                    splitInfo.setSplitStatus(splitWinnersData.getSplitData().get(i).getStatus());
                    DisplayUtils.getInstance().logDebug(TAG, "splitInfo : " + splitInfo);
                    // Players are matched by the username from the row, so a row for someone who
                    // has left the table only produces the debug log above.
                    GamePlayer player = TableUtil.getInstance().getGamePlayer(splitInfo.getName(), table);
                    if (player != null) {
                        player.setSplitInfo(splitInfo);
                        if( player.getSplitInfo().getSplitStatus().equalsIgnoreCase("accepted"))
                            player.setStatusText("Split");
                        DisplayUtils.getInstance().logDebug(TAG, "splitInfo 1 : " + player.getSplitInfo());
                    }
                }
            }
            container.getGameViewUpdateService().updateSplitWinners(table);
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 14 on the main thread.
     */
    @Override
    public void queueClearBestEight(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,14,gameServiceInt);
                }
            });
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 51 on the main thread.
     */
    @Override
    public void queueKnockCountdown(final GameCommand gameCommand){
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,51,gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Adds nothing of its own; it defers to the base class handling.
     */
    @Override
    public void queueChallengeGame(GameCommand gameCommand) {
        super.queueChallengeGame(gameCommand);
    }

    /**
     * Returns the table to matchmaking. The pending count is cleared, the game switch is updated
     * with GSSMatchmaking(-1), and the table's timers are stopped and its channel closed. The
     * channel is opened again only while the table's activity still holds a fragment for it, so a
     * table with no screen stays closed.
     */
    @Override
    public void ignoreEvent13(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().get(tableId);
            gameCommand.getPayload();
            if (table != null) {
                table.setPendingCount(0);
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSMatchmaking(-1), true);
                // Closing comes before the fragment check, so the channel is always shut first and
                // only then started again, never left with two open at once.
                IOChannelUtilsKt.stopTimersAndClose(table);
                if (container.getGameActivityForTable(table).getFragmentForTable(table) != null) {
                    IOChannelUtilsKt.startChannel(table);
                }
            }
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 18 on the main thread.
     */
    @Override
    public void enqueueCommand18(final GameCommand gameCommand){
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,18,gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Fills the table's SaveBetDetails and each listed player's SaveBetInfo, then redraws the
     * save-bet view. Example payload "X#500*1200*alice,45,1@bob,60,0": winnings "500", prize pool
     * "1200", alice gets score "45" and 1 remaining save, bob gets score "60" and 0.
     */
    @Override
    public void handleSaveBetDetails(GameCommand gameCommand, boolean isPostStatusReq) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().
                    get(tableId);
            if( table != null) {
                String[] payLoad = gameCommand.getPayload().split("#");
                // Pattern.quote is needed because '*' is a regex metacharacter; a bare "*" pattern
                // would throw PatternSyntaxException.
                String[] resposnePayloadData = payLoad[1].split(Pattern.quote("*"));// 0 index is saveBetWinningsAmount, 1 index is PrizePool,2 index is saveBet data of players.
                String saveBetWinningsAmount = resposnePayloadData[0];
                String prizePool = resposnePayloadData[1];
                String[] saveBetPlayerData = resposnePayloadData[2].split("@");
                // The details object is taken from the table and changed in place, not replaced,
                // so any holder of the same reference sees the new amounts.
                SaveBetDetails saveBetData = table.getSaveBetDetails();
                saveBetData.setRemainingPrizePool(prizePool);
                saveBetData.setSaveBetWinningsAmount(saveBetWinningsAmount);
                for (int i = 0; i < saveBetPlayerData.length; i++) {
                    SaveBetInfo saveBetInfo = new SaveBetInfo();
                    // name, current score, remaining save bets
                    String[] playerData = saveBetPlayerData[i].split(",");
                    String playerName = playerData[0];
                    String currentScore = playerData[1];
                    String remainingSaveBets = playerData[2];
                    saveBetInfo.setName(playerName);
                    saveBetInfo.setScore(currentScore);
                    saveBetInfo.setRemainingDrops(remainingSaveBets);
                    // A name that is not at the table makes getGamePlayer return null and throws
                    // here. The catch then skips the remaining rows and the view update.
                    TableUtil.getInstance().getGamePlayer(playerName, table).setSaveBetInfo(saveBetInfo);
                }
                // The flag is only ever raised here, never cleared, so a later call with false
                // keeps an earlier true.
                if(isPostStatusReq)
                    table.setPostStatusRequired(isPostStatusReq);
                container.getGameViewUpdateService().updateSaveBet(table);
            }
        }catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * SaveBetSuccess#entry*prizeLeft: every player still in saved the entry (the save-bet offer was
     * agreed): the saved amount and the prize still in play are kept, the players' save-bet rows
     * stay through the next Start# (isSaveBetSuccess) and an elimination says the saved amount is
     * paid at the game end (isSaveBetAccepted).
     */
    @Override
    public void handleSaveBetSuccess(GameCommand gameCommand) {
        // Runs without a try block, so parse errors reach the caller; the guard below covers an
        // unknown table and a payload with no '#' part.
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = container.getGameTablesMap().get(gameCommand.getTableId());
        String[] data = gameCommand.getPayload().split("#");
        if (table == null || data.length < 2) {
            return;
        }
        // '*' is quoted for the regex split. "X#300*900" gives amounts ["300","900"], while
        // "X#300" gives ["300"], and the prize pool is then left as it was.
        String[] amounts = data[1].split(Pattern.quote("*"));
        table.getSaveBetDetails().setSaveBetWinningsAmount(amounts[0]);
        if (amounts.length > 1) {
            table.getSaveBetDetails().setRemainingPrizePool(amounts[1]);
        }
        // Both flags are set together: success marks the save as agreed, and done marks the offer
        // as finished.
        table.setSaveBetSuccess(true);
        table.setSaveBetDone(true);
    }

    /** SBE#: the save-bet was agreed; the offer closes and the table says the game goes on for the remaining prize. */
    @Override
    public void handleSbe(GameCommand gameCommand) {
        endSaveBetOffer(gameCommand, true, GameStrings.ALERT_SAVEBET_ENABLE);
    }

    /** SBD#: the players did not agree (save and split both chosen); the offer closes and the game goes on as it was. */
    @Override
    public void handleSbd(GameCommand gameCommand) {
        endSaveBetOffer(gameCommand, false, GameStrings.ALERT_SAVEBET_DISABLE);
    }

    /**
     * Shared end of the save-bet offer for the SBE and SBD handlers. The table's save-bet flag is
     * set on the calling thread. On the main thread, the offer dialog is dismissed if it is shown,
     * and the message for the given string key is shown with dialog type SAVE_BET_ENABLE_DISABLE.
     * An unknown table id does nothing.
     */
    private void endSaveBetOffer(GameCommand gameCommand, boolean saved, String messageKey) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = container.getGameTablesMap().get(gameCommand.getTableId());
        if (table == null) {
            return;
        }
        // The flag is written before the post, so any code that runs after this call already reads
        // the new value, even before the dialog closes.
        table.setSaveBetEnabled(saved);
        new Handler(Looper.getMainLooper()).post(() -> {
            SplitSaveBetDialog offer = TableUtil.getInstance().getSplitSaveBetDialog(table);
            if (offer != null) {
                offer.dismiss();
            }
            container.getGameViewUpdateService().showDialogMessage(table,
                    StringManager.getInstance().getGameData().get(messageKey),
                    com.pelnetec.game.dialog.GameDialogConstants.SAVE_BET_ENABLE_DISABLE);
        });
    }

    /**
     * PlayerChoice#name:option: a player's answer to the split/save-bet offer (the option that
     * SplitSaveBetDialog.confirmSelection sends); kept on the player and shown in the offer's rows.
     */
    @Override
    public void handlePlayerChoice(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            Table table = container.getGameTablesMap().get(gameCommand.getTableId());
            // Payload "X#alice:save" gives choice ["alice","save"]. A payload with no '#' or ':'
            // throws on the index and goes to the catch.
            String[] choice = gameCommand.getPayload().split("#")[1].split(":");
            // No table means no player lookup, so an unknown table id ends quietly without
            // refreshing any dialog.
            GamePlayer player = table == null ? null : TableUtil.getInstance().getGamePlayer(choice[0], table);
            if (player != null) {
                player.setPlayerChoice(choice[1]);
                // The dialog adapter is owned by the UI thread, so the refresh is posted there.
                // The choice itself is stored before the post so the refresh reads it.
                new Handler(Looper.getMainLooper()).post(() -> {
                    SplitSaveBetDialog dialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
                    if (dialog != null) {
                        dialog.refreshAdapter();
                    }
                });
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 49 on the main thread.
     */
    @Override
    public void queueDrawFromOpponentDiscard(final GameCommand gameCommand){
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,49,gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Reads a JSON Challenge. A positive challenge time enables challenges and stores the object;
     * zero or negative disables them. On any exception the table is looked up again in the catch
     * and challenges are disabled, if the table exists.
     */
    @Override
    public void ignoreEvent18(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            final String tableId = gameCommand.getTableId();
            final Table table = container.getGameTablesMap().
                    get(tableId);
            final String str = gameCommand.getPayload();
            Challenge challenge = new Gson().fromJson(str,Challenge.class);
            if(table!=null && challenge !=null) {
                // The Challenge is stored only in the enabled case, so a disabling command leaves
                // any earlier Challenge object on the table.
                if(challenge.getChallengeTime()>0) {
                    table.setChallengeEnabled(true);
                    table.setChallenge(challenge);
                }
                else
                    table.setChallengeEnabled(false);
            }
            else
                table.setChallengeEnabled(false);

        } catch(Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            final String tableId = gameCommand.getTableId();
            final Table table = container.getGameTablesMap().
                    get(tableId);
            if (table != null)
                table.setChallengeEnabled(false);

        }
    }

    /**
     * Adds nothing of its own; it defers to the base class handling.
     */
    @Override
    public void handleChallengeGame(GameCommand gameCommand) {
        super.handleChallengeGame(gameCommand);
    }

    /**
     * Queues the command with code 50 on the main thread.
     */
    @Override
    public void queueActivePlayerChanged(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,50,gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Accepts the command and does nothing with it.
     */
    @Override
    public void forwardCommand35Noop(GameCommand command) {
    }

    /**
     * Builds the challenge prompt before parsing the request. A winning table picks the cash or
     * play template by game type, and a losing one picks the lost template. Each template gets the
     * opponent's name in place of <OPPONENTPLAYERNAME>. The request is then stored, shown and
     * marked as requested, and the same message goes to the result dialog's footer when that
     * dialog exists. If Gson returns null, the built message is dropped.
     */
    @Override
    public void handleChallengeRequest(GameCommand gameCommand){
        try {
            String gameId = gameCommand.getTableId();
            String resultMsg = "";
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            Table table = container.getGameTablesMap().get(gameId);
            // The table is not null-checked, so an unknown id throws here and is logged by the
            // catch.
            if(table.isWinner())
            {
                if(table.getGameDefStatus().isCashGame()) {
                    resultMsg = ((String) StringManager.getInstance().getGameData().
                            get(GameStrings.CHALLENGE_REQUEST_GAME_WON_MSG)).
                            replace("<OPPONENTPLAYERNAME>", table.getOpponentName());
                }
                else {
                    resultMsg = ((String) StringManager.getInstance().getGameData().
                            get(GameStrings.CHALLENGE_REQUEST_GAME_WON_MSG_PLAY)).
                            replace("<OPPONENTPLAYERNAME>", table.getOpponentName());
                }
            }
            else
                resultMsg = ((String)StringManager.getInstance().getGameData().
                        get(GameStrings.CHALLENGE_REQUEST_GAME_LOST_MSG)).
                        replace("<OPPONENTPLAYERNAME>",table.getOpponentName());

            ChallengeRequest challengeRequest = new Gson().fromJson(gameCommand.getPayload(),ChallengeRequest.class);
            if(challengeRequest !=null) {
                table.setChallengeRequest(challengeRequest);
                container.getGameViewUpdateService().showChallengeRequest(table, resultMsg);
                // The requested flag is set after the view call, so code that runs inside
                // showChallengeRequest still sees the previous value.
                table.setChallengeRequested(true);
                ResultDialogFragment resultFragment = TableUtil.getInstance().getResultDialogFragment(table);
                if(resultFragment!=null){
                    resultFragment.getFooterViewManager().onChallengeMessage(resultMsg);
                }
            }
        } catch(Exception e) {
            CommonMethods.logError("Exception while executing challenge request "+e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 106 on the main thread; failures here are only printed, not
     * reported.
     */
    @Override
    public void queueChipsUpdated(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,106,gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the view the rematch status is false; the payload is not read.
     */
    @Override
    public void ignoreEvent21(GameCommand gameCommand){
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        String tableId = gameCommand.getTableId();
        Table table = container.getGameTablesMap().
                get(tableId);
        if(table != null) {
        		container.getGameViewUpdateService().updateRematchStatus(table,false);
        }

    }

    /**
     * Queues the command with code 16 on the main thread.
     */
    @Override
    public void queueSeatOpened(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,16,gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Runs directly on the calling thread without the queue. The payload is split on ':' and field
     * 1 is parsed as an int and applied as the table's points. For example, "x:250:ok" applies
     * 250. A non-numeric field throws NumberFormatException, which is only printed.
     */
    @Override
    public void queueCancelReservedSeat(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext
                    .getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap()
                    .get(tableId);
            String[] playersInfo = gameCommand.getPayload().split(":");

            final String points = playersInfo[1];

            String response = playersInfo[2];
            int pointsValue = Integer.parseInt(points);
            if(table!=null) {
                TableUtil.getInstance().updatePoints(table, pointsValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same challenge parse as ignoreEvent18: a positive time enables and stores the Challenge,
     * otherwise challenges are disabled. Here an exception is only printed and leaves the flag as
     * it was.
     */
    @Override
    public void ignoreEvent26(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            final String tableId = gameCommand.getTableId();
            final Table table = container.getGameTablesMap().
                    get(tableId);
            final String str = gameCommand.getPayload();
            Challenge challenge = new Gson().fromJson(str,Challenge.class);
            if(table!=null && challenge !=null) {
                if(challenge.getChallengeTime()>0){
                    table.setChallengeEnabled(true);
                    table.setChallenge(challenge);
                    table.getOpponentName();
                }
                else
                    table.setChallengeEnabled(false);
            }
            else
                table.setChallengeEnabled(false);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the command with code 12 on the main thread.
     */
    @Override
    public void queueCddCommand(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,12,gameServiceInt);
                }
            });
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 52 on the main thread.
     */
    @Override
    public void enqueueCommand52(final GameCommand gameCommand){
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,52,gameServiceInt);
                }
            });
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }
    /**
     * Handles a game result for the local player. The payload is parsed, and each result kind sets
     * the status text, message, code and win amount. Some kinds then get table cleanup and a
     * footer based on balance, pass and A/B eligibility. For two cash cases the footer is left to
     * an asynchronous fetch callback and the method returns early. All other paths end in one
     * showResultFooter call and, for won and split results, a winnings display.
     */
    @Override
    public void ignoreEvent29(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            Player player = container.getPlayer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().
                    get(tableId);
            // The table is not null-checked; an unknown id throws here, and the outer catch logs
            // it before any state changes.
            table.setGameRunning(false);

            GameDefStatus gameDefStatus = table.getGameDefStatus();
            String resultPayLoad = gameCommand.getPayload();
            // winner:result[:tdsFlag$date[:reward[:statusPoints]]]
            String[] payLoad = resultPayLoad.split(":");
            // The local player's seat, if any, is marked as part of the game; the split branch
            // below later reads its SplitInfo.
            GamePlayer playerGP = TableUtil.getInstance().getGamePlayer(container.getPlayer().getPlayerName(), table);

            if(playerGP != null){
                playerGP.setAmIPartOfGame(true);
            }

            String winnerName = payLoad[0];
            String gameResult = payLoad[1];

            String isTDS = "";
            String tdsDate = "";
            String tdsStr = (StringManager.getInstance().getGameData().get("TDS_PERCENT"));
            // The third field is "flag$date". Example "TDSY$D" gives isTDS "TDSY" and tdsDate "D".
            // '$' is quoted because it is a regex end anchor. The eliminatedrejoin branch reuses
            // this same field as a points value.
            if(payLoad.length > 2){
                String[] splitArr = payLoad[2].split(Pattern.quote("$"));
                isTDS = splitArr[0];
                if(splitArr.length > 1){
                    tdsDate = splitArr[1];
                }
            }
            // The reward and rank fields are optional and default to "", so a payload of only
            // "alice:won" still parses.
            String gameRewardString = payLoad.length > 3? payLoad[3]:"";
            String gameStatusPointString = payLoad.length > 4? payLoad[4]:"";
            // Bet and balance are parsed as doubles. Balance 100.0 against bet 50.0 gives
            // hasSufficientBalance true, and a non-numeric value throws into the outer catch.
            double gameAmount = Double.parseDouble(gameDefStatus.getBet());
            int tournamentType = gameDefStatus.getMaxPlayers();
            double accountBalance = Double.parseDouble(player.getPlayerBalance());
            boolean isKYCUpdated = player.isKycOrPanApproved();
            boolean hasSufficientBalance = accountBalance >= gameAmount;

            // Challenges stay enabled only for a two-player game whose type does not contain
            // "pool". For example, max players 6 disables them, and so does max players 2 with a
            // type "Pool 101".
            if(tournamentType != 2 || gameDefStatus.getGameType().toLowerCase().contains("pool"))
                table.setChallengeEnabled(false);
            table.setSufficientBalance(hasSufficientBalance);
            String statusText = "";
            String statusStr = "";
            String statusCode = "0";
            String winAmt = "";
            // The raw result is kept only when the named winner is the local player; any other
            // winner clears it to "".
            if(winnerName.equalsIgnoreCase(player.getPlayerName())) {
                table.setGameResult(gameResult);
            }else
                table.setGameResult("");
            // Clears any A/B game pair from an earlier result, so only a fetch started by this
            // result can set a new one.
            table.setAbTestGames(null);


            boolean showGPUI = false;
            if (gameResult.equalsIgnoreCase("won")) {
                container.getPlayer().setUserWonLastGame(true);
                table.setWinner(true);
                // The amount starts from the table's stored winnings and is replaced by the reward
                // field unless that field is empty or "NA". Reward "250" gives "250"; reward "NA"
                // keeps the stored value.
                String amount = table.getWonChips();
                if (gameRewardString != null && !gameRewardString.isEmpty() && !gameRewardString.equalsIgnoreCase("NA")) {
                    amount = gameRewardString;
                }
                // The TDS message applies only when the flag is "TDSY" and the old TDS rule holds.
                // Without KYC or PAN approval, the withheld message with the expiry date and code
                // "35" is used instead, and code "35" later skips the balance logic.
                if (isTDS.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    if(!isKYCUpdated) {
                        statusStr = StringManager.getInstance().getGameData().get(GameStrings.PANUPDATE_WITHHELD_WINNINGS).replace("<EXPIRYDATE>", tdsDate);
                        statusCode = "35";
                    }else{
                        statusStr = StringManager.getInstance().getGameData().get(GameStrings.TDS_WINNING_MSG).
                                replace("<CASHWON>", amount).replace("<AMOUNT>",tdsStr);
                        statusCode = "0";
                    }
                } else if(container.getPlayer().ispPseudo()) {
                    statusStr =  StringManager.getInstance().getGameData().get(GameStrings.PSEUDO_GAME_WON_MSG);
                    statusCode = "0";
                }else {
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.GAME_WON_AMOUNT_MSG).
                            replace("<CASHWON>", amount);
                    statusCode = "0";
                }
                table.setWonChips(amount);
                winAmt = amount;
                statusText = "Won";
                showGPUI = true;
            } else if (gameResult.equalsIgnoreCase("eliminated")) {
                table.setWinner(false);
                container.getPlayer().setUserWonLastGame(false);
                // A save-bet game uses its own elimination message before any check of the
                // ispPseudo flag.
                if(table.isSaveBetGame()){
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_SAVEBET_MSG);
                    statusCode = "0";
                } else {
                    if (container.getPlayer().ispPseudo()) {
                        try {
                            // For ispPseudo players, the message depends on a balance below 4.0.
                            // An unparseable balance falls back to the regular message in place of
                            // failing the whole result.
                            if (Double.parseDouble(container.getPlayer().getPlayerBalance()) < 4.0) {
                                statusStr = StringManager.getInstance().getGameData().get(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE);
                                statusCode = "0";
                            } else {
                                statusStr = StringManager.getInstance().getGameData().get(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO);
                                statusCode = "0";
                            }
                        } catch (Exception e) {
                            statusStr = StringManager.getInstance().getGameData().get(GameStrings.LOSE_NEW_MSG_FOR_PSEUDO);
                            statusCode = "0";
                        }
                    } else {
                        statusStr = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE);
                        statusCode = "0";
                    }
                }
                statusText = "Elmnted";

            }else if (gameResult.equalsIgnoreCase("eliminatedrejoin")) {
                 // Only the player named in the payload gets the rejoin offer. It carries the
                 // points from the third field and the reward amount after a rupee sign, and a
                 // status request is built by the encoder for this game code and sent. The rejoin
                 // fields are stored on the table and the code is "9". Other players only see that
                 // an opponent may rejoin.
                 if(winnerName.equalsIgnoreCase(player.getPlayerName())) {
                     statusText = "Re-join";
                     table.setWinner(false);
                     container.getPlayer().setUserWonLastGame(false);

                     statusStr = StringManager.getInstance().getGameData().get(GameStrings.RESULT_POOL_GAME_REJOIN);
                     statusStr = statusStr.replace("<STATUSPOINTS>", isTDS);
                     statusStr = statusStr.replace("<STATUSAMOUNT>", "\u20B9" + gameRewardString);

                     String statusRequest = ((GameEncoderInt) EncoderLocator.getInstance().getEncoder(gameCommand.getGameCode(), gameDefStatus.isCashGame())).
                             buildStatusProtocol(gameDefStatus, table, player.getPlayerName());
                     MessageSendHandler.getInstance().sendGameMessage(table, statusRequest);

                     table.setRejoinStatusText(statusStr);
                     table.setEliminatedRejoin(true);
                     table.setRejoinAmount(gameRewardString);
                     table.setRejoinPoints(isTDS);

                     statusCode = "9";
                 }
                 else{
                     table.setOpponentRejoin(true);
                 }

                 // Reuses the table's "-resultTimer" entry. The timer is restarted only when its
                 // current type is not REJOIN, so a repeated rejoin command does not reset a
                 // countdown already running.
                 final ResultTimer.TIMER_TYPE timerType = ResultTimer.TIMER_TYPE.REJOIN;
                 ResultTimer rejoinTimer = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId()+"-resultTimer");
                 if (rejoinTimer == null) {
                     rejoinTimer = new ResultTimer(
                             table.getResultTimeout(),
                             1000);
                     rejoinTimer.setTable(table);
                     rejoinTimer.setTimerType(timerType);
                     ThreadMonitors.getInstance().addTimer(table.getTableId()+"-resultTimer", rejoinTimer);
                 }else{
                     ResultTimer.TIMER_TYPE prevTimerType = rejoinTimer.getTimerType();
                     if( prevTimerType!=timerType) {
                         rejoinTimer.setTimerType(timerType);
                         rejoinTimer.restartWithTime(table.getResultTimeout());
                     }
                 }

            } else if (gameResult.equalsIgnoreCase("split")){
                container.getPlayer().setUserWonLastGame(true);
                statusText = "Split";
                // Split winnings come from the SplitInfo that the split-winners handler attached
                // earlier, and they replace the reward field. A missing seat or SplitInfo throws
                // here, and the outer catch ends the method before any footer is shown.
                SplitInfo splitInfo = playerGP.getSplitInfo();
                gameRewardString = splitInfo.getWinnings();
                if (isTDS.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    if(!isKYCUpdated) {
                        statusStr = StringManager.getInstance().getGameData().get(GameStrings.PANUPDATE_WITHHELD_WINNINGS).replace("<EXPIRYDATE>", tdsDate);
                        statusCode = "35";
                    }else{
                        statusStr = StringManager.getInstance().getGameData().get(GameStrings.SPLIT_TDS_WINNINGS_MSG).
                                replace("<CASHWON>", splitInfo.getWinnings()).replace("<TDSAMOUNT>", splitInfo.getTds());
                        statusCode = "0";
                    }
                }else if(container.getPlayer().ispPseudo()) {
                    statusStr =  StringManager.getInstance().getGameData().get(GameStrings.PSEUDO_GAME_WON_MSG);
                    statusCode = "0";
                }else{
                    statusStr = ((String)StringManager.getInstance().getGameData().
                            get(GameStrings.SPLIT_WINNINGS_MSG)).replace("<SPLITWINNINGS>",splitInfo.getWinnings());
                    statusCode = "0";
                }
                table.setSplitAmount(gameRewardString);
                winAmt = gameRewardString;
                showGPUI = true;

            } else if (gameResult.equalsIgnoreCase("splita")) {
                container.getPlayer().setUserWonLastGame(true);
                winAmt = gameRewardString;
                showGPUI = true;
                statusText = "Split";
                if (isTDS.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.AUTO_SPLIT_TDS_WINNINGS_MSG).replace("<AMOUNT>", gameRewardString).replace("<RANK>", gameStatusPointString);
                    statusCode = "0";
                }else if( container.getPlayer().ispPseudo()){
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.PSEUDO_GAME_WON_MSG);
                    statusCode = "0";
                } else {
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_1)+
                            (StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_2)).replace("<STATUSAMOUNT>", "\u20B9" + gameRewardString);
                    statusCode = "0";
                }
                table.setWonChips(gameRewardString);

            }else if (gameResult.equalsIgnoreCase("splitb")) {
                container.getPlayer().setUserWonLastGame(true);
                winAmt = gameRewardString;
                showGPUI = true;
                statusText = "Split";
                if (isTDS.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.TDS_MSG_FOR_BOX_SPLIT_GAMES).replace("<W_AMOUNT>", gameRewardString).replace("<RANK>", gameStatusPointString);
                    statusCode = "0";
                } else if( container.getPlayer().ispPseudo()){
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.PSEUDO_GAME_WON_MSG);
                    statusCode = "0";
                }else {
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.STATUS_TEXT_FOR_BOX_GAMES_SPLIT).replace("<W_AMOUNT>", gameRewardString);
                    statusCode = "0";

                }
                table.setWonChips(gameRewardString);
            }

            // Effectively final copies let the anonymous fetch callbacks read these values after
            // the method has returned.
            final ApplicationContainer finalContainer = container;
            final String finalStatusStr = statusStr;
            final String finalWinAmt = winAmt;
            // Only these five results get the post-result handling below. eliminatedrejoin and any
            // unknown result go straight to showResultFooter with their code as it stands; unknown
            // results use "0" and an empty message.
            if (gameResult.equalsIgnoreCase("won") ||
                    gameResult.equalsIgnoreCase("eliminated") ||
                    gameResult.equalsIgnoreCase("split") ||
                    gameResult.equalsIgnoreCase("splita") ||
                    gameResult.equalsIgnoreCase("splitb")) {
                TableUtil.getInstance().onResultReceived(table);
                if(finalContainer.getPlayer().ispPseudo()){// Pseudo players always get footer code 28

                    table.getTimer().cancel();
                    table.resetTableState();
                    GameAlertDialogFragment confirmDialog = TableUtil.getInstance().getAlertDialog(table,GameDialogConstants.JOIN_BACK_DIALOG);
                    if(confirmDialog!=null) {
                        confirmDialog.dismiss();
                    }
                    statusCode = "28";
                }
                else if (table.isRematchGame()) {
                    String opponentName = table.getOpponentName();
                    statusStr = StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REMATCH_REQUEST).replace("<OPPNONENTNAME>",
                            opponentName);
                    statusCode = "8";

                } else {
                   // Only results still at code "0" go through the balance and offer logic; a "35"
                   // withheld message keeps its text and code.
                   if (statusCode.equalsIgnoreCase("0")) {
                       // "splitb" and "eliminated" are left out of this list passed to the
                       // eligibility check.
                       List<String> listofWinners = Arrays.asList(new String[]{"won", "split", "splita"});
                       // On an eligible cash result, the footer is decided asynchronously by the
                       // fetch callback. This method therefore cleans up the table and returns
                       // before the common showResultFooter call. Winnings are shown here for won
                       // and split results, because the return skips the later winnings display.
                       if (table.getGameDefStatus().isCashGame() && TableUtilKt.INSTANCE.isBetUpSellingEligible(table, gameResult, listofWinners)) { // A/B testing: offer another game
                            // On success with data, the table's game is converted to a GameDef and
                            // a higher one is found for the wallet balance. The pair is stored and
                            // footer code 108 is shown with the game type (SpinDeal1 shown as
                            // "Spin Rummy") and player count. Empty data, a callback exception or
                            // onError falls back to the next-game footer with the message built
                            // above.
                            TableUtil.getInstance().fetchGameDefs(new DatabaseCallback<List<GameDef>>() {
                                @Override
                                public void onSuccess(List<GameDef> data) {
                                    try {
                                        if(data!=null && data.size()>0) {
                                            GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
                                            GameDef aBtestGame = TableUtilKt.INSTANCE.findHigherGameDef(data, gameDef, table.getWalletBalance(), table.getGameDefStatus());
                                            Pair<GameDef, GameDef> pair = new Pair<>(gameDef, aBtestGame);
                                            table.setAbTestGames(pair);
                                            String nextGameMsg = StringManager.getInstance().getGameData().get(GameStrings.AB_TESTING_NEXT_GAME_MESSAGE);
                                            String gameRule = gameDef.getGameType();
                                            if (gameRule.equalsIgnoreCase("SpinDeal1"))
                                                gameRule = "Spin Rummy";
                                            nextGameMsg = nextGameMsg.replace("<GAME_TYPE>", gameRule).replace("<PLAYERS>", "" + gameDef.getPlayerCount());
                                            finalContainer.getGameViewUpdateService().showResultFooter(table, nextGameMsg, 108);

                                        }else{
                                            dispatchNextGameFooter(PoolGameService.this, table, finalStatusStr);
                                        }
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        dispatchNextGameFooter(PoolGameService.this, table, finalStatusStr);

                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    dispatchNextGameFooter(PoolGameService.this, table, finalStatusStr);
                                }

                            },table.getGameDefStatus().getGameType(),table.getGameDefStatus().getMaxPlayers(), !gameResult.equalsIgnoreCase("eliminated"));

                            // Cleanup runs right after fetchGameDefs is called, without waiting
                            // for the callback, because the return below skips the shared cleanup
                            // and footer at the end.
                            table.getTimer().cancel();
                            table.resetTableState();
                            GameAlertDialogFragment confirmDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }

                            if(showGPUI){
                                finalContainer.getGameViewUpdateService().showWinnings(finalWinAmt,table);
                            }
                            return;
                       }
                        // With a wallet balance, the passes for this game definition are checked.
                        // Enough balance or a pass gives "116" for won-type results, else "6",
                        // with the result message. Otherwise, being able to add cash gives "94"
                        // with the message kept. Otherwise a low-bet offer is tried, or "93" is
                        // shown for insufficient balance. Without a wallet balance the result
                        // message is shown with "6".
                        if (table.getWalletBalance() != null ) {
                            List<GamePassModel> list = GamePassUtils.INSTANCE.getGamePassesForGame(Integer.parseInt(table.getGameDefStatus().getGameDefID()),
                                    PlayerRepository.getGamePasses());
                            if (TableUtil.getInstance().isBalanceSufficient(list, table.getWalletBalance().getBalance(), table.getGameDefStatus().getBet())) {
                                statusCode = TableUtilKt.INSTANCE.isWonStatus(gameResult) ? "116" : "6";
                                statusStr = TableUtil.getInstance().getResultMessage(table).toString();

                            } else if (TableUtil.getInstance().canAddCash(table)) {
                                statusCode = "94";

                            } else {
                                if (table.getGameDefStatus().isCashGame() && TableUtil.getInstance().isLowBetAbEligible(table,gameResult)) {

                                    TableUtil.getInstance().fetchGameDefs(new DatabaseCallback<List<GameDef>>() {
                                        @Override
                                        public void onSuccess(List<GameDef> data) {
                                            try {
                                                if(data!=null && data.size()>0) {
                                                    GameDef gameDef = LobbyDecoder.getInstance().toGameDef(table.getGameDefStatus());
                                                    // Looks for a lower game. If the lower game has the
                                                    // same game id as the current one, there is no real
                                                    // alternative, so the balance footer is used instead
                                                    // of an offer.
                                                    GameDef aBtestGame = TableUtilKt.INSTANCE.findLowerGameDef(data, gameDef, 1);
                                                    if(aBtestGame!= null && aBtestGame.getGid() == gameDef.getGid()){
                                                        dispatchBalanceFooter(PoolGameService.this, table, finalStatusStr);
                                                    }else {
                                                        Pair<GameDef, GameDef> pair = new Pair<>(gameDef, aBtestGame);
                                                        table.setAbTestGames(pair);
                                                        String statusSting = StringManager.getInstance().getGameData().get(GameStrings.AB_LOW_BET_RESULT_FOOTER_MESSAGE);

                                                        // The pair is stored before the footer so the
                                                        // code-109 footer can find both games on the table.
                                                        finalContainer.getGameViewUpdateService().showResultFooter(table, statusSting, 109);
                                                    }
                                                }else{
                                                    dispatchBalanceFooter(PoolGameService.this, table, finalStatusStr);
                                                }
                                            }catch(Exception e){
                                                e.printStackTrace();
                                                dispatchBalanceFooter(PoolGameService.this, table, finalStatusStr);

                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            dispatchBalanceFooter(PoolGameService.this, table, finalStatusStr);
                                        }

                                    },table.getGameDefStatus().getGameType(),table.getGameDefStatus().getMaxPlayers(), !gameResult.equalsIgnoreCase("eliminated"));

                                    // Same early cleanup and winnings display as the higher-game
                                    // path, since the return skips the shared tail.
                                    table.getTimer().cancel();
                                    table.resetTableState();
                                    GameAlertDialogFragment confirmDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                    }

                                    if(showGPUI){
                                        finalContainer.getGameViewUpdateService().showWinnings(finalWinAmt,table);
                                    }
                                    return;
                                }
                                statusStr = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE);
                                statusCode = "93";
                            }
                        } else {
                            statusStr = TableUtil.getInstance().getResultMessage(table).toString();
                            statusCode = "6";
                        }
                    }


                    // Shared cleanup for the non-rematch path: the timer is stopped, the table
                    // state reset, and any open join-back dialog dismissed.
                    table.getTimer().cancel();
                    table.resetTableState();
                    GameAlertDialogFragment confirmDialog = TableUtil.getInstance().getAlertDialog(table,GameDialogConstants.JOIN_BACK_DIALOG);
                    if(confirmDialog!=null) {
                        confirmDialog.dismiss();
                    }

                }
            }

            // statusCode is always one of the numeric strings set above, so the int parse does not
            // fail here.
            finalContainer.getGameViewUpdateService().showResultFooter(table, statusStr, Integer.parseInt(statusCode));


            if (showGPUI) {

                finalContainer.getGameViewUpdateService().showWinnings(finalWinAmt,table);
            }

        } catch (Exception e) {
            CommonMethods.logError("Exception while executing post status "+e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }


    /**
     * Queues the command with code 101 on the main thread; there is no try block here, so a
     * failure to post reaches the caller.
     */
    @Override
    public void queueAutoShow(final GameCommand gameCommand) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                QueManager manager = QueManager.getInstance();
                manager.queueCommand(gameCommand,101,gameServiceInt);
            }
        });

    }

    @Override
    public void handleChallengeRejectAck(GameCommand gameCommand) {// Inovked when one of the player rejects CR
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            // The trimmed payload is the rejecting player's name, placed into the <Opponent> slot
            // of the reject message.
            final String str = gameCommand.getPayload().trim();
            String msg = ((String) StringManager.getInstance().getGameData().
                    get(GameStrings.CHALLENGE_REJECT_MSG)).replace("<Opponent>", str);


            String tableId = gameCommand.getTableId();

            final Table table = container.getGameTablesMap().
                    get(tableId);
            // When the challenge was neither accepted nor in progress, the table returns to its
            // result state. The timer is stopped, the table is reset, the next-game dialog is
            // closed, the game switch is reset and footer 6 is shown. The stored request is
            // cleared last.
            if (table != null && !table.isChallengeAccepted() && !table.isChallengeInProgress()) {
                table.getTimer().cancel();
                table.resetTableState();
                GameAlertDialogFragment confirmDialog = TableUtil.getInstance().getAlertDialog(table,GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG);
                if(confirmDialog!=null){
                    confirmDialog.dismiss();
                }
                table.resetTableState();
                GameSwitchUtil.INSTANCE.resetGameSwitch(table);
                ResultDialogFragment resultFragment = TableUtil.getInstance().getResultDialogFragment(table);
                if(resultFragment != null){
                    ResultFooterViewManager resultFooterViewManager = resultFragment.getFooterViewManager();
                    if(resultFooterViewManager !=null){
                        resultFooterViewManager.showFooter(6,TableUtil.getInstance().getResultMessage(table).toString());
                    }
                }
                table.setChallengeRequest(null);
            } else {
                // Otherwise the rejection is shown, every player except the local one is removed,
                // and open next-game or rematch-in-process dialogs get the reject message.
                container.getGameViewUpdateService().showChallengeRejected(table,str);
                // Removal goes through Iterator.remove, since removing from the list inside a
                // for-each would throw ConcurrentModificationException.
                Iterator<GamePlayer> iterator = table.getPlayers().iterator();
                while(iterator.hasNext()){
                    GamePlayer possiblePlayer = iterator.next();
                    if (!possiblePlayer.getPlayerName().equalsIgnoreCase(container.getPlayer().getPlayerName()))
                        iterator.remove();
                }
                Iterator<GameSwitchInt> swIterator = table.getGameSwitchList().iterator();
                while(swIterator.hasNext()){
                    GameSwitchInt gameSwitchInt = swIterator.next();
                    if(gameSwitchInt instanceof GameAlertDialogFragment){
                        if(((GameAlertDialogFragment)gameSwitchInt).getDialogType()==GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG
                                || ((GameAlertDialogFragment)gameSwitchInt).getDialogType()==GameDialogConstants.DIALOG_TYPE_REMATCH_REQUEST_IN_PROCESS){
                            ((GameAlertDialogFragment)gameSwitchInt).setMessage(msg);
                        }
                    }
                }
            }
        } catch (Exception e){
            CommonMethods.logError("Exception while executing challenge reject ack "+e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Tells the view the rematch status is true; it pairs with ignoreEvent21, which sends false.
     */
    @Override
    public void ignoreEvent36(GameCommand gameCommand) {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        String tableId = gameCommand.getTableId();
        Table table = container.getGameTablesMap().
                get(tableId);
        if(table != null) {
        		container.getGameViewUpdateService().updateRematchStatus(table,true);
        }
    }

    /**
     * Queues the command with code 17 on the main thread.
     */
    @Override
    public void ignoreEvent39(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand, 17, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 11 on the main thread.
     */
    @Override
    public void queueBombRemoved(final GameCommand gameCommand) {

        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,11,gameServiceInt);
                }
            });
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Reads a JSON PlayersList and clears the pending count. Each listed user id is matched to a
     * table player or added with chips "0.0" and status 100, and the view updates that player
     * either way. Unlike the challenge request ack, new players here are not marked as part of the
     * game.
     */
    @Override
    public void handleChallengeAcceptAck(GameCommand gameCommand) {
        try {
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            final Table table = container.getGameTablesMap().
                    get(tableId);
            final String str = gameCommand.getPayload();
            PlayersList playersList = new Gson().fromJson(str,PlayersList.class);
            if( table != null)
                table.setPendingCount(0);
            // A null list or one with no players changes nothing beyond the pending count.
            if(playersList!=null && playersList.getPlayers().size()>0) {
                for (int i = 0; i < playersList.getPlayers().size(); i++) {
                    GamePlayer player = TableUtil.getInstance().getGamePlayer(playersList.getPlayers().get(i).getUserID(), table);

                    if (player == null) {
                        player = new GamePlayer();
                        player.setPlayerName(playersList.getPlayers().get(i).getUserID());
                        player.setGender(playersList.getPlayers().get(i).getGender());
                        player.setChips("0.0");
                        player.setStatus(100);

                        table.getPlayers().add(player);
                        container.getGameViewUpdateService().updateChallengePlayer(table, player);
                    } else {
                        container.getGameViewUpdateService().updateChallengePlayer(table, player);

                    }
                }
            }
        } catch (Exception e){
            CommonMethods.logError("Exception while executing challenge accept ack "+e);
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 107 on the main thread; failures are only printed.
     */
    @Override
    public void queueGameEnded(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager manager = QueManager.getInstance();
                    manager.queueCommand(gameCommand,107,gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payload "X#alice:text" sets alice's status text to "text" and redraws player states. An
     * unknown name changes nothing.
     */
    @Override
    public void ignoreEvent42(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().
                    get(tableId);
            if( table != null) {
                String[] payLoad = gameCommand.getPayload().split("#");
                String[] resposnePayloadData = payLoad[1].split(":");
                String playerName = resposnePayloadData[0];
                String gameTypeName = resposnePayloadData[1];
                GamePlayer player = TableUtil.getInstance().getGamePlayer(playerName, table);
                if (player != null) {
                    player.setStatusText(gameTypeName);
                    container.getGameViewUpdateService().updatePlayerStates(table);
                }
            }
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Stores the rejoin statuses parsed from the JSON after '#', copies them onto the result rows,
     * and refreshes the result list on the main thread when rows and the dialog exist. It then
     * keeps the table's REJOIN timer running and shows the rejoin dialog to the local player if
     * that player is pending and has not requested yet.
     */
    @Override
    public void handleRejoinPlayers(GameCommand gameCommand) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().
                    get(tableId);


            String[] splitData = gameCommand.getPayload().split("#");
            RejoinPlayerStatusModel rejoinPlayerStatusModel = new Gson().fromJson(splitData[1], RejoinPlayerStatusModel.class);
            if(table != null)
                if(rejoinPlayerStatusModel != null)
                    table.setRejoinPlayerStatusModel(rejoinPlayerStatusModel);
            // The statuses are copied onto the result rows before the refresh is posted, so the
            // refreshed list shows them.
            updateResultPlayers(table);
            ResultDialogFragment resultFragment = TableUtil.getInstance().getResultDialogFragment(table);
            // the result list is the main thread's (this line comes on the socket's)
            if(table != null && !table.getResultPlayers().isEmpty() && resultFragment != null)
                new Handler(Looper.getMainLooper()).post(() -> resultFragment.refreshResultList(table));

            final ResultTimer.TIMER_TYPE timerType = ResultTimer.TIMER_TYPE.REJOIN;
            // Same reuse rule as the rejoin result path: the timer keyed "-resultTimer" is
            // restarted only when its type changes to REJOIN.
            ResultTimer rejoinTimer = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId()+"-resultTimer");
            if (rejoinTimer == null) {
                rejoinTimer = new ResultTimer(
                        table.getResultTimeout(),
                        1000);
                rejoinTimer.setTable(table);
                rejoinTimer.setTimerType(timerType);
                ThreadMonitors.getInstance().addTimer(table.getTableId()+"-resultTimer", rejoinTimer);
            }else{
                ResultTimer.TIMER_TYPE prevTimerType = rejoinTimer.getTimerType();
                if( prevTimerType!=timerType) {
                    rejoinTimer.setTimerType(timerType);
                    rejoinTimer.restartWithTime(table.getResultTimeout());
                }
            }

            // Offer rejoin only while this player's request is still pending
            for(RejoinPlayerStatus player : table.getRejoinPlayerStatusModel().getUserStatusList()){
                String playerID = player.getUserId();
                if(playerID.equalsIgnoreCase(container.getPlayer().getPlayerName())){
                    if(player.getStatus().equalsIgnoreCase("pending")){
                        if(!table.isRejoinRequested()) {
                            container.getGameViewUpdateService().showRejoinDialog(table);
                            // The loop stops after the first dialog, so duplicate entries for the
                            // local player cannot open a second one.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payload "X#a:alice" takes the second ':' field, "alice", as the player. That player's split
     * is marked accepted and the status text set. A player with no SplitInfo yet throws, and the
     * catch reports it.
     */
    @Override
    public void handleSplitAccept(GameCommand gameCommand) {

        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.
                    getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = container.getGameTablesMap().
                    get(tableId);
            String splitAccept = gameCommand.getPayload().split("#")[1].split(":")[1];
            GamePlayer player = TableUtil.getInstance().getGamePlayer(splitAccept, table);
            if (player != null) {
                player.getSplitInfo().setSplitStatus("accepted");
                player.setStatusText( "Split");
                container.getGameViewUpdateService().updatePlayerStates(table);
            }
        } catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Posts to the main looper so queueCommand105 runs on the UI thread.
     */
    @Override
    public void ignoreEvent45(final GameCommand gameCommand) {
        try {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(() -> queueCommand105(gameCommand));
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

    /**
     * Queues the command with code 105. It has no thread switch of its own, so callers must
     * already be on the main thread.
     */
    public final void queueCommand105(final GameCommand gameCommand){
        QueManager manager = QueManager.getInstance();
        manager.queueCommand(gameCommand,105,gameServiceInt);
    }

    /**
     * Static forward, so the anonymous fetch callbacks call the instance method on the outer
     * service they pass in.
     */
    public static void dispatchNextGameFooter(PoolGameService pool, Table table, String finalStatusStr) {
       pool.showNextGameFooter(table, finalStatusStr);
    }


    /**
     * Static forward to showBalanceFooter for the low-bet fetch callbacks.
     */
    public static void dispatchBalanceFooter(PoolGameService pool,Table table, String finalStatusStr) {
         pool.showBalanceFooter(table, finalStatusStr);
    }

    // Footer after a result: next-game info when a pass or balance allows, else add-cash or insufficient balance
    public final void showNextGameFooter(Table table, String finalStatusStr) {
        String statusStr;
        String statusCode;
        ApplicationContainer finalContainer;
        finalContainer = (ApplicationContainer) ApplicationContext.
                getInstance().getAbstractContainer();
        // A sufficient balance or pass gives "6" with the result message. Add-cash gives "94" with
        // the message from the caller, and otherwise "93" with the insufficient balance text.
        // Without a wallet balance it also gives "6". Unlike the direct path, this never picks
        // "116".
        if (table.getWalletBalance() != null ) {
            List<GamePassModel> list = GamePassUtils.INSTANCE.getGamePassesForGame(Integer.parseInt(table.getGameDefStatus().getGameDefID()),
                    PlayerRepository.getGamePasses());
            if (TableUtil.getInstance().isBalanceSufficient(list, table.getWalletBalance().getBalance(), table.getGameDefStatus().getBet())) {
                statusCode = "6";
                statusStr = TableUtil.getInstance().getResultMessage(table).toString();

            } else if (TableUtil.getInstance().canAddCash(table)) {
                statusCode = "94";
                statusStr = finalStatusStr;
            } else {
                statusCode = "93";
                statusStr = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE);
            }
        } else {
            statusCode = "6";
            statusStr = TableUtil.getInstance().getResultMessage(table).toString();
        }

        finalContainer.getGameViewUpdateService().showResultFooter(table, statusStr, Integer.parseInt(statusCode));
    }

    // Footer when only add-cash or insufficient balance applies
    public final void showBalanceFooter(Table table, String finalStatusStr) {
        String statusStr;
        String statusCode;
        ApplicationContainer finalContainer;
        // Add-cash eligibility alone chooses the footer. The caller has already found the balance
        // too low, so no pass or balance check is repeated.
        if (TableUtil.getInstance().canAddCash(table)) {
            statusCode = "94";
            statusStr = finalStatusStr;
        } else {
            statusCode = "93";
            statusStr = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_BALANCE);
        }
        finalContainer = (ApplicationContainer) ApplicationContext.
                getInstance().getAbstractContainer();
        finalContainer.getGameViewUpdateService().showResultFooter(table, statusStr, Integer.parseInt(statusCode));
    }

    /** Marks each player's result row with the rejoin status the server sent for that player. */
    private void updateResultPlayers(Table table) {
        // Returns early when there is no table, model or status list, so an empty or missing model
        // leaves the result rows as they are.
        if (table == null || table.getRejoinPlayerStatusModel() == null || table.getRejoinPlayerStatusModel().getUserStatusList() == null) {
            return;
        }
        for (com.pelnetec.game.pojo.RejoinPlayerStatus status : table.getRejoinPlayerStatusModel().getUserStatusList()) {
            // Results are keyed by user id. Statuses for users with no result row are skipped.
            com.pelnetec.game.pojo.GameResult result = table.getGameResults().get(status.getUserId());
            if (result != null) {
                result.setRejoinStatus(status.getStatus());
            }
        }
    }
}

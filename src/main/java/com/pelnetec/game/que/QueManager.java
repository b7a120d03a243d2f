/*
 * Spaces out game commands per table so each runs only after the delays reserved by earlier ones.
 * queueCommand stamps the command with the table's queue id and finds the table's CommandExecutor
 * in ThreadMonitors under the table id + "GameCommandExecutor" key. It then either dispatches at
 * once or posts to the main looper after the executor's counter plus 100 ms, replacing that
 * executor with one that also covers this command's default delay from timerMap. dispatchCommand
 * turns the integer method code into one GameServiceInt call. refreshQueueId gives the table a new
 * queue id on start or refresh, so delayed commands stamped earlier are skipped when they fire,
 * unless their name starts with con or rcon.
 */
package com.pelnetec.game.que;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.game.timers.CommandExecutor;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.HashMap;

/**
 * @description: handling queue
 */
public class QueManager {
    /**
     * Log tag taken from the runtime class's simple name and passed to DisplayUtils.log.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * getInstance reads this without the lock, and volatile makes a fully built instance visible
     * to those readers.
     */
    private static volatile QueManager instance;
    // default delay in ms per command name
    HashMap<String, Integer> timerMap;
    /**
     * Keys are lower case because queueCommand lowercases the command name before the lookup, and
     * a name not listed gets a default delay of 0. The constructor is public, so other instances
     * can exist beside getInstance's, each with its own map and its own lock for queueCommand,
     * while executors are shared through ThreadMonitors by table key.
     */
    public QueManager(){
        timerMap = new HashMap<>();
        timerMap.put("start", 5000);
        timerMap.put("seatcancel", 100);

        timerMap.put("deck", 600);
        timerMap.put("oppdeck", 600);

        timerMap.put("cfs", 3000);
        timerMap.put("disc", 600);
        timerMap.put("open", 600);

        timerMap.put("reserved", 600);
        timerMap.put("waiting", 600);
    }
    /**
     * The lock on this instance makes reading, stopping and replacing a table's executor one step
     * against other queueCommand calls on the same instance. Without it, two commands could read
     * the same counter and be scheduled for the same moment.
     */
    synchronized
    public void queueCommand(final GameCommand gameCommand, final int methodType, final GameServiceInt gameService) {
        try {
            // A tableId with no entry in the tables map leaves table null, so refreshQueueId
            // throws and the catch at the end reports it. The command is then neither dispatched
            // nor posted.
            ApplicationContainer appContainer =  (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
            final String tableId =gameCommand.getTableId();
            final Table table = appContainer.getGameTablesMap().get(tableId);

            // Must come before the executor lookup: for start or refresh, refreshQueueId may swap
            // the table's executor for a 600 ms one, and the steps below then read that new
            // executor instead of the old backlog.
            gameCommand.setQueueId(this.refreshQueueId(gameCommand.getCommandName(), table));

            // Same key string as refreshQueueId uses, so both methods see and replace the same
            // per-table executor.
            CommandExecutor commandExecutor = (CommandExecutor) ThreadMonitors.getInstance().getTimer(table.getTableId() + "GameCommandExecutor");
            DisplayUtils.getInstance().log(TAG, "post start " + gameCommand.getCommandText());
            int existingCounter = 0;
            int delayNeeded = 0;

            // The lookup ignores case through toLowerCase, so "Disc" gives 600, while a name not
            // in the map, or a null name, gives 0.
            int defaultCountdown = (gameCommand.getCommandName() != null && timerMap.containsKey(gameCommand.getCommandName().toLowerCase()))?
                                                timerMap.get(gameCommand.getCommandName().toLowerCase()):0;
            //no running timer
            if(commandExecutor == null){
                // With no executor the command runs at once, because existingCounter stays 0. An
                // executor is created only for names with a default delay, so the next command
                // waits for it; a 0-delay name leaves no executor, and the next command also runs
                // at once.
                if(defaultCountdown > 0) {
                    commandExecutor = new CommandExecutor(defaultCountdown, 1);
                    commandExecutor.setTable(table);
                    ThreadMonitors.getInstance().addTimer(table.getTableId() + "GameCommandExecutor", commandExecutor);
                }
            }else{
                //timer already running
                existingCounter = commandExecutor.getCounter();
                // Adds a 100 ms margin to the executor's counter. Example: counter 400 and command
                // "disc" give existingCounter 500 and delayNeeded 1100. This command is posted 500
                // ms from now, and the new executor's 1100 covers that wait plus its own 600, so
                // the next command queues behind both.
                existingCounter+=100;
                delayNeeded = existingCounter+defaultCountdown;

                // The old executor is stopped before its replacement is registered under the same
                // key.
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "GameCommandExecutor");
                commandExecutor = new CommandExecutor(delayNeeded, 1);
                commandExecutor.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "GameCommandExecutor", commandExecutor);

            }

            // Logs the counter the next command for this table will read, or 0ms when no executor
            // was made.
            if(commandExecutor != null){
                CommonMethods.printLog("NEW_QUEUE_CHECK command : "+gameCommand.getCommandName()+" | " + commandExecutor.getCounter());
            }else{
                CommonMethods.printLog("NEW_QUEUE_CHECK command : "+gameCommand.getCommandName()+" | 0ms");
            }

            // Final copy for the anonymous Runnable. It is the wait before this command only;
            // delayNeeded, which adds this command's own default delay, goes to the executor
            // instead.
            final int finalCommandExecutorCounter = existingCounter;
            // Whenever an executor was present and its counter was not negative, this is at least
            // 100, so every command arriving during a backlog goes through the delayed post.
            if(finalCommandExecutorCounter > 0) {
                // runs after the pending commands; skipped if the table's queue id changed meanwhile, except for con/Rcon commands
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The name test lowercases both sides, so any case of con or rcon passes,
                        // and a null table queue id lets every command through. This runs on the
                        // main looper outside the try above, so an exception here is not passed to
                        // handleException.
                        if(table.getQueueId() == null ||
                                table.getQueueId().equalsIgnoreCase(gameCommand.getQueueId()) ||
                                gameCommand.getCommandName().toLowerCase().startsWith("con".toLowerCase()) ||
                                gameCommand.getCommandName().toLowerCase().startsWith("Rcon".toLowerCase())) {
                            // Goes through the static executeCommand with the captured outer
                            // instance.
                            executeCommand(QueManager.this, gameCommand, methodType, gameService);
                        }else{
                            CommonMethods.printLog("Not executing "+gameCommand.getCommandName()+ " due to queue id mismatch.");
                        }
                    }
                }, finalCommandExecutorCounter);
            }else {
                // Immediate path: the handler runs on the caller's thread while this instance's
                // lock is still held.
                dispatchCommand(gameCommand, methodType, gameService);
            }
        }catch (Exception e){
            // A null context is passed here, while dispatchCommand passes the application context.
            DisplayUtils.getInstance().handleException(null, e);
        }
    }


    /**
     * Each method code calls exactly one GameServiceInt method. Codes with no branch (below 1, 6,
     * 32, 44, 55, 57 to 72, 74, 76 to 78, and above 115) fall through and do nothing. Codes 17 and
     * 18 both call onTurnChanged, and 21 and 22 both call handleStartGame; each pair differs only
     * in the flag.
     */
    public final void dispatchCommand(GameCommand gameCommand, final int methodType, final GameServiceInt gameService){

        // Handler exceptions are caught here and handed to handleException with the application
        // context, so the caller returns normally.
        try {
        CommonMethods.printLog("game server executing game commands from queue " + gameCommand.getCommandText());
        if (methodType == 1){
            gameService.handleDeckTimer(gameCommand);
        } else if (methodType == 2){
            gameService.handlePostOpenCard(gameCommand);
        } else if (methodType == 3) {
            gameService.handlePostDiscard(gameCommand);
        } else if (methodType == 4){
            gameService.handleOpponentDeck(gameCommand);
        } else if (methodType == 7){
            gameService.handleGetResult(gameCommand);
        } else if (methodType == 5){
            gameService.handleWrongShow(gameCommand);
        } else if (methodType == 8){
            gameService.handleGameResultEnd(gameCommand);
        } else if (methodType == 9){
            gameService.handleDropTimer(gameCommand);
        } else if (methodType == 10){
            gameService.handleRemoveCard(gameCommand);
        } else if (methodType == 11){
            gameService.handleBombRemoved(gameCommand);
        } else if (methodType == 12){
            gameService.handleCddCommand(gameCommand);
        } else if (methodType == 13) {
            gameService.handleMoveCardToOpponent(gameCommand);
        } else if (methodType == 14) {
            gameService.handleClearBestEight(gameCommand);
        } else if (methodType == 15){
            gameService.handleCutForSeat(gameCommand);
        } else if (methodType == 16){
            gameService.onSeatOpened(gameCommand);
        } else if (methodType == 17){
            gameService.onTurnChanged(gameCommand, false);
        } else if (methodType == 18){
            gameService.onTurnChanged(gameCommand, true);
        } else if (methodType == 19){
            gameService.handleConnectionMessage(gameCommand);
        } else if (methodType == 20){
            gameService.handleSeatReserved(gameCommand);
        } else if (methodType == 21){
            gameService.handleStartGame(gameCommand, true);
        } else if (methodType == 22){
            gameService.handleStartGame(gameCommand, false);
        } else if (methodType == 23){
            gameService.updatePlayerBalances(gameCommand);
        } else if (methodType == 24){
            gameService.updateDealer(gameCommand);
        } else if (methodType == 25){
            // handleSeatsUpdate returns a UIModel, which this path discards.
            gameService.handleSeatsUpdate(gameCommand, false);
        } else if (methodType == 26){
            gameService.handleTransactionCount(gameCommand);
        } else if (methodType == 27){
            gameService.postKnock(gameCommand);
        } else if(methodType == 28)    {
            DisplayUtils.getInstance().logMessage("GSD_FIX calling executePostShow from QueManager");
            gameService.executePostShow(gameCommand);
        } else if (methodType == 29) {
            gameService.cancelReservedSeat(gameCommand);
        } else if (methodType == 30) {
            gameService.handlePostDropAndGo(gameCommand);
        } else if (methodType == 31) {
            gameService.handleResultTimerStart(gameCommand);
        }
        else if (methodType == 33) {
            gameService.handleOpponentNotice(gameCommand);
        }
        else if (methodType == 34) {
            gameService.handleKnockTime(gameCommand);
        } else if (methodType == 35) {
            gameService.addPlayersToTable(gameCommand);
        } else if (methodType == 36) {
            gameService.handleJoker(gameCommand);
        } else if (methodType == 37) {
            gameService.handleNoticeBoard(gameCommand);
        } else if (methodType == 38) {
            gameService.handleDiscardCard(gameCommand);
        } else if (methodType == 39) {
            gameService.handleOpponentDiscard(gameCommand);
        } else if (methodType == 40) {
            gameService.handleOpponentClick(gameCommand);
        } else if (methodType == 41) {
            gameService.handleShowTimeMessage(gameCommand);
        } else if (methodType == 42) {
            gameService.handleDeadCards(gameCommand);
        } else if (methodType == 43) {
            gameService.handleRefailed(gameCommand);
        } else if (methodType == 45) {
            gameService.handleAutoPlayStatus(gameCommand);
        } else if (methodType == 46){
            gameService.handleTableCleanup(gameCommand);
        } else if (methodType == 47){
            gameService.showHappyHoursIcon(gameCommand);
        } else if (methodType == 48){
            gameService.markPlayersDropped(gameCommand);
        } else if (methodType == 49){
            gameService.handleDrawFromOpponentDiscard(gameCommand);
        } else if (methodType == 50){
            gameService.handleActivePlayerChanged(gameCommand);
        } else if (methodType == 51){
            gameService.handleKnockCountdown(gameCommand);
        } else if(methodType == 52){
            gameService.handlePaymentFailed(gameCommand);
        } else if (methodType == 53){
            gameService.handleTableExit(gameCommand);
        } else if(methodType == 54){
            gameService.handleMessageBanner(gameCommand);
        } else if(methodType == 56){
            gameService.handleShardingServer(gameCommand);
        } else if(methodType == 73){
            gameService.handleForceTouchStatus(gameCommand);
        }
        else if(methodType == 75) {
            gameService.handleRankDetails(gameCommand);
        }
        else if(methodType == 79){
            gameService.updateFragmentTable(gameCommand);
       }else if(methodType == 80){
            gameService.handleFragmentUpdate(gameCommand);
        }else if(methodType == 81){
          gameService.handleAceLevels(gameCommand);
        }else if (methodType == 82){
            gameService.refreshOwnSeat(gameCommand);
        } else if (methodType == 83) {
            gameService.notifyFragmentTable(gameCommand);
        } else if(methodType == 84){
            gameService.refreshFragmentTable(gameCommand);
       }else if (methodType == 85) {
            gameService.handlePlayersCanAppeal(gameCommand);
        } else if (methodType == 86){
            gameService.handleTableStopped(gameCommand);
        } else if(methodType == 87)    {
            gameService.loadGameDefinition(gameCommand);
        } else if(methodType == 88){
            gameService.handleTurnChange(gameCommand);
        } else if(methodType == 89){
            gameService.handleGameEndBanner(gameCommand);
        } else if(methodType == 90){
            gameService.updateDroppedPlayers(gameCommand);
        } else if(methodType == 91){
            gameService.handleTableParameter(gameCommand);
        } else if(methodType == 92){
            gameService.handleGameCancel(gameCommand);
        } else if(methodType == 93){
            gameService.updateGameStateFromMap(gameCommand);
        }else if(methodType == 94){
            gameService.updateTableFlag(gameCommand);
        }else if(methodType == 95){
            gameService.updateJoker(gameCommand);
        } else if (methodType == 96) {
            gameService.handleTimersModel(gameCommand);
        }else if (methodType == 97) {
            gameService.updateRankBadges(gameCommand);
        } else if (methodType == 98) {
            gameService.handleTieBreaker(gameCommand);
        } else if (methodType == 99) {
            gameService.handleGamePassDetails(gameCommand);
        } else if (methodType == 100) {
            gameService.handleTimeBank(gameCommand);
        } else if (methodType == 101) {
            gameService.handleAutoShow(gameCommand);
        } else if (methodType == 102) {
            gameService.handleChallengeGame(gameCommand);
        } else if (methodType == 103) {
            gameService.setTableSeatLimit(gameCommand);
        }else if (methodType == 104) {
            gameService.handleFailedToJoin(gameCommand);
        } else if (methodType == 105) {
            gameService.handleDealerChange(gameCommand);
        } else if (methodType == 106) {
            gameService.onChipsUpdated(gameCommand);
        }
        else if(methodType == 107){
          gameService.onGameEnded(gameCommand);
        }
        else if(methodType == 108){
            gameService.handleResultTimer(gameCommand);
        }
        else if(methodType == 109){
            gameService.handleMissedTurn(gameCommand);
        }
        else if(methodType == 110){
            gameService.handleNewShowTime(gameCommand);
        }
        else if(methodType == 111){
            gameService.handleAutoPlay(gameCommand);
        }
        else if(methodType == 112){
            gameService.handleFragmentRefresh(gameCommand);
        }
        else if(methodType == 113){
            gameService.updateTimerBank(gameCommand);
        }

        else if(methodType == 114){
            gameService.updateGameStateConfig(gameCommand);
        }
        else if(methodType == 115){
            gameService.handleNewTurnTimer(gameCommand);
        }
        }catch (Exception e){
            DisplayUtils.getInstance().handleException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * Static forwarder used by the delayed Runnable in queueCommand; it only calls dispatchCommand
     * on the given instance.
     */
    public static void executeCommand(QueManager queueManager, GameCommand gameCommand, int methodType, GameServiceInt gameService){
        queueManager.dispatchCommand(gameCommand, methodType, gameService);
    }

    /**
     * Only a name equal to start or refresh, ignoring case, changes anything. Any other name, or
     * null, returns the table's current queue id unchanged, which may itself be null.
     */
    public final String refreshQueueId(String gcName, Table table){
        String queueId = table.getQueueId();
        if(gcName != null && (gcName.equalsIgnoreCase("start") || gcName.equalsIgnoreCase("refresh"))) {
            // The table id followed by the current time in ms; for example, table T7 at time
            // 123456 gets "T7123456".
            queueId = table.getTableId() + System.currentTimeMillis();
            table.setQueueId(queueId);
            // If a backlog is running, it is cut to a fresh 600 ms executor, so later commands
            // wait from that executor plus queueCommand's 100 ms margin. Runnables already posted
            // still fire and are skipped by the queue-id check.
            CommandExecutor commandExecutor = (CommandExecutor) ThreadMonitors.getInstance().getTimer(table.getTableId() + "GameCommandExecutor");
            // An executor whose counter is 0 or less is left as it is.
            if(commandExecutor != null && commandExecutor.getCounter() > 0) {
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "GameCommandExecutor");
                commandExecutor = new CommandExecutor(600, 1);
                commandExecutor.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "GameCommandExecutor", commandExecutor);
            }
        }
        return queueId;
    }

    /**
     * Lazy singleton with a check inside the lock. The field is volatile.
     */
    public static QueManager getInstance(){
        if(instance == null)
            synchronized (QueManager.class){
                instance = instance == null ?  new QueManager(): instance;
            }
        return instance;
    }
}

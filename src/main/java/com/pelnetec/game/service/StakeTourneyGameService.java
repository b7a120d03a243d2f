/*
 * Handles tourney commands for a stake table. Each handler finds the table by the command's table
 * id in the application container's table map and splits the command data on "#", "@", ":" or ",".
 * It writes the fields to the table, its players or its tourney level info, then asks
 * GameViewUpdateService to redraw. Several handlers post their view work, or a hand-off to
 * QueManager with a fixed command code, to the main looper so it runs on Android's main thread.
 * Per-table timers live in ThreadMonitors, keyed by table id plus a suffix. handleLevelInfo stores
 * the max level that handleLevelChange compares against, and handleTWait sets the "Break" status
 * that handleLevelChange clears.
 */
package com.pelnetec.game.service;

import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.HHStatusModel;
import com.pelnetec.game.pojo.PlayersData;
import com.pelnetec.game.pojo.TourneyDropValuesModel;
import com.pelnetec.game.pojo.TourneyInformation;
import com.pelnetec.game.pojo.TourneyLevelInfo;
import com.pelnetec.game.pojo.TourneyRebuyModel;
import com.pelnetec.game.que.QueManager;
import com.pelnetec.game.timers.StartGameThread;
import com.pelnetec.game.timers.TourneyNextLevelTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Overrides the StakeGameService handlers whose tourney form differs. gameServiceInt,
 * handleSeatsUpdate, findPlayerByName, startRebuyTimer and startTourneyGameTimer are not declared
 * here, so they are inherited.
 */
public class StakeTourneyGameService extends StakeGameService {
    /**
     * Log tag for logDebug. getClass() gives the runtime class, so a subclass logs under its own
     * simple name.
     */
    String TAG = getClass().getSimpleName();
    @Override
    public void handleLevelChange(GameCommand gameCommand) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        TourneyInformation tourneyInformation = table.getTourneyInformation();
        String newLevel;
        String happyHours ,tableStatusText;
        final String tourneyID;

        // Expects "<prefix>#tourneyId:LevelN:happyHours:statusText". For example,
        // "x#T7:Level3:A:Open" gives tourneyID "T7", newLevel "3", happy hours "A" and status text
        // "Open". With no "#" or fewer than four ":" fields this throws an
        // ArrayIndexOutOfBoundsException, which nothing in this method catches.
        String[] levelChangeAt = (gameCommand.getCommandData()).split("#")[1].split(":");
        tourneyID=levelChangeAt[0];
        // Strips the "Level" prefix so "Level3" becomes "3", matching the bare number stored as
        // max level by handleLevelInfo.
        newLevel = levelChangeAt[1].replace("Level","");
        happyHours=levelChangeAt[2];
        tableStatusText=levelChangeAt[3];
        // A fresh HHStatusModel replaces the table's previous one, so only the happy-hours number
        // from this command is kept.
        HHStatusModel hhStatusModel = new HHStatusModel();
        hhStatusModel.setHappyhoursNo(happyHours);
        table.setHhStatusModel(hhStatusModel);
        table.setTableStatusText(tableStatusText);
        tourneyInformation.setLevelChangedAt(newLevel);
        tourneyInformation.setStatus(null); // the level Twait# waited for has started: the break is over
        //reset table state if maxlevel is reached
        if(newLevel .equalsIgnoreCase(tourneyInformation.getTourneyLevelInfo().getMaxLevel())){
            table.resetTableState();
            table.refreshTable();
        }
        // The level view update touches UI, so it is posted to the main looper. tourneyID is final
        // so the anonymous Runnable can capture it.
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                appContainer.getGameViewUpdateService().updateTourneyLevel(table, tourneyID);
            }
        });
    }

    @Override
    public void queueAutoPlayStatus(final GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,45,gameServiceInt);
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void queueNoticeBoard(final GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,37,gameServiceInt);
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Returns true when rebuyCommandValue is null, for example when no "RB-"/"RBA-" field was
     * found. Otherwise the rebuy amount and the player's balance are parsed as doubles and the
     * result is true when amount <= balance, in either isRBA case. For example, "500" against a
     * balance of "450.5" gives false. If either value fails to parse, the exception is printed and
     * the initial true is returned.
     */
    public final boolean hasSufficientChips(String rebuyCommandValue, boolean isRBA, ApplicationContainer applicationContainer) {

        boolean isEligibleToRebuy = true;
        if(rebuyCommandValue == null)
            return  isEligibleToRebuy;

        try {
            if (isRBA) {
                double rebuyChips = Double.parseDouble(rebuyCommandValue);
                double totalChips = Double.parseDouble(applicationContainer.getPlayer().getPlayerBalance());
                isEligibleToRebuy = rebuyChips <= totalChips;
            } else {
                double rebuyChips = Double.parseDouble(rebuyCommandValue);
                double totalChips = Double.parseDouble(applicationContainer.getPlayer().getPlayerBalance());
                isEligibleToRebuy = rebuyChips <= totalChips;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isEligibleToRebuy;
    }

    /**
     * Clears the table, stops its timers and refreshes it before any message is shown. The
     * join-back dialog is dismissed so it does not stay on top of the elimination dialog. Callers
     * in this class pass whether the happy-hours field equals "HHY": false shows the
     * insufficient-chips text with dialog code 23, and true shows the happy-hours elimination text
     * with code 43.
     */
    public final void showEliminationMessage(boolean isEliminated, Table table,ApplicationContainer applicationContainer){

        TableUtil.getInstance().clearTable(table);
        table.stopTimers();
        table.refreshTable();

        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
        if (gameAlertDialogFragment != null) {
            gameAlertDialogFragment.dismiss();
        }

        String eliminatedMessage;

        if(!isEliminated){
            eliminatedMessage = (String) (StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_CHIPS_MSG));
            applicationContainer.getGameViewUpdateService().showDialogMessage(table,eliminatedMessage,23);
        }else {
            eliminatedMessage = (String)(StringManager.getInstance().getGameData().get(GameStrings.STATUS_ELIMINATED_HHY_MSG));
            applicationContainer.getGameViewUpdateService().showDialogMessage(table,eliminatedMessage,43);
        }
    }

    /**
     * Delegates to TableUtilKt.sendRebuyInsufficientBalance with the event name. A failure is
     * logged and swallowed, so the caller's elimination or rebuy-options path still runs.
     */
    public final void applyTableStatus(Table table, String event){

        try {

            TableUtilKt.INSTANCE.sendRebuyInsufficientBalance(table, event);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Parses the JSON part of a level-info command into a TourneyDropValuesModel. On malformed
     * JSON the exception is logged and the previously stored model stays in place.
     */
    public final void setDropValues(TourneyLevelInfo tourneyLevelInfo, String s) {

        try{
            tourneyLevelInfo.setTourneyDropValuesModel(new Gson().fromJson(s,TourneyDropValuesModel.class));
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    @Override
    public void queueDiscardCard(final GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,38,gameServiceInt);
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Keeps one next-level timer per table, registered under tableId + "-tourneyNextLevelTimer".
     * An existing timer is restarted with the new time rather than a second one being added, so
     * two countdowns never run for one table. Next level and table are set after either path, so a
     * reused timer picks up the latest values. If something other than a TourneyNextLevelTimer is
     * registered under that key, the cast fails and an error is shown.
     */
    public final void startNextLevelTimer(Table table, int timer, String nextLevel) {
        try {
            TourneyNextLevelTimer tourneyNextLevelTimer = (TourneyNextLevelTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-tourneyNextLevelTimer");

            if (tourneyNextLevelTimer == null) {
                tourneyNextLevelTimer = new TourneyNextLevelTimer(timer, 1000);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-tourneyNextLevelTimer", tourneyNextLevelTimer);
            } else {
                tourneyNextLevelTimer.restartWithTime(timer);
            }

            tourneyNextLevelTimer.setNextLevel(nextLevel);
            tourneyNextLevelTimer.setTable(table);
        }catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getAppContext(),e);
        }
    }

    @Override
    public void queueForceTouchStatus(GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,73,gameServiceInt);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            DisplayUtils.getInstance().logDebug(TAG,e.getMessage());
        }
    }

    /**
     * Trims the string before Gson parses it into a TourneyRebuyModel. A null string or malformed
     * JSON is logged, and the table keeps its previous rebuy model.
     */
    public final void updateRebuyModel(Table table, String s) {
        try {
            Gson gson = new Gson();
            TourneyRebuyModel tourneyRebuyModel = gson.fromJson(s.trim(), TourneyRebuyModel.class);
            table.setTourneyRebuyModel(tourneyRebuyModel);
        }catch (Exception e){
            RummyLogger.logException(e);
        }
    }

    @Override
    public void handleDropTimer(GameCommand gameCommand)
    {
        try {

                ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
                String[] statusSplit = (gameCommand.getCommandData()).split("#");
                if (statusSplit.length > 1) {
                    String[] playerDroppedStatus = statusSplit[1].split(":");
                    String droppedPlayerId = playerDroppedStatus[0];
                    String tPlayerChipsString = playerDroppedStatus[1];
                    String droppedItemIndex = playerDroppedStatus[2];
                    // The lookup returns null when the id is not seated, which is why the status
                    // and chip updates are guarded.
                    GamePlayer droppedPlayer = findPlayerByName(table, droppedPlayerId);
                    if (droppedPlayer != null) {
                        droppedPlayer.setStatus(102);
                        droppedPlayer.setChips(tPlayerChipsString);
                    }

                    if(droppedPlayerId.equalsIgnoreCase(appContainer.getPlayer().getpUserCode())){
                        GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndDropped());

                    }

                    appContainer.getGameViewUpdateService().removePlayer(table, playerDroppedStatus[0]);
                }

        }catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getAppContext(),e);
        }
    }

    @Override
    public void handleTTime(GameCommand gameCommand) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());

        //time string
        String[] timerString = gameCommand.getCommandData().split("#");
        DisplayUtils.getInstance().logDebug(TAG, "Tourney tTimeString : "+timerString.length);
        if (timerString.length > 1) {
            DisplayUtils.getInstance().logDebug(TAG, "Tourney tTimeString 1 : "+timerString.length);
            appContainer.getGameViewUpdateService().updateTimeString(table, timerString[1]);
        } else {
            String tableType = table.getTableType();
            if (!tableType.toUpperCase().contains("POOL")) {
                DisplayUtils.getInstance().logDebug(TAG, "Tourney tTimeString 2 : "+timerString.length);
                appContainer.getGameViewUpdateService().updateTimeString(table, StringConstants.INITIAL_TIME);
            }
        }
    }

    @Override
    public void handleLevelInfo(GameCommand gameCommand) {
        try {
            ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
            String[] dataArray = gameCommand.getCommandData().split("@");
            String[] tourneyInfo = dataArray[0].split("#")[1].split(":");

            String tCurrentLevel = tourneyInfo[0].replace("Level", "");
            String tMaxLevel = tourneyInfo[1].replace("Level", "");
            String tCurrentBet = tourneyInfo[2];
            String tChipsForNextLevel = tourneyInfo[3];
            String tNoOfPrizes = tourneyInfo[4];
            String tPlayingCount = tourneyInfo[5];
            String isReBuyAccepted = tourneyInfo[6];
            String rebuyAmount = tourneyInfo[7];
            String tourneyBuyIn = tourneyInfo[8];


            // This check runs before the level info is overwritten. On the final level the pending
            // turn is cleared and the table's fragment is redrawn.
            if (tCurrentLevel.equalsIgnoreCase(tMaxLevel)) {
                table.setPendingTurn(null);
                appContainer.getGameActivityForTable(table).getFragmentForTable(table).refreshTable();
            }
            TourneyLevelInfo tourneyLevelInfo = table.getTourneyInformation().getTourneyLevelInfo();
            tourneyLevelInfo.setCurrentLevel(tCurrentLevel);
            tourneyLevelInfo.setMaxLevel(tMaxLevel);
            tourneyLevelInfo.setCurrentLevelBet(tCurrentBet);
            tourneyLevelInfo.setChipsForNextLevel(tChipsForNextLevel);
            tourneyLevelInfo.setNoOfPrizes(tNoOfPrizes);
            tourneyLevelInfo.setCurrentPlayingCount(tPlayingCount);
            // set drop values
            setDropValues(tourneyLevelInfo,dataArray[1]);

            // Anything other than "true" (case-insensitive) is stored as "NA". Otherwise the
            // received spelling is kept, so readers see only those two kinds of value.
            if (isReBuyAccepted.equalsIgnoreCase("true")) {
                tourneyLevelInfo.setRebuyAllowed(isReBuyAccepted);
            } else {
                tourneyLevelInfo.setRebuyAllowed("NA");
            }
            tourneyLevelInfo.setCurrentLevelRebuyAmount(rebuyAmount);
            tourneyLevelInfo.setTourneyBuyInAmount(tourneyBuyIn);
            appContainer.getGameViewUpdateService().refreshLevelInfo(table);
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(null, e);
        }
    }

    @Override
    public void handleTourneyLeaderBoard(GameCommand gameCommand) {
        try {
            ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
            String[] statusSplit1 = (gameCommand.getCommandData().substring(gameCommand.getCommandData().indexOf("-@") + 2, gameCommand.getCommandData().length())).split("@");
            String[] seats = statusSplit1;
            for (int i = 0; i < seats.length; i++) {
                String[] newData = seats[i].split(",");
                String playerId = newData[0];
                String tRank = newData[1];
                String tPlayerChips = newData[2];
                GamePlayer player = TableUtil.getInstance().getGamePlayer(playerId, table);
                if (player != null) {
                    player.setTourneyRank(tRank);
                    player.setChips(tPlayerChips);
                }
            }
            // TLB# comes on the socket's thread: the seats and the header's rank are redrawn on the main thread
            new android.os.Handler(Looper.getMainLooper()).post(() -> appContainer.getGameViewUpdateService().refreshPlayers(table));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleTWait(GameCommand gameCommand) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        ArrayList<GamePlayer> players = table.getPlayers();
        String userId = appContainer.getPlayer().getpUserCode();
        GamePlayer player = TableUtil.getInstance().getGamePlayer(userId, table);
        if (player != null) {
            player.setWaitingForNextGame(true);
        }
        // The list is cleared and the local player re-added, so after this only that one entry is
        // left in the list.
        players.clear();
        players.add(player);
        table.setTableSubType(null);
        table.setTableLayout(null);
        table.getSeatedPlayerIds().clear();
        table.getCardGroups().clear();
        table.getTourneyInformation().setStatus("Break");
        String[] statusSplit1;
        String[] status = (gameCommand.getCommandData()).split("#");
        statusSplit1 = status[1].split(":");
        String nextLevel = statusSplit1[0];
        int timer = Integer.parseInt(statusSplit1[1]);
        startNextLevelTimer(table, timer, nextLevel);
        String statusText = StringManager.getInstance().getGameData().get(GameStrings.TWAIT_MSG).replace("<NEXT_LEVEL>", nextLevel);
        appContainer.getGameViewUpdateService().showWaitMessage(table, statusText);
    }

    @Override
    public void ignoreEvent23(GameCommand gameCommand) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        table.setPendingAction(null);
        ArrayList<GamePlayer> players = table.getPlayers();
        String userId = appContainer.getPlayer().getpUserCode();
        GamePlayer player = TableUtil.getInstance().getGamePlayer(userId, table);
        player.setWaitingForNextGame(true);
        player.setStatus(100);
        players.clear();
        players.add(player);
        table.setTableSubType(null);
        table.setTableLayout(null);
        table.getSeatedPlayerIds().clear();
        table.getCardGroups().clear();
        GameSwitchUtil.INSTANCE.resetGameSwitch(table);
        table.setTableNotice(null);
        appContainer.getGameViewUpdateService().showNextGameView(table);
    }


    @Override
    public void queueOpponentDiscard(final GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,39,gameServiceInt);
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void ignoreEvent25(GameCommand gameCommand) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        ArrayList<GamePlayer> players = table.getPlayers();
        String userId = appContainer.getPlayer().getpUserCode();
        GamePlayer player = TableUtil.getInstance().getGamePlayer(userId, table);
        String rebuyString = null;
        String[] statusSplit = (gameCommand.getCommandData()).split("#");
        String rebuyStatus = statusSplit[1];
        statusSplit = rebuyStatus.split(":");
        boolean isReBuy = false;
        if (statusSplit[0].equalsIgnoreCase("ok")) {
            String rebuyChips = statusSplit[1];
            isReBuy = true;
            player.setChips(rebuyChips);
            String rebuytxt=Integer.parseInt(statusSplit[2])>0?"Level":"Game";
            rebuyString = "Congratulations! "+rebuyChips+StringConstants.CONGRATS_MESSAGE+rebuytxt+" to start";
            GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.TOURNEY_REBUY);
            if (gameAlertDialogFragment != null) {
                gameAlertDialogFragment.dismiss();
            }
        } else if (statusSplit[0].equalsIgnoreCase("no")) {
            GameSwitchUtil.INSTANCE.setGameSwitchSource(table,new GameSwitchSource.GSSTourneyEliminated());
            table.resetTableState();
            table.refreshTable();
            rebuyString = StringManager.getInstance().getGameData().get(GameStrings.INSUFFICIENT_TCHIPS_MSG).replace("<DATA>", rebuyStatus.split(":")[1]);
        }
        // The Runnable can only capture effectively final locals, so these copies carry the
        // outcome into it.
        boolean finalIsReBuy = isReBuy;
        String finalRebuyString = rebuyString;
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        final ApplicationContainer finalAppContainer = appContainer;
        handler.post(new Runnable() {
            @Override
            public void run() {
                finalAppContainer.getGameViewUpdateService().showRebuyResult(table,finalRebuyString,finalIsReBuy);
            }
        });
    }

    @Override
    public void queueOpponentClick(GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,40,gameServiceInt);
                }
            });
        }catch (Exception e){

        }
    }


    @Override
    public void handleStartGame(GameCommand gameCommand,boolean isReconnect) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        appContainer.getPlayer().setRebuyPending(false);
        String tableId = gameCommand.getTableId();
        String levelKey, roundNumber, result, tableLayout, subtype, maxSeats, tableFlags;
        Table table = appContainer.getGameTablesMap().get(tableId);

        TableUtil.getInstance().setTableVisible(false,table);
        if(table != null && !isReconnect) {
            table.setStartPending(false);

            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-cfs");

            StartGameThread startGameThread = new StartGameThread(5, 1000);
            startGameThread.setTable(table);
            ThreadMonitors.getInstance().addTimer(table.getTableId() + "-startTimer", startGameThread);
        }

        String[] statusInfo = gameCommand.getCommandData().split(Pattern.quote("@"));
        String[] statusSplit1 = statusInfo[1].split(":");

        levelKey = statusSplit1[0];
        // A level key with "-" carries the round after it: "L-3" gives round "3". Without "-" the
        // round defaults to "1".
        roundNumber = levelKey.indexOf("-") >= 0 ? levelKey.split("-")[1] : "1";
        result = statusSplit1[1];
        int seatCount = table.getSeatCount();
        table.setSeatCount(seatCount);

        table.setTableLevelKey(levelKey);
        table.setTableStatus(table.getTableStatus());
        table.setRoundNumber(roundNumber);
        table.setTableLocked(false);
        List<String> userIds = table.getUserCards();
        result = result.trim();

        // With "-", each dash-separated part becomes its own card group: "a,b-c" gives groups
        // [a,b] and [c], and adds a, b and c to the user list. Without "-", a non-empty result
        // forms one group holding the whole user list, including any ids already in it. An empty
        // result adds nothing.
        if (result.indexOf("-") >= 0) {
            List<ArrayList<String>> seatGroups = table.getCardGroups();
            String seats[] = result.split("-");

            for (int i = 0; i < seats.length; i++) {
                String seatDet[] = seats[i].split(",");
                ArrayList<String> seatList = new ArrayList<String>();
                for (int j = 0; j < seatDet.length; j++) {
                    seatList.add(seatDet[j]);
                    userIds.add(seatDet[j]);
                }
                seatGroups.add(seatList);
            }
        } else if (result.length() > 0) {
            String seatUserId[] = result.split(",");
            for (int i = 0; i < seatUserId.length; i++) {
                userIds.add(seatUserId[i]);
            }
            List<ArrayList<String>> groups = table.getCardGroups();
            ArrayList<String> newGroup = new ArrayList<String>();
            newGroup.addAll(userIds);
            groups.add(newGroup);
        }
        tableLayout = statusSplit1[2];
        // tableLayout normalization: change nc to empty
        if(tableLayout!=null && tableLayout.equalsIgnoreCase("nc")){
            tableLayout = "empty";
        }
        subtype = statusSplit1[3];
        String statusSt = statusInfo[2];
        // strip the surrounding "$" markers
        if (statusSt.startsWith("$")) {
            statusSt = statusSt.substring(1, statusSt.length());
        }
        if (statusSt.endsWith("$")) {
            statusSt = statusSt.substring(0, statusSt.length() - 1);
        }
        maxSeats = statusSt;

        // The command's data is overwritten with the seat string so handleSeatsUpdate parses it as
        // a seats command. From here on, gameCommand no longer holds the original start data.
        gameCommand.setCommandData(maxSeats);
        handleSeatsUpdate(gameCommand, false);
        tableFlags = statusInfo[3];
        String startTimeRemaining = null;
        // For example, flags "P1:10" give active player "P1" and elapsed "10". Without ":" the
        // elapsed time stays null and becomes "0" below.
        if (tableFlags.contains(":")) {
            String[] startTime = tableFlags.split(":");
            tableFlags = startTime[0];
            startTimeRemaining = startTime[1];
        }

        table.setAutoDropEnabled(false);
        GameSwitchUtil.INSTANCE.resetGameSwitch(table);
        table.setOpenDeckCard(tableLayout);
        table.setJokerCard(subtype);
        table.setActivePlayer(tableFlags);
        table.setTurnTime(0);
        table.setDropCount(0);
        table.setLastActionResult(null);
        table.setSplitActive(false);
        table.setTableStatusText(statusInfo[4]);
        if (startTimeRemaining == null || startTimeRemaining.isBlank())
            startTimeRemaining = "0";

        int elapsed = Integer.parseInt(startTimeRemaining);
        int countDown = 45;
        // The countdown is 45 minus the elapsed time. Elapsed "10" gives 35, while "0", a blank
        // value or a negative number keeps 45.
        if (elapsed > 0) {
            countDown = 45 - Integer.parseInt(startTimeRemaining);
        }
        table.setStartTime(""+countDown);
        // On reconnect the table keeps its current remaining time instead of the 45-based value.
        if(!isReconnect) {
            table.setTimeRemaining(countDown);
        }

        // PlayersData is only read when there are at least seven parts. Its timers replace the
        // computed countdown only when tourney play is enabled in the client configs, but the
        // timer-active flag is always applied.
        if(statusInfo.length > 6) {
            PlayersData playersData = new Gson().fromJson(statusInfo[6], PlayersData.class);
            if (appContainer.getClientConfigsModel().isTourneyEnabled()) {
                countDown = playersData.getCurrentTimer();
                table.setStartTime(String.valueOf(countDown));
                table.setTimeRemaining(playersData.getMaxTurnTimer());
            }

            table.setTimerActive(playersData.isActiveTimer());
        }

        if(isReconnect){
            GameEncoderInt encoderInt = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getTableType(), table.getGameDefStatus().isCashGame());
            String command = encoderInt.buildStartProtocol(table);
            MessageSendHandler.getInstance().sendGameMessage(table, command);
        }

        DisplayUtils.getInstance().logDebug(TAG, "Start time stake tourney game : "+countDown);
        appContainer.getGameViewUpdateService().showStartCountdown(table, isReconnect, countDown+"");
        DisplayUtils.getInstance().logDebug(TAG, "Result Dialog after start : " + TableUtil.getInstance().getResultMessage(table));
    }

    @Override
    public void ignoreEvent29(GameCommand gameCommand) {

        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = gameCommand.getTableId();
        Table table = appContainer.getGameTablesMap().get(tableId);

        String[] statusSplit1 = (gameCommand.getCommandData()).split("@");
        String[] statusSplit2;
        String rBAmount = null;
        boolean isRBA=false;
        String event,userId ,rejoinWaitingTime, happyHours,tableStatusText;
        // pad with default happy-hours fields when they are missing
        if( !statusSplit1[0].contains("HHN") && !statusSplit1[0].contains("HHY") )
        {
            statusSplit1[0] = statusSplit1[0].concat(":HHN:NA:NA");
        }
        statusSplit2 = statusSplit1[0].split(":");
        userId = statusSplit2[0];
        event = statusSplit2[1];
        String playerId = appContainer.getPlayer().getpUserCode();
        GamePlayer player = TableUtil.getInstance().getGamePlayer(playerId, table);
        if (player != null) {
            player.setWaitingForNextGame(true);
        }
        // Reads the rebuy level at [3], the wait time at [4], happy hours at [5] and the status
        // text at [6], with the rebuy JSON after "@". With enough balance the rebuy timer and
        // countdown start. Otherwise, only when the event names the local user, the table is
        // marked eliminated and the elimination message is shown.
        if (event.equalsIgnoreCase("eliminatedTRejoin")) {
            String rebuyLevel=statusSplit2[3];
            table.getTourneyInformation().setRebuyingLevel(rebuyLevel);
            rejoinWaitingTime = statusSplit2[4];
            happyHours=statusSplit2[5];
            tableStatusText=statusSplit2[6];
            updateRebuyModel(table, statusSplit1[1]);
            for (int i = 0; i < statusSplit2.length; i++) {
                // Takes the amount after the first "-": "RBA-250" gives isRBA true and "250". With
                // several such fields the last one wins. With none, the amount stays null,
                // hasSufficientChips returns true and the rebuy countdown starts.
                if (statusSplit2[i].startsWith("RB-") || statusSplit2[i].startsWith("RBA-")) {
                    if (statusSplit2[i].startsWith("RBA-")) {
                        isRBA = true;
                    }
                    rBAmount = statusSplit2[i].split("-")[1];
                }
            }

            HHStatusModel hhStatusModel = new HHStatusModel();
            hhStatusModel.setHappyhoursNo(happyHours);
            table.setHhStatusModel(hhStatusModel);
            table.setTableStatusText(tableStatusText);

            if (hasSufficientChips(rBAmount, isRBA, appContainer)) {
                startRebuyTimer(event, table, Integer.parseInt(rejoinWaitingTime));
                appContainer.getGameViewUpdateService().startRebuyCountdown(event, table, isRBA);
            } else {
                if (userId.equalsIgnoreCase(appContainer.getPlayer().getpUserCode())) {
                    applyTableStatus(table,event);
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table,new GameSwitchSource.GSSTourneyEliminated());
                    showEliminationMessage(happyHours.equalsIgnoreCase("HHY"),table,appContainer);
                }
            }
        } else if (event.equalsIgnoreCase("optionalRejoin")) {

            String rebuyLevel=statusSplit2[3];
            table.getTourneyInformation().setRebuyingLevel(rebuyLevel);
            rejoinWaitingTime = statusSplit2[4];
            updateRebuyModel(table, statusSplit1[1]);
            for (int i = 0; i < statusSplit2.length; i++) {
                if (statusSplit2[i].startsWith("RB-") || statusSplit2[i].startsWith("RBA-")) {
                    if (statusSplit2[i].startsWith("RBA-")) {
                        isRBA = true;
                    }
                    rBAmount = statusSplit2[i].split("-")[1];
                }
            }

            if (hasSufficientChips(rBAmount, isRBA, appContainer)) {
                startRebuyTimer(event, table, Integer.parseInt(rejoinWaitingTime));
                appContainer.getGameViewUpdateService().startRebuyCountdown(event, table, isRBA);
            } else {
                applyTableStatus(table,event);
                appContainer.getGameActivityForTable(table).getFragmentForTable(table).showRebuyOptions();
            }
        }else if(event.equalsIgnoreCase("eliminated")){
            String happyHr=statusSplit2[2];
            tableStatusText=statusSplit2[3];

            HHStatusModel hhStatusModel = new HHStatusModel();
            hhStatusModel.setHappyhoursNo(happyHr);
            table.setHhStatusModel(hhStatusModel);
            table.setTableStatusText(tableStatusText);

            if (userId.equalsIgnoreCase(appContainer.getPlayer().getpUserCode())) {
                GameSwitchUtil.INSTANCE.setGameSwitchSource(table,new GameSwitchSource.GSSTourneyEliminated());
                showEliminationMessage(happyHr.equalsIgnoreCase("HHY"),table,appContainer);
            }
        }
    }

    @Override
    public void ignoreEvent30(GameCommand gameCommand) {
        try {
            ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = gameCommand.getTableId();
            Table table = appContainer.getGameTablesMap().get(tableId);
            appContainer.getGameViewUpdateService().refreshTableStatus(table);
        }catch (Exception e){
            e.printStackTrace();
            DisplayUtils.getInstance().logDebug(TAG,e.getMessage());
        }
    }

    @Override
    public void queueJoker(final GameCommand gameCommand) {
        try {
            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand,36,gameServiceInt);
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void handleTourneyGameStart(GameCommand gameCommand) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        int timer = Integer.parseInt(gameCommand.getCommandData().split("#")[1]);
        startTourneyGameTimer(table, timer);
        appContainer.getGameViewUpdateService().updateStartTimer(table, timer);
    }
}

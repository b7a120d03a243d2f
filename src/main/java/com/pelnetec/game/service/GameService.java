/*
 * Turns game-server commands for each table into table state, timers and screen updates. The
 * queue..., postCommand... and enqueueCommand... methods post to the main looper and hand the
 * command to QueManager with a fixed code and this service. Most other handlers look the Table up
 * by the command's table id in the ApplicationContainer's game tables map and split the message on
 * '#', ':', ',', '@' or '$', or read it as JSON with Gson. They then update the Table and its
 * GamePlayer objects, start or restart ThreadMonitors timers keyed "tableId-name", and notify
 * GameViewUpdateService or the table's fragment, often through a main-looper post. Some handlers
 * feed others: handleStartGame runs handleSeatsUpdate, handleKnockTime and handleNewShowTime
 * rewrite the message for postKnock or executePostShow, and handleRankDetails stores ranks that
 * handleGameResultEnd merges into the results.
 */
package com.pelnetec.game.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.lordetia.netty.client.conf.Configuration;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.dialog.SplitSaveBetDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.AutoPlayModel;
import com.pelnetec.game.pojo.CFS;
import com.pelnetec.game.pojo.ChallengeGameID;
import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.game.pojo.GameCancelModel;
import com.pelnetec.game.pojo.GameDetails;
import com.pelnetec.game.pojo.GameEndBanner;
import com.pelnetec.game.pojo.GameEndInfoModel;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.pojo.GameStateConfigModel;
import com.pelnetec.game.pojo.HistoryScoreBoard;
import com.pelnetec.game.pojo.MissedTurnModel;
import com.pelnetec.game.pojo.NewShowTimeModel;
import com.pelnetec.game.pojo.NewTurnTimerModel;
import com.pelnetec.game.pojo.PlayerRankBadgeModel;
import com.pelnetec.game.pojo.PlayersData;
import com.pelnetec.game.pojo.RejoinPlayerStatus;
import com.pelnetec.game.pojo.SetJokerModel;
import com.pelnetec.game.pojo.TimerBankModel;
import com.pelnetec.game.pojo.TimersModel;
import com.pelnetec.game.pojo.TourneyInformation;
import com.pelnetec.game.pojo.WrongShowHandlerSetModel;
import com.pelnetec.game.que.QueManager;
import com.pelnetec.game.timers.ActiveTimer;
import com.pelnetec.game.timers.AutoEvaluateTimer;
import com.pelnetec.game.timers.CFSTimer;
import com.pelnetec.game.timers.DeckTimer;
import com.pelnetec.game.timers.DiscardTimer;
import com.pelnetec.game.timers.DropTimer;
import com.pelnetec.game.timers.GameStartAnimationTimer;
import com.pelnetec.game.timers.GameStartTimer;
import com.pelnetec.game.timers.OpenTimer;
import com.pelnetec.game.timers.OppDeckTimer;
import com.pelnetec.game.timers.ReservedTimer;
import com.pelnetec.game.timers.ResultTimer;
import com.pelnetec.game.timers.ResultWaitingTimer;
import com.pelnetec.game.timers.ShowTimer;
import com.pelnetec.game.timers.StartGameThread;
import com.pelnetec.game.timers.TourneyGameStartTimer;
import com.pelnetec.game.uimodel.ConnectionModel;
import com.pelnetec.game.uimodel.LastHandModel;
import com.pelnetec.game.uimodel.RefailedModel;
import com.pelnetec.game.uimodel.ResultModel;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.domain.AceLevel;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.domain.ShardingServerDetails;
import com.pelnetec.lobby.handlers.FailedToJoinModel;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.GamePlayersInfoModel;
import com.pelnetec.lobby.model.GetTourneyV2Model;
import com.pelnetec.lobby.model.PlayersInfo;
import com.pelnetec.lobby.model.WalletBalance;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Processes the commands from the game server before they are handed to the UI.
 */

public abstract class GameService implements GameServiceInt {

    /**
     * Built from getClass() at run time, so each concrete subclass logs under its own simple class
     * name rather than under "GameService".
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * A single static handler on the main looper, shared by every instance and every table.
     * handleAutoPlay posts each table's auto-play reset with the table itself as the token, so
     * removeCallbacksAndMessages(table) cancels only that table's pending reset and leaves the
     * resets of other tables running.
     */
    private static final Handler AUTO_PLAY_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Set to this in the constructor and passed as the handler in every QueManager.queueCommand
     * call. The anonymous Runnables read this field, so inside run() they do not need
     * GameService.this to reach the service.
     */
    protected final GameServiceInt gameServiceInt;

    /**
     * Hands the table to the view update service's tourney IP swap. Any exception is logged
     * through RummyLogger and swallowed, so a failure here does not reach handleTourneyInfo, which
     * posts this call on the main looper after updating the tourney prize and entry text.
     */
    public static void persistTable(ApplicationContainer applicationContainerLocal, Table table) {
        try {
            applicationContainerLocal.getGameViewUpdateService().handleTourneyIpSwap(table);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Only clears the table's auto-playing flag. handleAutoPlay posts this as the delayed end of
     * auto-play, and handlePjoinBack calls it at once when the returning player is the logged-in
     * one.
     */
    public static void resetAutoPlay(Table table) {
        table.setAutoPlaying(false);
    }

    /**
     * Tolerates a null fragment: enableFragmentFromCommand posts this with whatever the fragment
     * lookup returned, which may be null when the table has no fragment.
     */
    public static void enableFragmentControls(BaseGameFragment gameFragment) {
        if (gameFragment != null) {
            gameFragment.setControlsEnabled(true);
        }
    }

    /**
     * No null check here; the only caller in this class, handleNewTurnTimer, posts it only after
     * checking that the fragment is non-null.
     */
    public static void disableFragmentControls(BaseGameFragment gameFragment) {
        gameFragment.setControlsEnabled(false);
    }

    /**
     * Cancels the fragment's running timers before setting the active user's timer value, which is
     * capped at 3: a timerVal of 20 sets 3, a timerVal of 2 sets 2.
     */
    public static void showTurnTimer(BaseGameFragment gameFragment, NewTurnTimerModel newTurnTimerModel, int timerVal) {
        gameFragment.cancelTimers();
        gameFragment.setTimerValue(newTurnTimerModel.getActiveUser(), Math.min(timerVal, 3));
    }

    /**
     * Acts on tourney tables only. It walks the "data" list of the table's result map and swaps
     * gameResult in at every index whose player name matches case-insensitively. A non-tourney
     * table or a null map changes nothing. handleGameResultEnd calls it once per result row, so
     * the tourney list follows the refreshed result map.
     */
    private void replaceGameResult(Table table, GameResult gameResult) {
        if (table.isTourney()) {
            AbstractMap<String, ArrayList<GameResult>> abstractMap = table.getResultDataMap();
            if (abstractMap != null) {
                List<GameResult> list = abstractMap.get("data");
                for (int i = 0; i < list.size(); i++) {
                    GameResult gr = list.get(i);
                    if (gameResult.getPlayerName().equalsIgnoreCase(gr.getPlayerName())) {
                        list.set(i, gameResult);
                    }
                }
            }
        }
    }

    public GameService() {
        gameServiceInt = this;
    }

    /**
     * Reads "…#name:gender:chips,name:gender:chips". Each name not yet seated becomes a GamePlayer
     * that waits for the next game with status 100, and it is added only while fewer than six
     * players sit. A name already seated gets its chips, gender, waiting flag and status
     * overwritten instead. Any parse error goes to DisplayUtils.handleException.
     */
    @Override
    public void addPlayersToTable(GameCommand command) {

        try {
            ArrayList<String> players = new ArrayList<String>();
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            Table table = activeGamesMap.get(command.getTableId());

            if (table != null) {
                String[] splitted = command.getMessage().split("#");
                String data = splitted[1];
                String[] player = data.split(",");
                for (int i = 0; i < player.length; i++) {
                    String[] playerDetails = player[i].split(":");
                    String pname = playerDetails[0];
                    players.add(pname);
                    String gender = playerDetails[1];
                    String chips = playerDetails[2];
                    GamePlayer gamePlayer = new GamePlayer();
                    gamePlayer.setPlayerName(pname);
                    gamePlayer.setChips(chips);
                    gamePlayer.setGender(gender);
                    gamePlayer.setWaitingForNextGame(true);
                    gamePlayer.setStatus(100);
                    GamePlayer p = TableUtil.getInstance().getGamePlayer(pname, table);
                    // The six-seat cap means a seventh new name is neither added nor updated, yet
                    // onPlayerAdded below still fires for it.
                    if (table.getPlayers().size() < 6 && p == null) {
                        table.getPlayers().add(gamePlayer);
                    } else if (p != null) {
                        p.setChips(chips);
                        p.setGender(gender);
                        p.setWaitingForNextGame(true);
                        p.setStatus(100);
                    }
                    // Called with the freshly built gamePlayer even when an existing player was
                    // updated instead, so the view receives a separate object that carries the
                    // same name, chips, gender and status.
                    applicationContainerLocal.getGameViewUpdateService().onPlayerAdded(table, gamePlayer);
                }
                // Every name from the message is passed here, including any that the six-seat cap
                // kept off the table.
                TableUtil.getInstance().updateSeatedPlayers(players, table);
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Expects "…#text": the flag becomes true for "true" in any letter case and false for any
     * other text. A message without a '#' part throws, is only printed, and leaves the flag as it
     * was.
     */
    @Override
    public void updateTableFlag(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            Table table = activeGamesMap.get(command.getTableId());

            if (table != null) {
                String[] spltLbby2 = command.getMessage().split("#");
                String data = spltLbby2[1];
                table.setTableFlag(data.equalsIgnoreCase("true"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the main looper, where enqueueCommand111 queues the command under code 111.
     * postCommand104, 112, 113 and 114 follow the same pattern with their own codes.
     */
    @Override
    public void postCommand111(GameCommand command) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> enqueueCommand111(command));
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Like the other queue methods of this shape, this posts to the main looper and there hands
     * the command to QueManager with a fixed code (93 here) and this service. The try covers only
     * the post itself; a failure inside queueCommand happens later, on the main thread, outside
     * this catch.
     */
    @Override
    public void queueUpdateGameStateFromMap(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    QueManager.getInstance().queueCommand(gameCommand, 93, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Stops any running result timer for the table, then reuses the table's tourney start timer by
     * restarting it with waitTime. If there is none, it creates one ticking every 1000 ms and
     * registers it under "tableId-tourneyGameStartTimer". The table is set on the timer on both
     * paths.
     */
    public void startTourneyGameTimer(Table table, int waitTime) {
        try {
            ResultTimer resultTimer = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-resultTimer");

            if (resultTimer != null) {
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-resultTimer");
            }

            TourneyGameStartTimer tourneyGameStartTimer = (TourneyGameStartTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-tourneyGameStartTimer");
            if (tourneyGameStartTimer == null) {
                tourneyGameStartTimer = new TourneyGameStartTimer(waitTime, 1000);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-tourneyGameStartTimer", tourneyGameStartTimer);

            } else {
                tourneyGameStartTimer.restartWithTime(waitTime);
            }
            tourneyGameStartTimer.setTable(table);
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void handleFastestFingers(Table table, FastestFingersFirstModel fastestFingersFirstModel) {
        // The container is fetched outside the try; only a failure in the view update call is
        // caught, and that failure is only printed.
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            applicationContainer.getGameViewUpdateService().onFastestFingers(table, fastestFingersFirstModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads "…#name:chips". A message without a '#' part, or an unknown table or player, changes
     * nothing. For a seated player the reserved-seat timer is restarted, any dropped-player quick
     * actions are dismissed, and the player leaves both the players list and the seated ids before
     * the view is told.
     */
    @Override
    public void cancelReservedSeat(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            String[] usingSplit = command.getMessage().split("#");
            String data;
            if (usingSplit.length > 1) {
                data = usingSplit[1];
                String pname = data.split(":")[0];
                String chips = data.split(":")[1];
                if (table != null) {
                    GamePlayer p = findPlayerByName(table, pname);
                    if (p != null) {
                        // Stops before adding, so only one ReservedSeatCancelTimer runs per table
                        // and the new one starts from its full count of 300.
                        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-ReservedSeatCancelTimer");
                        ReservedTimer reservedTimer = new ReservedTimer(300, 1);
                        reservedTimer.setTable(table);
                        ThreadMonitors.getInstance().addTimer(table.getTableId() + "-ReservedSeatCancelTimer", reservedTimer);
                        // Wrapped in its own try, so a failing dismiss is printed and the player
                        // is still removed.
                        try {
                            clearDroppedQuickActions(table);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        table.getPlayers().remove(p);
                        // Seated ids are removed lowercased, so a player named "Bob" removes the
                        // entry "bob".
                        table.getSeatedPlayerIds().remove(p.getPlayerName().toLowerCase());
                        applicationContainerLocal.getGameViewUpdateService().onPlayerRemoved(table, pname);

                    }

                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#json" into GamePlayersInfoModel. Each listed player is looked up by name: "Drop"
     * sets status 102, "WrongShow" sets 104 (the status handleWrongShow uses), and any other
     * status leaves the player's status alone, though the player is still listed. When the
     * logged-in user is among them, the game switch source becomes GSSEndDropped. The list then
     * goes to the fragment's showDroppedPlayers.
     */
    @Override
    public void updateDroppedPlayers(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            Gson gson = new Gson();
            String json = command.getMessage().split("#")[1];

            GamePlayersInfoModel gamePlayersInfoModel = gson.fromJson(json, GamePlayersInfoModel.class);
            ArrayList<GamePlayer> players = new ArrayList<>();
            for (PlayersInfo playersInfo : gamePlayersInfoModel.getPlayersInfo()) {

                // A name with no seated player makes p null; the next call then throws, and the
                // catch below ends the method with no fragment update.
                GamePlayer p = findPlayerByName(table, playersInfo.getPlayerName());
                if (playersInfo.getStatus().equalsIgnoreCase("Drop")) {
                    p.setStatus(102);

                } else if (playersInfo.getStatus().equalsIgnoreCase("WrongShow")) {
                    p.setStatus(104);
                }
                players.add(p);
                if (p.getPlayerName().equalsIgnoreCase(applicationContainerLocal.getPlayer().getUserName())) {
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndDropped());
                }
            }

            // The fragment is looked up before the null checks; it is used only when both it and
            // the table exist.
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            if (rtf != null && table != null) {
                rtf.showDroppedPlayers(table, players);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Clears discardPending at once, on the calling thread, then posts onTableRefreshed to the
     * main looper.
     */
    @Override
    public void refreshTableView(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            Table table = activeGamesMap.get(command.getTableId());
            if (table != null) {
                table.setDiscardPending(false);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applicationContainerLocal.getGameViewUpdateService().onTableRefreshed(table);
                    }
                });
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

    }

    /**
     * The message carries no '#' part: "name,rank,status@name,rank,status". Each entry becomes a
     * PlayerRankBadgeModel keyed by the name as sent. The new map replaces the table's rank map as
     * a whole, and an open result dialog is refreshed. An empty message leaves the old map in
     * place.
     */
    @Override
    public void updateRankBadges(GameCommand gameCommand) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            Table table = activeGamesMap.get(gameCommand.getTableId());
            if (table != null) {
                String messageStr = gameCommand.getMessage();
                if (!gameCommand.getMessage().isEmpty()) {
                    String[] players = messageStr.split(Pattern.quote("@"));
                    HashMap<String, PlayerRankBadgeModel> rankDetailsMap = new HashMap<>();
                    for (int i = 0; i < players.length; i++) {
                        String[] playerdetails = players[i].split(",");
                        for (int j = 0; j < playerdetails.length; j++) {
                            PlayerRankBadgeModel playerRankBadgeModel = new PlayerRankBadgeModel();
                            String username = playerdetails[0];
                            String rankName = playerdetails[1];
                            String playerStatus = playerdetails[2];
                            playerRankBadgeModel.setPlayerName(username);
                            playerRankBadgeModel.setPlayerRank(rankName);
                            playerRankBadgeModel.setPlayerStatus(playerStatus);
                            // The HashMap is keyed by the exact name, so a repeated name keeps
                            // only its last entry, while "Bob" and "bob" stay as two separate
                            // entries.
                            rankDetailsMap.put(username, playerRankBadgeModel);
                        }
                    }

                    table.setRankBadgeMap(rankDetailsMap);
                    ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                    if (resultDialogFragment != null) {
                        resultDialogFragment.refreshResultList(table);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueUpdateDroppedPlayers(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 90, gameServiceInt);
            }
        });

    }

    /**
     * Returns null; the UIModel result is filled in neither here nor in queueSeatsUpdate.
     */
    @Override
    public UIModel queueConnectionMessage(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    QueManager.getInstance().queueCommand(gameCommand, 19, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
        return null;
    }

    @Override
    public UIModel queueSeatsUpdate(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 25, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
        return null;
    }


    @Override
    public void queueGameCancel(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 92, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueWrongShow(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 5, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing open card " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * No try here, unlike most queue methods; a failing post would reach the caller.
     */
    @Override
    public void queueLoadGameDefinition(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 87, gameServiceInt);
            }
        });
    }

    /**
     * Reads "…#dealerName". The dealer name is stored only when a '#' part exists; the view is
     * told only when that name belongs to a seated player. Without a '#' part the lookup runs with
     * an empty name and the stored dealer stays unchanged.
     */
    @Override
    public void updateDealer(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
        Table table = activeGamesMap.get(command.getTableId());
        if (table != null) {
            String[] usingSplit = command.getMessage().split("#");
            String dealeraName = "";
            if (usingSplit.length > 1) {
                dealeraName = usingSplit[1];
                table.setDealerName(dealeraName);
                DisplayUtils.getInstance().log(TAG, "dealername" + dealeraName);
            }
            GamePlayer p = TableUtil.getInstance().getGamePlayer(dealeraName, table);
            if (p != null) {
                applicationContainerLocal.getGameViewUpdateService().onDealerChanged(table, p);
            }
        }
    }

    @Override
    public void ignoreEvent1(GameCommand command) {

    }

    /**
     * Reads "name:group:card:eventId[:flag]" with no '#' part. Any open discard-prevention alert
     * is closed first. A discard is handled only when no discard timer is running for the table
     * and when it is not a repeat of the last name and group. The player's-turn flag decides
     * whether the pile, the counts and the sound change; the timer and onDiscard follow either
     * way.
     */
    @Override
    public void handlePostDiscard(GameCommand command) {
        CommonMethods.logMessage("Executing post discard begin");
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            String discardAutoPlayArr[];
            Player player = applicationContainerLocal.getPlayer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            Table table = activeGamesMap.get(tableId);
            // Dismissed before the repeat check, so the alert closes even when the command itself
            // is ignored as a repeat.
            GameAlertDialogFragment gda = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.PREVENTION_DISCARD);
            if (gda != null) {
                gda.dismiss();
            }
            String data = command.getMessage();
            // Example: "bob:2:c12:7" gives pname bob, group 2, card c12 and event 7, and with no
            // fifth field it counts as the player's turn.
            discardAutoPlayArr = data.split(":");
            String pname = discardAutoPlayArr[0];
            String group = discardAutoPlayArr[1];
            String discardCard = discardAutoPlayArr[2];
            DisplayUtils.getInstance().log(TAG, "postDiscard table : " + table + discardAutoPlayArr[3]);
            int eventID = Integer.parseInt(discardAutoPlayArr[3]);
            boolean isPlayerTurn = false;
            String playerGroup = pname + "," + group;
            if (table != null) {
                // With a fifth field, only "P" in either case marks the player's turn:
                // "bob:2:c12:7:A" is not the player's turn. Without a fifth field it is the
                // player's turn.
                if (discardAutoPlayArr.length > 4) {
                    if (!discardAutoPlayArr[4].equalsIgnoreCase("P")) {
                        isPlayerTurn = false;
                    } else {
                        isPlayerTurn = true;
                    }
                } else {
                    isPlayerTurn = true;
                }
                // A registered DiscardTimer means an earlier discard is still settling; while it
                // exists every discard command is only logged.
                DiscardTimer dTimer = (DiscardTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-discardTimer");
                if (dTimer == null) {
                    // Repeat guard on the key "name,group": two "bob:2:…" discards in a row run
                    // only once. handleStartGame resets lastDiscard to null when a deal starts.
                    if (table.getLastDiscard() != null && table.getLastDiscard().equalsIgnoreCase(playerGroup)) {
                        DisplayUtils.getInstance().log(TAG, "same discard command is executing ");
                        return;
                    }
                    table.setLastDiscard(playerGroup);
                    // Only a player's-turn discard raises the transaction count, adds the card to
                    // the discard pile, refreshes the pile view and, for the logged-in player with
                    // sound on, queues the discard sound.
                    if (isPlayerTurn) {
                        table.setTransactionCount(table.getTransactionCount() + 1);
                        table.getDiscardPile().addDiscard(pname, discardCard);
                        applicationContainerLocal.getGameViewUpdateService().onDiscardsUpdated(table, pname);

                        if (pname.equalsIgnoreCase(applicationContainerLocal.getPlayer().getUserName()) && table.isSoundOff() == false) {
                            SoundUtils.getInstance().queueSound(applicationContainerLocal.getGameActivityForTable(table).getApplicationContext(), StringConstants.SOUND_DISCARD, 0);
                        }
                    }

                    // DiscardTimer(6, 100) registered under "tableId-discardTimer" is exactly what
                    // the gate above checks, so later discards are ignored while it runs. The
                    // source group is always set to 0.
                    DiscardTimer discardTimer = new DiscardTimer(6, 100);
                    discardTimer.setTable(table);
                    discardTimer.setDiscardedCard(discardCard);
                    discardTimer.setFromGroup(0);
                    discardTimer.setPlayerName(pname);
                    // Marks a pending discard only for the logged-in player's own discard outside
                    // auto-play mode. refreshTableView, updateTimerBank, handleFragmentRefresh,
                    // updateTimerAndBank and handleResultWaitingStart clear it again.
                    if (table.isAutoPlayMode() == false && pname.equalsIgnoreCase(player.getUserName())) {
                        table.setDiscardPending(true);
                    }

                    ThreadMonitors.getInstance().addTimer(table.getTableId() + "-discardTimer", discardTimer);
                    applicationContainerLocal.getGameViewUpdateService().onDiscard(table, pname, group, discardCard, eventID, isPlayerTurn);
                } else {
                    DisplayUtils.getInstance().log(TAG, "discard is not executing2 " + discardCard);
                }
            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing discard " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
        CommonMethods.logMessage("Executing post discard end");
    }


    @Override
    public void handleResultTimerCommand(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
        Table table = activeGamesMap.get(command.getTableId());

        // The whole message is parsed as the signal count, with no '#' part. A non-number throws
        // before the table check, and with no try here the exception reaches the caller.
        int signalCount = Integer.parseInt(command.getMessage());
        if (table != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    applicationContainerLocal.getGameViewUpdateService().onResultSignal(table, signalCount);
                }
            });
        }
    }

    @Override
    public void queueOpponentNotice(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 33, gameServiceInt);
            }
        });
    }


    /**
     * Reads "…#name,name". Each seated name gets status 102 and joins the list; unknown names are
     * skipped. onPlayersDropped runs even when the list ends up empty. A message without a '#'
     * part does nothing.
     */
    @Override
    public void markPlayersDropped(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);

            String data = command.getMessage();
            String[] usingSplit = data.split("#");
            if (usingSplit.length > 1) {
                String names = usingSplit[1];
                String[] players = names.split(",");
                ArrayList<GamePlayer> gamePlayers = new ArrayList<>();
                for (int i = 0; i < players.length; i++) {
                    GamePlayer p = findPlayerByName(table, players[i]);
                    if (p != null) {
                        p.setStatus(102);
                        gamePlayers.add(p);
                    }
                }
                applicationContainerLocal.getGameViewUpdateService().onPlayersDropped(table, gamePlayers);
            }
        } catch (
                Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    /**
     * Reads "…#value". The value, held in roundNo, is stored as the table's player chips and as
     * the logged-in player's chips. Afterwards "DAG#gameId" is sent when the table is neither
     * eliminated, nor has a leave requested, nor a rebuy pending, and TableUtil.canAutoRejoin
     * agrees.
     */
    @Override
    public void updateRoundPlayer(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table != null) {
            GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(applicationContainerLocal.getPlayer().getUserName(), table);
            String roundNo = command.getMessage().split("#")[1];
            table.setPlayerChips(roundNo);
            if (gamePlayer != null) {
                gamePlayer.setChips(roundNo);
            }

            table.getGameDefStatus().isCashGame();
            if (!table.isEliminated() && !table.isLeaveRequested() && !table.isRebuyPending()) {
                if (TableUtil.getInstance().canAutoRejoin(table)) {
                    MessageSendHandler.getInstance().sendGameMessage(table, "DAG#" + table.getGameId());
                }
            }
        }
    }

    /**
     * Reads "…#json" as GameEndBanner. The banner is kept and shown only when its isEnabled text
     * equals "true" in any case; parse or null-field failures are handled by DisplayUtils.
     */
    @Override
    public void handleGameEndBanner(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            if (table != null) {
                String[] arrOfGameEndBanner = command.getMessage().split("#");
                Gson gson = new Gson();
                GameEndBanner gameEndBanner = gson.fromJson(arrOfGameEndBanner[1], GameEndBanner.class);
                if (gameEndBanner != null && gameEndBanner.getIsEnabled().equalsIgnoreCase("true")) {
                    table.setGameEndBanner(gameEndBanner);
                    applicationContainerLocal.getGameViewUpdateService().onGameEndBanner(table);
                }
            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing game end banner " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void postCommand104(GameCommand command) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> enqueueCommand104(command));
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void handleLevelChange(GameCommand command) {

    }

    @Override
    public void queueCancelReservedSeat(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 29, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueAutoPlayStatus(GameCommand command) {

    }

    @Override
    public void queueNoticeBoard(GameCommand command) {

    }

    @Override
    public void queueTurnChange(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 88, gameServiceInt);
            }
        });
    }

    /**
     * Marks the game not finished, takes the current game id as match id, sets inGame, and orders
     * players by TableUtil.parsePlayerNames over the whole message. A CFSTimer of 3 ticks of 1000
     * ms is registered under "tableId-cfs", which handleStartGame stops when the deal begins.
     */
    @Override
    public void handleCutForSeat(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());

            if (table != null) {
                String gameCode = table.getGameId();
                TableUtil.getInstance().setGameFinished(false, table);
                table.setMatchId(gameCode);
                table.setInGame(true);
                String players = command.getMessage();
                ArrayList<String> userNames = TableUtil.getInstance().parsePlayerNames(players);
                TableUtil.getInstance().setPlayerOrder(userNames, table);
                CFSTimer cfsTimer = new CFSTimer(3, 1000);
                cfsTimer.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-cfs", cfsTimer);
                AppUtils.getInstance().logDebug("Game Service1 ; ", "Obj : " + table.getTableId() + " cfsTimer : " + cfsTimer);


                // Any pending start timer is stopped here; handleStartGame later stops the "-cfs"
                // timer in turn.
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-startTimer");
                // Format "…#user:card,user:card@cutUser". Example "…#ann:c3,bob:c9@bob": ann gets
                // a CFS with c3, bob gets one with c9 and is marked winner under the name bob.
                String[] players1 = command.getMessage().split("#")[1].split("@");
                String cutuser = players1[1];
                String[] userDetails = players1[0].split(",");

                for (int i = 0; i < userDetails.length; i++) {
                    CFS cfs = new CFS();
                    String[] cfsValues = userDetails[i].split(":");
                    String user = cfsValues[0];
                    String card = cfsValues[1];
                    GamePlayer player = findPlayerByName(table, user);
                    player.setCfs(cfs);
                    player.getCfs().setCfsCard(card);
                    DisplayUtils.getInstance().log(TAG, "gamePlayer.getCfs() : " + player.getCfs().getCfsCard());
                    // Compared case-insensitively, and only the matching user is marked; the
                    // others keep a fresh CFS with winner unset.
                    if (user.equalsIgnoreCase(cutuser)) {
                        player.getCfs().setWinner(true);
                        player.getCfs().setWinnerName(cutuser);
                    }
                }
                applicationContainerLocal.getGameViewUpdateService().onCutForSeat(table);
                GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSCutForSeat());

            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing cut for seat " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#rows$joker", where rows are '@' separated "name,status,cards,score,total[,…]". A
     * header row of column titles goes first, then one GameResult per player. All are stored under
     * "data" in a LastHandModel with the joker, then onLastHand is posted. There is no try: a
     * missing '$' part or a null table throws to the caller.
     */
    @Override
    public void handleLastHandResults(GameCommand cmd) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        ArrayList<GameResult> data = new ArrayList<>();
        String commands1[] = cmd.getMessage().split("#");
        String command = commands1[1];
        String command2[] = command.split(Pattern.quote("$"));
        String printJoker = command2[1];
        String playerData[] = command2[0].split("@");

        Table table = applicationContainerLocal.getGameTablesMap().get(cmd.getTableId());

        LastHandModel lastHandModel = new LastHandModel();
        GameResult lastHandResult = new GameResult();

        // Titles depend on game type. For GunShot, RealStake, stakegame, PlayStake and SpinDeal1,
        // the fourth column is "Count" and the fifth is "Amount Won" for cash GunShot,
        // "Win/Loss(₹)" for the other cash types, and "Total Chips" outside cash games. Every
        // other type uses "Game Score" and "Total Score".
        if ("GunShot".equalsIgnoreCase(table.getGameType()) || "RealStake".equalsIgnoreCase(table.getGameType())
                || "stakegame".equalsIgnoreCase(table.getGameType()) || "PlayStake".equalsIgnoreCase(table.getGameType())
                || "SpinDeal1".equalsIgnoreCase(table.getGameType())) {

            lastHandResult.setPlayerName("Name");
            lastHandResult.setStatus("Result");
            lastHandResult.setCurrentScore("Count");
            if (table.getGameDefStatus().isCashGame()) {
                if (table.getGameType().equalsIgnoreCase("BestOf1") || table.getGameType().equalsIgnoreCase("GunShot")) {
                    lastHandResult.setTotalScore("Amount Won");
                } else {
                    lastHandResult.setTotalScore("Win/Loss(₹)");
                }
            } else {
                lastHandResult.setTotalScore("Total Chips");
            }
        } else {
            lastHandResult.setPlayerName("Name");
            lastHandResult.setStatus("Result");
            lastHandResult.setCurrentScore("Game Score");
            lastHandResult.setTotalScore("Total Score");
        }
        // The header row sits at index 0, ahead of every player row.
        data.add(0, lastHandResult);
        for (int i = 0; i < playerData.length; i++) {
            GameResult gameResult = new GameResult();
            String result[] = playerData[i].split(",");
            gameResult.setPlayerName(result[0]);
            gameResult.setStatus(result[1]);
            gameResult.setPlayerCards(result[2]);
            gameResult.setCurrentScore(result[3]);
            gameResult.setTotalScore(result[4]);

            // A last field of "d" in any case marks a drop: "ann,lost,c1,40,80,d" is a dropped
            // row. The check reads the final field whatever the row's length.
            if (result[result.length - 1].equalsIgnoreCase("d")) {
                gameResult.setDropped(true);
            }

            data.add(gameResult);
        }
        lastHandModel.put("data", data);
        lastHandModel.setLasthandJoker(printJoker);

        table.setLastHandModel(lastHandModel);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                applicationContainerLocal.getGameViewUpdateService().onLastHand(table);
            }
        });
    }

    @Override
    public void ignoreEvent5(GameCommand command) {

    }

    @Override
    public void queueShowHappyHoursIcon(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 47, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void handleChallengeRequestAck(GameCommand command) {

    }

    @Override
    public void queueMoveCardToOpponent(GameCommand command) {

    }

    /**
     * Reads "…#json" as GameCancelModel. It acts only when both the fragment and the table exist:
     * the game channel closes, timers stop and the table is cleared before the parse and
     * showGameCancelled, so a bad JSON leaves the table already cleared.
     */
    @Override
    public void handleGameCancel(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            String cancelMessage = command.getMessage().split("#")[1];
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            if (rtf != null && table != null) {
                table.closeGameChannel();
                table.stopTimers();
                TableUtil.getInstance().clearTable(table);
                GameCancelModel gameCancelModel = new Gson().fromJson(cancelMessage, GameCancelModel.class);
                rtf.showGameCancelled(gameCancelModel);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent8(GameCommand command) {

    }

    /**
     * Marks the table as waiting for the result. When a turn timer runs, its remaining time less
     * an offset seeds the result-waiting timer, new or restarted. Example: 20 seconds left gives
     * 18, or 20 when the client configs disable the offset. Without a turn timer no waiting timer
     * starts. The show timer stops, and discardPending is cleared on the main thread after
     * onResultWaiting.
     */
    @Override
    public void handleResultWaitingStart(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            table.setResultWaiting(true);
            int adjustedTimer = 2;
            if (applicationContainerLocal.getClientConfigsModel().isTimerOffsetDisabled()) {
                adjustedTimer = 0;
            }
            ActiveTimer st = (ActiveTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-activeTimer");
            if (st != null) {
                ResultWaitingTimer rtt = (ResultWaitingTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-RESULT_WAITING_TIMER");

                if (rtt == null) {

                    ResultWaitingTimer resultWaitingTimer = new ResultWaitingTimer(st.getTime() - adjustedTimer, 1 * 1000, table);
                    ThreadMonitors.getInstance().addTimer(table.getTableId() + "-RESULT_WAITING_TIMER", resultWaitingTimer);
                } else {
                    rtt.restartWithTime(st.getTime() - adjustedTimer);
                }
            }
            // This stop uses the table key, while the waiting and turn timers above are keyed by
            // the table id.
            ThreadMonitors.getInstance().stopTimer(table.getTableKey() + "-showTimer");

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applicationContainerLocal.getGameViewUpdateService().onResultWaiting(table);
                    table.setDiscardPending(false);

                }
            });
        } catch (
                Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#name:chips[:more],…". An entry with three or more fields keeps its second and third
     * fields joined with ':': "bob:100:20" gives "100:20", while "ann:50" gives "50". Unknown
     * names are skipped, and each updated player triggers onBalanceUpdated. There is no try, so a
     * malformed entry throws to the caller.
     */
    @Override
    public void updatePlayerBalances(GameCommand command) {
        DisplayUtils.getInstance().log(TAG, "in gameService class" + command.getMessage());
        String specialTables[] = command.getMessage().split("#");
        String users = specialTables[1];
        String[] player = users.split(",");
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        for (int i = 0; i < player.length; i++) {
            String p = users.split(",")[i];
            String chipsAndBalance[] = p.split(":");
            String name = chipsAndBalance[0];
            GamePlayer gamePlayer = findPlayerByName(table, name);
            String chips;
            if (chipsAndBalance.length > 2) {
                chips = chipsAndBalance[1] + ":" + chipsAndBalance[2];
            } else {
                chips = chipsAndBalance[1];
            }
            if (gamePlayer != null) {
                gamePlayer.setChips(chips);
                applicationContainerLocal.getGameViewUpdateService().onBalanceUpdated(table, gamePlayer);
            }
        }

    }

    /**
     * Reads "…#value": "0" cancels drop-and-go through onDropAndGoCancelled. Any other value
     * confirms: the player's joining flag turns off, "NG#" is sent, a "Rummy_PlayNowConfirmation"
     * event goes through CTEventSender, and onPlayNext runs. A message without a '#' part does
     * nothing.
     */
    @Override
    public void handlePostDropAndGo(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String gameId = command.getTableId();
        CommonMethods.logMessage("game server executing post drop and go " + gameId);
        Table table = applicationContainerLocal.getGameTablesMap().get(gameId);
        String data = command.getMessage();
        String value[] = data.split("#");
        if (value.length > 1) {
            String confirmValue = value[1];
            if (confirmValue.equalsIgnoreCase("0")) {
                applicationContainerLocal.getGameViewUpdateService().onDropAndGoCancelled(table);
            } else {
                applicationContainerLocal.getPlayer().setJoiningGame(false);
                MessageSendHandler.getInstance().sendGameMessage(table, "NG#");
                CTEventSender.getInstance().pushEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("yes", 1, table.getGameDefStatus(), table.getTableAmount(), null, "NA", null, null, null));
                applicationContainerLocal.getGameViewUpdateService().onPlayNext(table);
            }
        }
    }

    @Override
    public void queueShowTimeMessage(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 41, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * The whole message is one JSON object, read into a LinkedHashMap so key order follows the
     * JSON. Gson reads JSON arrays as ArrayList, and each such entry is stored in the discard pile
     * under its key. A non-null "lastDiscardedPlayer" sets the pile's discarded player. Other
     * entries are ignored.
     */
    @Override
    public void updateGameStateFromMap(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            if (table != null) {
                Gson gson = new Gson();
                String json = command.getMessage();
                LinkedHashMap map = gson.fromJson(json, LinkedHashMap.class);
                Iterator itr = ((LinkedHashMap) map).entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry entry = (Map.Entry) itr.next();
                    if (entry.getValue() instanceof ArrayList) {
                        ArrayList tableCards = (ArrayList) entry.getValue();
                        table.getDiscardPile().put((String) entry.getKey(), tableCards);
                    }
                    if (((String) entry.getKey()).equalsIgnoreCase("lastDiscardedPlayer") && entry.getValue() != null) {
                        String playerName = (String) entry.getValue();
                        table.getDiscardPile().setDiscardedPlayer(playerName);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueClearBestEight(GameCommand command) {

    }

    @Override
    public void queueDiscardCard(GameCommand command) {

    }

    @Override
    public void queueGetResult(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // a hand ended: the last hand kept for the drawer is an older one, so its next open asks again (LH#)
                Table table = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameTablesMap().get(gameCommand.getTableId());
                if (table != null) {
                    table.setLastHandModel(null);
                }
                QueManager.getInstance().queueCommand(gameCommand, 7, gameServiceInt);
            }
        });
    }

    /**
     * Reads "…#x:forWhom:message". A forWhom of "no", or one naming the logged-in user, is shown
     * as "another player": "…#a:no:left" gives ("another player", "left"). There is no try, so a
     * short message throws to the caller.
     */
    @Override
    public void handleOpponentNotice(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = command.getTableId();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        String data = command.getMessage();
        String[] singleString = data.split("#");
        String messageDetails[] = singleString[1].split(":");
        String noticeMessage = messageDetails[2];
        String forWhom = messageDetails[1];
        if (forWhom.equalsIgnoreCase("no") || applicationContainerLocal.getPlayer().getUserName().equalsIgnoreCase(forWhom)) {
            forWhom = "another player";

        }
        applicationContainerLocal.getGameViewUpdateService().onOpponentNotice(table, forWhom, noticeMessage);

    }

    /**
     * The show card comes from a "showa#first,second" message, and is null otherwise. The turn
     * time is the third comma field of the part after '#': "showa#c1,c2,25" gives 25. When that is
     * missing, unparsable or 0, the table's discard-drop time is used if above 0, else 30 for a
     * pool game type and 45 otherwise. The turn timer restarts with it before the show is applied.
     */
    @Override
    public void executePostShow(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            String showCardSource = getShowCardSourceFirst(command);
            String discardTime[] = command.getMessage().split("#");
            int discardDroptimer = 0;
            if (discardTime[1].split(",").length > 2) {
                try {
                    discardDroptimer = Integer.parseInt(discardTime[1].split(",")[2]);
                } catch (Exception e) {
                    RummyLogger.logException(e);
                }
            }
            DisplayUtils.getInstance().logEvent("GSD_FIX executePostShow : " + showCardSource);

            // A separate try, so a failure while restarting the turn timer is handled and the show
            // below still runs.
            try {
                DisplayUtils.getInstance().log(TAG, "Removing active timer ");
                Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
                boolean isPool = table.getGameType().toLowerCase().contains("pool");
                DisplayUtils.getInstance().log(TAG, "Removing active timer 1");
                ThreadMonitors.getInstance().stopTimer(tableId + "-activeTimer");
                DisplayUtils.getInstance().log(TAG, "Removing active timer 3");
                if (discardDroptimer == 0) {
                    if (table.getDiscardDropTime() > 0) {
                        discardDroptimer = table.getDiscardDropTime();
                    } else {
                        // "Pool" is found anywhere in the lowercased game type, so every type
                        // containing "pool" takes 30 seconds.
                        discardDroptimer = isPool ? 30 : 45;
                    }
                }
                TableUtil.getInstance().startActiveTimer(table, discardDroptimer);
                DisplayUtils.getInstance().log(TAG, "Removing active timer 4");
            } catch (Exception e) {
                DisplayUtils.getInstance().handleException(null, e);
            }
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            // Acts once per show: after showPlaced is set, repeat show commands only restart the
            // timer. handleWrongShow's first branch clears showPlaced again.
            if (!table.isShowPlaced()) {

                if (table.getGameDefStatus().isShouldHightlightJoker()) {
                    table.setJokerCard(getShowCardSourceSecond(command));
                }

                table.setShowPlaced(true);
                table.setShowPlaced(true);
                applicationContainerLocal.getGameViewUpdateService().onShow(table, showCardSource);

            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception executing post show " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueGamePassDetails(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 99, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueForceTouchStatus(GameCommand command) {

    }

    /**
     * Starts a new thread so the database read stays off the calling thread. Tourney tables change
     * nothing. Otherwise the GameDef is read by the id in the table's current status, converted to
     * a GameDefStatus that replaces it, and LobbyUtils.setServerUrl updates the game IO client's
     * configuration. Exceptions inside the thread fall outside this try.
     */
    @Override
    public void loadGameDefinition(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!table.isTourney()) {
                        GameDef gameDef = RummyDBAccess.INSTANCE.getGameDefDao().getGameById(Integer.parseInt(table.getGameDefStatus().getGameDefID()));
                        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef);
                        table.setGameDefStatus(gameDefStatus);
                        Configuration config = table.getGameIOClient().getConfiguration();
                        LobbyUtils.getInstance().setServerUrl(gameDefStatus, config, applicationContainerLocal);
                    }
                }
            }).start();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole message is GameDetails JSON. A voucher code longer than two characters must match
     * one of PlayerRepository's game passes and be usable at the current server time; only then
     * does the table take the code and mark the game pass as applied.
     */
    @Override
    public void handleGamePassDetails(GameCommand cmd) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(cmd.getTableId());
            Gson gson = new Gson();
            GameDetails gameDetail = gson.fromJson(cmd.getMessage(), GameDetails.class);
            if (gameDetail != null) {
                String voucherCode = gameDetail.getVoucherCode();
                if (!TextUtils.isEmpty(voucherCode) && voucherCode.length() > 2) {
                    GamePassModel gamePassModel = GamePassUtils.INSTANCE.findByVoucherId(voucherCode, PlayerRepository.getGamePasses());
                    long currentTime = applicationContainerLocal.getServerTimeMillis();
                    if (gamePassModel != null && gamePassModel.isUsable(currentTime)) {
                        if (table != null) {
                            table.setVoucherCode(voucherCode);
                            table.setGamePassApplied(true);
                            StringBuilder builder = new StringBuilder().append("postExecuteGamePassDetails: ").append(voucherCode).append(" tgv ").append(table.getTableAmount());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueDropTimer(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 9, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    /**
     * Acts only while no show is placed. With 13 cards in hand it marks the show placed, reads
     * "next:elapsed[:autoPlayText[:autoSubmit[:eventId[:joker]]]]", starts either the auto-submit
     * timer or the show timer, sends the refresh protocol and calls onKnock. With any other
     * non-zero hand it only sends the refresh; with an empty hand it does nothing.
     */
    @Override
    public void postKnock(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            CommonMethods.logMessage("Executing Knock Sending refresh  " + table.isShowPlaced() + " ----- " + table.getUserCards().size());
            if (!table.isShowPlaced()) {
                GameEncoderInt gameEncoder;
                if (table.getUserCards().size() == 13) {
                    table.setShowPlaced(true);
                    CommonMethods.logMessage("Executing Knock Sending refresh  " + table.isShowPlaced() + " ----- " + table.getUserCards().size());
                    String data = command.getMessage();
                    String array[] = data.split(":");
                    String nextPlayerName = array[0];
                    int existingTime = Integer.parseInt(array[1]);
                    String discardAutoPlayString = "";
                    if (array.length > 2) {
                        discardAutoPlayString = array[2];
                    }
                    boolean discardAutoPlay = false;

                    if (array.length > 3) {
                        // Only the text "true" in any case turns on auto-submit; a missing fourth
                        // field leaves it off, and the value is stored on the table either way.
                        discardAutoPlay = array[3].equalsIgnoreCase("true");
                    }
                    table.setAutoSubmit(discardAutoPlay);

                    // The joker is taken from the sixth field only when the game highlights
                    // jokers.
                    if (array.length > 5 && table.getGameDefStatus().isShouldHightlightJoker()) {
                        table.setJokerCard(array[5]);
                    }

                    boolean isAutoSubmit = discardAutoPlay;
                    if (isAutoSubmit) {
                        // The event id defaults to 3 and is replaced by a fifth field when
                        // present; it is both the timer's count and part of the (next player,
                        // event id) pair the timer carries.
                        int eventId = 3;
                        if (array.length > 4) {
                            eventId = Integer.parseInt(array[4]);
                        }

                        Pair<String, Integer> args = new Pair<String, Integer>(nextPlayerName, eventId);
                        AutoEvaluateTimer autoEvaluateTimer = (AutoEvaluateTimer) ThreadMonitors.getInstance().getTimer(tableId + "-AutoSubmitTimer");
                        // Created only when none exists, so a running auto-submit timer keeps its
                        // count.
                        if (autoEvaluateTimer == null) {
                            autoEvaluateTimer = new AutoEvaluateTimer(eventId, 1000, args);
                            autoEvaluateTimer.setTable(table);
                            ThreadMonitors.getInstance().addTimer(tableId + "-AutoSubmitTimer", autoEvaluateTimer);
                            DisplayUtils.getInstance().log(TAG, "show timer created ");
                        }
                    } else {
                        ShowTimer showTimer = (ShowTimer) ThreadMonitors.getInstance().getTimer(tableId + "-showTimer");
                        if (showTimer == null) {
                            // The show timer counts what is left of 45 seconds: an elapsed time of
                            // 10 gives 35. Like the auto-submit timer, an existing one is left
                            // untouched.
                            showTimer = new ShowTimer(45 - existingTime, 1000);
                            showTimer.setTable(table);
                            ThreadMonitors.getInstance().addTimer(tableId + "-showTimer", showTimer);
                            DisplayUtils.getInstance().log(TAG, "show timer created ");
                        }
                    }
                    // The encoder is picked by game type and cash flag; its refresh protocol for
                    // the table goes out through MessageSendHandler.
                    gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                    MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildRefreshProtocol(table));
                    applicationContainerLocal.getGameViewUpdateService().onKnock(table, nextPlayerName, existingTime, false, discardAutoPlayString, isAutoSubmit);
                } else if (table.getUserCards().size() != 0) {
                    gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                    MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildRefreshProtocol(table));
                }
            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing post knock " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    @Override
    public void postCommand113(GameCommand command) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> enqueueCommand113(command));
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#status" and posts it to onTableStatus on the main looper; an unknown table does
     * nothing.
     */
    @Override
    public void updateTableStatus(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            if (table != null) {
                String message = command.getMessage();
                String[] splitString = message.split("#");
                String status = splitString[1];

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applicationContainerLocal.getGameViewUpdateService().onTableStatus(table, status);
                    }
                });
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

    }


    /**
     * Reads "…#json" as TimerBankModel: the time bank takes the remaining time and the extra time
     * takes the remaining counter. discardPending is cleared even when the JSON parses to null.
     */
    @Override
    public void updateTimerBank(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            String splitParams[] = command.getMessage().split("#");
            String jsonFormat = splitParams[1];
            Gson gson = new Gson();
            TimerBankModel timerBankModel = gson.fromJson(jsonFormat, TimerBankModel.class);
            if (table != null) {
                table.setDiscardPending(false);
                if (timerBankModel != null) {
                    table.setTimeBank(timerBankModel.getRemainingTime());
                    table.setExtraTime(timerBankModel.getRemainingCounter());
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#name:group:chips". A DropTimer(6, 100) is registered only for the logged-in player
     * and only when none exists. Any named player then gets status 102 and the chips from the
     * third field. For the logged-in player the game switch source becomes GSSEndDropped. The view
     * is told last.
     */
    @Override
    public void handleDropTimer(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            Table table = activeGamesMap.get(command.getTableId());
            Player player = applicationContainerLocal.getPlayer();
            String data = command.getMessage();
            String dropTimeData[] = data.split("#");
            if (dropTimeData.length > 1) {
                String playerName = dropTimeData[1].split(":")[0];

                CommonMethods.logMessage("DropTimer executing " + playerName + " and logged in player name " + player.getUserName());
                if (playerName.equalsIgnoreCase(player.getUserName())) {
                    DropTimer tt = (DropTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-dropTimer");
                    if (tt == null) {
                        DropTimer dropTimer = new DropTimer(6, 100);
                        dropTimer.setTable(table);
                        ThreadMonitors.getInstance().addTimer(table.getTableId() + "-dropTimer", dropTimer);
                    }

                }

                String chips = dropTimeData[1];
                String group = chips.split(":")[1];
                chips = chips.split(":")[2];
                GamePlayer gamePlayer = findPlayerByName(table, playerName);
                // An unknown name makes gamePlayer null, and the throw here is handled by
                // DisplayUtils with the player untouched.
                gamePlayer.setStatus(102);
                gamePlayer.setChips(chips);
                if (playerName.equalsIgnoreCase(applicationContainerLocal.getPlayer().getUserName())) {
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndDropped());
                }
                applicationContainerLocal.getGameViewUpdateService().onPlayerDropped(table, playerName);
                DisplayUtils.getInstance().log(TAG, "dropngogameservice");
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#name,…": the first comma field after '#' is the player passed to onTurnChanged.
     * Both the fragment and the table must exist.
     */
    @Override
    public void handleTurnChange(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);

            String data = command.getMessage();
            String strPlrData[] = data.split("#");
            String commandReq = strPlrData[1];
            String nameOfPlayer = commandReq.split(Pattern.quote(","))[0];

            if (rtf != null && table != null) {
                // the player whose turn ends can't drop until the next turn allows it (read before the turn passes)
                if (table.getActivePlayer().equalsIgnoreCase(applicationContainerLocal.getPlayer().getUserName())) {
                    table.setDropAllowed(false);
                }
                applicationContainerLocal.getGameViewUpdateService().onTurnChanged(table, nameOfPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void queuePostKnock(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 27, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing knock " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * The whole message is SetJokerModel JSON; its joker replaces the table's joker card.
     */
    @Override
    public void updateJoker(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            String json = command.getMessage();
            SetJokerModel setJokerModel = new Gson().fromJson(json, SetJokerModel.class);
            if (table != null) {
                table.setJokerCard(setJokerModel.getJoker());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads "…#json" as GameStateConfigModel. Its auto_drop flag is stored on the table and, when
     * a fragment exists, applied to it.
     */
    @Override
    public void updateGameStateConfig(GameCommand command) {
        try {
            String data = command.getMessage();
            String spltData[] = data.split("#");
            String configId = spltData[1];
            GameStateConfigModel gameStateConfigModel = new Gson().fromJson(configId, GameStateConfigModel.class);
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            if (table != null) {
                table.setStateConfigFlag(gameStateConfigModel.getAuto_drop());
                BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
                if (rtf != null) {
                    rtf.applyStateConfig(gameStateConfigModel.getAuto_drop());
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueAceLevels(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 81, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueMissedTurn(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 109, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#name". A seated player with that name gets status 103. The SHOW_VALIDATION_ALERT
     * text has <PLAYERNAME> replaced, and the name's first occurrence is coloured and made bold:
     * with "<PLAYERNAME> showed" and "bob" the spans cover characters 0 to 3. There is no try.
     */
    @Override
    public void showValidationAlert(GameCommand cmd) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = cmd.getTableId();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        String cmdArray[] = cmd.getMessage().split("#");
        String playerName = cmdArray[1];
        GamePlayer p = findPlayerByName(table, playerName);
        if (p != null) {
            p.setStatus(103);
        }
        String message = StringManager.getInstance().getGameData().get(GameStrings.SHOW_VALIDATION_ALERT);
        message = message.replace("<PLAYERNAME>", playerName);
        int startIndex = message.indexOf(playerName);
        int endindex = startIndex + playerName.length();
        SpannableString spannableString = new SpannableString(message);
        // 33 = SPAN_EXCLUSIVE_EXCLUSIVE, 1 = bold
        spannableString.setSpan(new ForegroundColorSpan(ConfigRummy.getInstance().getContext().getResources().getColor(R.color.lb_cancelled)), message.indexOf(playerName), endindex, 33);
        spannableString.setSpan(new StyleSpan(1), message.indexOf(playerName), endindex, 33);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                applicationContainerLocal.getGameViewUpdateService().onShowValidation(table, spannableString);
            }
        });
    }


    /**
     * The ack flag is switched off before the command joins QueManager under code 24.
     */
    @Override
    public void queueUpdateDealer(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                gameCommand.setAckRequired(false);
                QueManager.getInstance().queueCommand(gameCommand, 24, gameServiceInt);
            }
        });
    }


    @Override
    public void queueGameResultEnd(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 8, gameServiceInt);
            }
        });
    }

    @Override
    public void queueChallengeGame(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 102, gameServiceInt);
            }
        });
    }

    /**
     * Any failure, including a missing table or activity, is swallowed without logging.
     */
    @Override
    public void refreshFragmentTable(GameCommand command) {

        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> games = applicationContainer.getGameTablesMap();
            Table table = games.get(command.getTableId());
            BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void queueUpdateTableFlag(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 94, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleTTime(GameCommand command) {

    }

    @Override
    public void ignoreEvent13(GameCommand command) {

    }

    /**
     * Reads "…#gameId". Happy hours turn on only when that id matches the table's game id in any
     * case; otherwise nothing changes.
     */
    @Override
    public void showHappyHoursIcon(GameCommand gc) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String s[] = gc.getMessage().split("#");
        String nH = s[1];
        Table table = applicationContainerLocal.getGameTablesMap().get(gc.getTableId());
        if (table != null && table.getGameId() != null && table.getGameId().equalsIgnoreCase(nH)) {
            table.setHappyHours(true);
            applicationContainerLocal.getGameViewUpdateService().onHappyHours(table);
            CommonMethods.logMessage("HappyHours Flow - in GameServiceInt - postShowHHicon");
        }
    }


    /**
     * Reads "x:seconds", taking the second ':' field. The seconds are stored as the result
     * timeout, and the result timer is created with 1000 ms ticks or restarted with them.
     */
    @Override
    public void handleResultTimer(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);
            ResultTimer rt = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-resultTimer");
            String time = command.getMessage().split(":")[1];
            table.setResultTimeout(Integer.parseInt(time));
            if (rt == null) {
                rt = new ResultTimer(Integer.parseInt(time), 1000);
                rt.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-resultTimer", rt);
            } else {
                rt.restartWithTime(Integer.parseInt(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void queueDeadCards(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 42, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent14(GameCommand command) {

    }

    @Override
    public void queueDrawFromOpponentDiscard(GameCommand command) {

    }

    /**
     * Reads "…#entry$entry", each entry being '@' fields "name@level@players@x@cash". Fields 0, 1,
     * 2 and 4 are read and field 3 is skipped. A seated player gets the AceLevel and the cash as
     * chips. The fragment fetched at the end is not used.
     */
    @Override
    public void handleAceLevels(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String data = command.getMessage();
            String strPlrData[] = data.split("#");
            String NewcommandReq = strPlrData[1];
            String splitCommand[] = NewcommandReq.split(Pattern.quote("$"));
            String players = "";
            AceLevel aceLevel;
            String nameOfPlayer = "";
            String cash = "";

            // Name, players and cash live outside the loop, so an entry with fewer than five '@'
            // fields keeps the cash of the entry before it, or "" for the first.
            for (int i = 0; i < splitCommand.length; i++) {
                aceLevel = new AceLevel();
                String splitPlayerData[] = splitCommand[i].split("@");
                for (int j = 0; j < splitPlayerData.length; j++) {
                    if (j == 0) {
                        nameOfPlayer = splitPlayerData[0];
                    }
                    if (j == 1) {
                        aceLevel.setAceLevel(splitPlayerData[1]);
                    }
                    if (j == 2) {
                        players = splitPlayerData[2];
                    }
                    if (j == 4) {
                        cash = splitPlayerData[4];
                    }
                }
                Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
                GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(nameOfPlayer, table);
                if (gamePlayer != null) {
                    gamePlayer.setAceLevel(aceLevel);
                    gamePlayer.setChips(cash);
                }
            }
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleLevelInfo(GameCommand command) {

    }

    @Override
    public void handleTourneyLeaderBoard(GameCommand command) {

    }

    /**
     * Reads "…#name:chips$sets". Two formats share this handler. A '$' part free of "set" and not
     * equal to "no" carries card sets: "c1:c2-x,c3:c4-y". Otherwise it carries set ids such as
     * "set1:no:set3". Either way the player gets status 104 and the chips field, and onWrongShow
     * gets a message for the logged-in player or a highlighted one naming the opponent.
     */
    @Override
    public void handleWrongShow(GameCommand command) {
        String data = command.getMessage();
        // Example: "…#ann:80$c1:c2-x" takes the first branch; "…#ann:80$set1:no" contains "set"
        // and takes the second, and so does a '$' part of exactly "no".
        boolean isSetPlaced = data.split(Pattern.quote("$"))[1].equalsIgnoreCase("no") ? true : false;
        if (!data.contains("set") && !isSetPlaced) {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);

            // Only this branch stops the result-waiting timer.
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
            WrongShowHandlerSetModel wshs = new WrongShowHandlerSetModel();
            String[] CardSetInfo = data.split(Pattern.quote("$"));
            String sets = CardSetInfo[1];
            String[] setInfo;
            // Sets are ',' separated; each has ':' separated cards before the first '-' and a
            // status after it: "c1:c2-x" gives cards [c1, c2] with status x.
            if (sets.contains(",")) {
                setInfo = sets.split(",");
            } else {
                setInfo = new String[]{sets};
            }
            ArrayList<WrongShowHandlerSetModel> wshsList = new ArrayList<>();
            for (int l = 0; l < setInfo.length; l++) {
                WrongShowHandlerSetModel wsh = new WrongShowHandlerSetModel();
                String setDetails = setInfo[l].split("-")[0];
                List<String> list = Arrays.asList(setDetails.split(":"));
                String Status = setInfo[l].split("-")[1];
                wsh.setCardsInfo(list);
                wsh.setStatus(Status);
                wshsList.add(wsh);

            }
            String playerData = data.split("#")[1];
            String playerName = playerData.split(Pattern.quote("$"))[0].split(":")[0];
            String status = playerData.split(Pattern.quote("$"))[0].split(":")[1];
            DisplayUtils.getInstance().log(TAG, "playername_wshow" + playerName + ".." + status);
            GamePlayer p = findPlayerByName(table, playerName);
            if (p != null) {
                p.setStatus(104);
                p.setChips(status);
                if (!p.getWshowSetsList().isEmpty()) {
                    p.getWshowSetsList().clear();
                }
                if (!p.getWSnewListFromServer().isEmpty()) {
                    p.getWSnewListFromServer().clear();
                }
                p.setWSnewListFromServer(wshsList);
                table.getWrongShowSets().clear();
                // At most four sets are copied into the table's wrong-show map, keyed 0 to 3, each
                // as a fresh list; any fifth set stays only in the player's server list.
                int j = 0;
                for (WrongShowHandlerSetModel ws : wshsList) {
                    if (j < 4) {
                        table.getWrongShowSets().put(new Integer(j), new ArrayList<>(wshsList.get(j).getCardsInfo()));
                        j++;
                    } else {
                        break;
                    }
                }
                String test = j + "";

            }
            String message;
            SpannableString spannableString = null;
            if (applicationContainerLocal.getPlayer().getUserName().equalsIgnoreCase(playerName)) {
                // Only this branch clears showPlaced and autoSubmit, so executePostShow and
                // postKnock act again on the next show.
                table.setWrongShow(true);
                SoundUtils.getInstance().queueSound(applicationContainerLocal.getGameActivityForTable(table).getApplicationContext(), StringConstants.SOUND_WRONG_SHOW, 0);
                table.setShowPlaced(false);
                table.setAutoSubmit(false);
                // Stake and spin games outside tourneys use their own text with <SCORE> replaced
                // by 80; every other case uses PLACED_WRONG_SHOW.
                if ((table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("SpinDeal1")) && !table.isTourney()) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.WRONG_SHOW_TEXT_FOR_STAKE_SPIN_GAMES).replace("<SCORE>", String.valueOf(80));
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.PLACED_WRONG_SHOW);
                }
            } else {
                message = StringManager.getInstance().getGameData().get(GameStrings.OPPONENT_PLACED_WRONG_SHOW);
                message = message.replace("<PLAYERNAME>", playerName);
                int startIndex = message.indexOf(playerName);
                int endindex = startIndex + playerName.length();
                spannableString = new SpannableString(message);
                spannableString.setSpan(new ForegroundColorSpan(ConfigRummy.getInstance().getContext().getResources().getColor(R.color.lb_cancelled)), message.indexOf(playerName), endindex, 33);
                spannableString.setSpan(new StyleSpan(1), message.indexOf(playerName), endindex, 33);
            }
            applicationContainerLocal.getGameViewUpdateService().onWrongShow(table, message, p, true, spannableString);
        } else {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);

            String data1 = command.getMessage();
            String arrayOfCards[] = data1.split(Pattern.quote("$"))[1].split(":");
            String playerData = data1.split("#")[1];
            String playerName = playerData.split(Pattern.quote("$"))[0].split(":")[0];
            String status = playerData.split(Pattern.quote("$"))[0].split(":")[1];
            DisplayUtils.getInstance().log(TAG, "playername_wshow" + playerName + ".." + status);
            GamePlayer p = findPlayerByName(table, playerName);
            if (p != null) {
                p.setStatus(104);
                p.setChips(status);
                if (!p.getWshowSetsList().isEmpty()) {
                    p.getWshowSetsList().clear();
                }
                // Ids come from removing "set": "set1:no:set3" adds 1 and 3, and "no" entries are
                // skipped. Other text without a number throws, and with no try it reaches the
                // caller.
                for (int j = 0; j < arrayOfCards.length; j++) {
                    if (!arrayOfCards[j].equalsIgnoreCase("no")) {
                        int cId = Integer.parseInt(arrayOfCards[j].replace("set", ""));
                        p.getWshowSetsList().add(cId);
                    }
                }
            }
            String message;
            SpannableString spannableString = null;
            if (applicationContainerLocal.getPlayer().getUserName().equalsIgnoreCase(playerName)) {
                table.setWrongShow(true);
                SoundUtils.getInstance().queueSound(applicationContainerLocal.getGameActivityForTable(table).getApplicationContext(), StringConstants.SOUND_WRONG_SHOW, 0);
                if ((table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("SpinDeal1")) && !table.isTourney()) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.WRONG_SHOW_TEXT_FOR_STAKE_SPIN_GAMES).replace("<SCORE>", String.valueOf(80));
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.PLACED_WRONG_SHOW);
                }
            } else {
                message = StringManager.getInstance().getGameData().get(GameStrings.OPPONENT_PLACED_WRONG_SHOW);
                message = message.replace("<PLAYERNAME>", playerName);
                int startIndex = message.indexOf(playerName);
                int endindex = startIndex + playerName.length();
                spannableString = new SpannableString(message);
                spannableString.setSpan(new ForegroundColorSpan(ConfigRummy.getInstance().getContext().getResources().getColor(R.color.lb_cancelled)), message.indexOf(playerName), endindex, 33);
                spannableString.setSpan(new StyleSpan(1), message.indexOf(playerName), endindex, 33);
            }
            // The fourth argument tells the view which format arrived: true for card sets, false
            // for set ids.
            applicationContainerLocal.getGameViewUpdateService().onWrongShow(table, message, p, false, spannableString);
        }
    }


    @Override
    public void queueCutForSeat(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 15, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    @Override
    public void queueRankDetails(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 75, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads "…#number" as the seat limit; a missing table or non-number is only printed.
     */
    @Override
    public void setTableSeatLimit(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            String data = command.getMessage();
            String strPlrData[] = data.split("#");
            String pwSeatsLimit = strPlrData[1];
            table.setSeatLimit(Integer.parseInt(pwSeatsLimit));
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queuePostDropAndGo(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 30, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Resets the pick and result flags and clears split dialogs before parsing. Rows after '#' are
     * '@' separated "name,status,cards,score,amount[,…]". Each becomes a GameResult keyed by name
     * in a new ResultModel, under a "Title" header. Completeness and validity are judged before
     * the rows are stored; rejoin statuses are merged in afterwards. onResult runs whenever the
     * table exists, even without rows.
     */
    @Override
    public void handleGetResult(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            ArrayList<GameResult> data = new ArrayList<>();
            LastHandModel lastHandModel = new LastHandModel();
            if (table != null) {
                table.setCardPicked(false);
                table.setResultReceived(true);
                table.setResultShown(true);
                clearResultDialogs(table);
                String get_result[] = command.getMessage().split("#");
                if (get_result.length > 1) {
                    table.setResultReceived(true);
                    String getResult_players[] = get_result[1].split(Pattern.quote("@"));
                    GameResult getResult = new GameResult();
                    ResultModel resultModel = new ResultModel();
                    getResult.setPlayerName("Name");
                    getResult.setStatus("Result");
                    getResult.setPlayerCards("Cards");
                    // SpinDeal1 titles its score columns "Score" and "Amount Won(₹)"; every other
                    // type uses "Game Score" and "Total Score".
                    if (table.getGameType().equalsIgnoreCase("SpinDeal1")) {
                        getResult.setCurrentScore("Score");
                        getResult.setTotalScore("Amount Won(₹)");
                    } else {
                        getResult.setCurrentScore("Game Score");
                        getResult.setTotalScore("Total Score");
                    }
                    resultModel.put("Title", getResult);

                    // Tourney tables also build a plain list for the last-hand model, starting
                    // with the header row.
                    if (table.isTourney()) {
                        data.add(0, getResult);
                    }
                    // Complete means every row is filled in and one row names the logged-in player
                    // (resultComplete).
                    if (resultComplete(getResult_players)) {
                        DisplayUtils.getInstance().log("GameService", "Result Complete");
                        table.setResultComplete(true);
                    } else {
                        DisplayUtils.getInstance().log("GameService", "Result Incomplete");
                        table.setResultComplete(false);
                    }
                    // When every row is filled in, the result-waiting timer stops; otherwise it
                    // keeps running.
                    if (allResultsValid(getResult_players)) {
                        table.setAllResultsValid(true);
                        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
                    } else {
                        table.setAllResultsValid(false);
                    }
                    for (int i = 0; i < getResult_players.length; i++) {
                        String getResult_results[] = getResult_players[i].split(",");
                        for (int j = 0; j < getResult_results.length; j++) {
                            getResult = new GameResult();
                            String name = getResult_results[0];
                            String placeMent = getResult_results[1];
                            String cards = getResult_results[2];
                            String score = getResult_results[3];
                            String amount = getResult_results[4];
                            getResult.setPlayerName(name);
                            getResult.setStatus(placeMent);
                            getResult.setPlayerCards(cards);
                            getResult.setCurrentScore(score);
                            getResult.setTotalScore(amount);

                            // A last field of "d" in any case marks the row's player as dropped.
                            if (getResult_results[getResult_results.length - 1].equalsIgnoreCase("d")) {
                                getResult.setDropped(true);
                            }
                            resultModel.put(name, getResult);
                        }
                        // Per row, the GameResult built last goes to the tourney list.
                        if (table.isTourney()) {
                            data.add(getResult);
                        }
                    }
                    table.setGameResults(resultModel);
                    mergeRejoinStatuses(table);

                    // queueGetResult clears the last-hand model before this command runs; for
                    // tourney tables it is rebuilt here from the rows and the current joker.
                    if (table.isTourney()) {
                        lastHandModel.put("data", data);
                        lastHandModel.setLasthandJoker(table.getJokerCard());
                        table.setLastHandModel(lastHandModel);
                    }
                }
                applicationContainerLocal.getGameViewUpdateService().onResult(table, true, false);
            }
        } catch (
                Exception e) {

            DisplayUtils.getInstance().log(TAG, "exception at get result ");
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent18(GameCommand command) {

    }

    @Override
    public void queueFragmentUpdate(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 80, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

    }


    /**
     * Reads "…#json" as ChallengeGameID; its game id becomes the table's match id. The
     * StringBuilder result is not kept.
     */
    @Override
    public void handleChallengeGame(GameCommand cmd) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(cmd.getTableId());
            String commands[] = cmd.getMessage().split("#");
            String data = commands[1];
            ChallengeGameID challengeGameID = new Gson().fromJson(data, ChallengeGameID.class);
            new StringBuilder().append("excute: ").append(challengeGameID.getGameID());
            if (table != null) {
                table.setMatchId(challengeGameID.getGameID());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueActivePlayerChanged(GameCommand command) {

    }

    @Override
    public void queueRefailed(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 43, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

    }

    /**
     * The message is just the name of the player who took the open card. It acts only when no
     * open-card timer runs for the table. The open card is removed from the discard pile, the
     * transaction count rises and an OpenTimer(6, 100) is registered. For the logged-in player the
     * pick is shown only with 13 cards in hand, which also marks the card picked and raises the
     * player's count; any other player's pick is always shown.
     */
    @Override
    public void handlePostOpenCard(GameCommand command) {
        CommonMethods.logMessage("Executing post open card begin");
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = command.getTableId();
        Player player = applicationContainerLocal.getPlayer();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        if (table != null) {
            String cId = command.getMessage();
            OpenTimer ot1 = (OpenTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-openTimer");
            if (ot1 == null) {
                OpenTimer ot = new OpenTimer(6, 100);
                ot.setOpenCardSource(table.getOpenDeckCard());
                ot.setTable(table);
                ot.setPlayerName(cId);
                CommonMethods.logMessage("Removing discarded card from player discards " + table.getOpenDeckCard());
                table.getDiscardPile().removeDiscard(table.getOpenDeckCard());
                // The discard view is refreshed only when the pile records who discarded last.
                if (table.getDiscardPile().getDiscardedPlayer() != null) {
                    applicationContainerLocal.getGameViewUpdateService().onDiscardsUpdated(table, table.getDiscardPile().getDiscardedPlayer());
                }
                table.setTransactionCount(table.getTransactionCount() + 1);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-openTimer", ot);
                if (cId.equalsIgnoreCase(player.getUserName())) {
                    if (table.getUserCards().size() == 13) {
                        table.setCardPicked(true);
                        table.setPlayerTransactionCount(table.getPlayerTransactionCount() + 1);
                        applicationContainerLocal.getGameViewUpdateService().onOpenCardPicked(table, cId);
                    }
                } else {
                    applicationContainerLocal.getGameViewUpdateService().onOpenCardPicked(table, cId);
                }
            }
        }
        CommonMethods.logMessage("Executing post open card end");
    }


    /** The ping's new-turn timer (2t@): queued behind the turn change (TT#), as the table's other turn lines are. */
    @Override
    public void onTwoTTimer(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(() -> QueManager.getInstance().queueCommand(gameCommand, 115, gameServiceInt));
    }

    /**
     * Reads "2t@json" as NewTurnTimerModel. A timer for a player other than the table's active one
     * is ignored. Otherwise the table takes the active player, time, normal-or-extra flag,
     * timeouts and drop permission, the drop state is redrawn and the turn timer restarts. On a
     * first turn the player is notified once.
     */
    @Override
    public void handleNewTurnTimer(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            // Every "2t@" in the message is removed before parsing, not only a leading one.
            NewTurnTimerModel newTurnTimerModel = new Gson().fromJson(command.getMessage().replace("2t@", ""), NewTurnTimerModel.class);
            boolean enableControlsOnTurn = false;
            if (table != null) {
                int timerVal = newTurnTimerModel.getTimerValue();
                GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(newTurnTimerModel.getActiveUser(), table);
                if (table.getActivePlayer().equalsIgnoreCase(newTurnTimerModel.getActiveUser()) && newTurnTimerModel.isFirstTurn()) {
                    enableControlsOnTurn = true;
                }
                String pName = newTurnTimerModel.getActiveUser();
                // A null active player accepts the timer for any player; a different non-null one
                // returns before anything changes.
                if (table.getActivePlayer() != null && table.getActivePlayer().equalsIgnoreCase(pName) == false) {
                    return;
                }
                table.setActivePlayer(pName);
                table.setActiveTime(String.valueOf(timerVal));
                table.setNormalTimer(!newTurnTimerModel.isExtraTime());
                table.setTurnTimeouts(newTurnTimerModel.getTimeouts());
                // Dropping is allowed on every turn except the first.
                table.setDropAllowed(!newTurnTimerModel.isFirstTurn());
                applicationContainerLocal.getGameViewUpdateService().updateDropState(table);
                TableUtil.getInstance().startActiveTimer(table, timerVal);
                BaseGameFragment gameFragment = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
                // Runs once per player while turnNotified stays set: the logged-in player's
                // controls are disabled, while any other player gets the turn timer shown with its
                // value capped at 3.
                if (gameFragment != null && enableControlsOnTurn && !gamePlayer.isTurnNotified()) {
                    gamePlayer.setTurnNotified(true);
                    if (pName.equalsIgnoreCase(applicationContainerLocal.getPlayer().getUserName())) {
                        new Handler(Looper.getMainLooper()).post(() -> disableFragmentControls(gameFragment));
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> showTurnTimer(gameFragment, newTurnTimerModel, timerVal));
                    }
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void postCommand114(GameCommand command) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> enqueueCommand114(command));
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueUpdateRankBadges(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 97, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void queueAddPlayersToTable(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 35, gameServiceInt);
            }
        });

    }

    /**
     * Reads "…#json" as GetTourneyV2Model and updates the table's TourneyInformation in place.
     * "(RS)" and "Rs." in the prize pool become "₹", so "Rs.500" shows as "₹500". The entry text
     * comes from TourneyLobbyUtils. persistTable is then posted to the main looper.
     */
    @Override
    public void handleTourneyInfo(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);

            TourneyInformation tourneyInformation = table.getTourneyInformation();

            String tourneyInfo = command.getMessage().split("#")[1];
            GetTourneyV2Model responseModel = new Gson().fromJson(tourneyInfo, GetTourneyV2Model.class);
            String entryText = TourneyLobbyUtils.INSTANCE.getEntryText(responseModel).toString();

            tourneyInformation.setPrize(responseModel.getPrizePool().replace("(RS)", "₹").replace("Rs.", "₹"));
            tourneyInformation.setTourneyEntry(entryText);

            new Handler(Looper.getMainLooper()).post(() -> persistTable(applicationContainerLocal, table));
        } catch (Exception e) {
            RummyLogger.logException(e);
        }

    }

    @Override
    public void handleChallengeRequest(GameCommand command) {

    }

    /**
     * Reads "…#x:text"; only the text between the first and second ':' after '#' becomes the table
     * message, so a message with more colons is cut at the next one.
     */
    @Override
    public void updateTableInfo(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String gameId = command.getTableId();
            Table table = activeGamesMap.get(gameId);

            if (table != null) {
                String tableMessage = command.getMessage().split("#")[1].split(":")[1];
                table.setTableMessage(tableMessage);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applicationContainerLocal.getGameViewUpdateService().onTableMessage(table);
                    }
                });
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    @Override
    public void handleTWait(GameCommand command) {

    }

    @Override
    public void ignoreEvent21(GameCommand command) {

    }

    @Override
    public void queueTableStopped(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 86, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueRefreshOwnSeat(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 82, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing TourneyFraudStrikeRemove in GameService " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueSetTableSeatLimit(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 103, gameServiceInt);
            }
        });
    }

    @Override
    public void queueSeatOpened(GameCommand command) {

    }

    /**
     * With ':' in the message, reads "…#gameId:matchId"; without it, the game id is the command's
     * table id and the match id stays null. The ids go to the IO client and the table, which is
     * marked not in game, and then the fragment, the view service and TableUtil learn of the
     * connection, in that order.
     */
    @Override
    public void handleConnectionMessage(GameCommand command) {

        try {
            ConnectionModel connectionModel = new ConnectionModel();
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            applicationContainerLocal.getGameActivityForTable(table);

            String message = command.getMessage();

            if (message.contains(":")) {
                message = command.getMessage().split("#")[1];
                String arr[] = message.split(":");

                if (arr != null && arr.length > 0) {
                    String gameId = arr[0];
                    String matchId = arr[1];
                    connectionModel.setGameID(gameId);
                    connectionModel.setTableID(matchId);

                }
            } else {
                connectionModel.setGameID(command.getTableId());
            }
            DisplayUtils.getInstance().log(TAG, "Message from game server table : " + table + " | " + command.getServerInfo());
            table.getGameIOClient().setServerGameId(connectionModel.getGameID());
            table.setGameId(connectionModel.getGameID());
            table.setServerInfo(command.getServerInfo());
            DisplayUtils.getInstance().log(TAG, "Hash map games : " + applicationContainerLocal.getGameTablesMap());
            table.setMatchId(connectionModel.getTableID());
            // inGame stays false until handleCutForSeat or handleStartGame sets it.
            table.setInGame(false);
            DisplayUtils.getInstance().log(TAG, "table object : " + applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table) + " | " + command.getTableId());
            applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table).onConnected(table.getTableId());
            applicationContainerLocal.getGameViewUpdateService().onConnected(table);
            TableUtil.getInstance().onTableConnected(table);
        } catch (Exception e) {
            DisplayUtils.getInstance().log(TAG, "GameConnectionHandler : " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
        DisplayUtils.getInstance().log(TAG, "End PostConnection");
    }

    @Override
    public void handleAutoPlay(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            String cmdArray[] = command.getMessage().split("#");
            String data = cmdArray[1];
            Gson gson = new Gson();
            // Reads "…#json" as AutoPlayModel, which gives the enable flag and a time in
            // milliseconds. A null model changes nothing.
            AutoPlayModel autoPlayModel = gson.fromJson(data, AutoPlayModel.class);
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            if (table != null) {
                final Handler handler = AUTO_PLAY_HANDLER;
                Runnable runnable = () -> resetAutoPlay(table);
                if (autoPlayModel != null) {
                    if (autoPlayModel.getEnable()) {
                        // Enabling cancels the table's earlier reset, sets the flag, tells the
                        // fragment and posts a new reset at uptime plus the model's time: 15000
                        // ends auto-play 15 seconds later, and a later enable restarts that wait.
                        handler.removeCallbacksAndMessages(table);
                        table.setAutoPlaying(true);
                        rtf.onAutoPlayStarted(table);
                        handler.postAtTime(runnable, table, SystemClock.uptimeMillis() + autoPlayModel.getTime());
                    } else {
                        // A reset posted earlier for this table is cancelled through its table
                        // token, and turning auto-play off also clears the flag.
                        handler.removeCallbacksAndMessages(table);
                        table.setAutoPlaying(false);
                    }
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent23(GameCommand command) {

    }

    /**
     * Every such command counts a played game in the player stats first. Without stored results,
     * it asks the server with "getResult#gameId:round" (game g5, round 2 gives "getResult#g5:2")
     * and stops. Otherwise it merges the rows into the stored results, starts a manual result
     * timer on "ResultEnd", applies pending ranks and calls onResult.
     */
    @Override
    public void handleGameResultEnd(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            applicationContainerLocal.getPlayerStats().onGamePlayed();
            if (table.getGameResults() == null || table.getGameResults().size() == 0) {
                MessageSendHandler.getInstance().sendGameMessage(table, "getResult#" + table.getGameId() + ":" + table.getRoundNumber());
            } else {
                LinkedHashMap<String, GameResult> gameResultHashMap = table.getGameResults();
                DisplayUtils.getInstance().log(TAG, "gameResultHashMap##" + gameResultHashMap);
                table.setResultShown(true);
                String[] get_result = command.getMessage().split("#");
                // The manual result timer (5 seconds, 3 signals) starts only on a "ResultEnd" head
                // when no result dialog is open and the table is neither skipped nor closed.
                if (get_result[0].equalsIgnoreCase("ResultEnd") && applicationContainerLocal.getGameViewUpdateService().getResultDialog(table) == null && table.isResultSkipped() == false && table.isClosed() == false) {
                    startResultTimer(table, 5, 3, ResultTimer.TIMER_TYPE.RESULT_MANUAL);
                }
                if (get_result.length > 1) {
                    String getResult_players[] = get_result[1].split(Pattern.quote("@"));
                    GameResult getResult = null;
                    for (int j = 0; j < getResult_players.length; j++) {
                        String getResult_results[] = getResult_players[j].split(",");
                        for (int k = 0; k < getResult_results.length; k++) {
                            getResult = new GameResult();
                            String name = getResult_results[0];
                            String placeMent = getResult_results[1];
                            String cards = getResult_results[2];
                            String score = getResult_results[3];
                            String amount = getResult_results[4];
                            getResult.setPlayerName(name);
                            getResult.setStatus(placeMent);
                            getResult.setPlayerCards(cards);
                            getResult.setCurrentScore(score);
                            getResult.setTotalScore(amount);
                            if (getResult_results[getResult_results.length - 1].equalsIgnoreCase("d")) {
                                getResult.setDropped(true);
                            }
                            gameResultHashMap.put(name, getResult);

                        }

                        // Keeps a tourney table's "data" list in step with the result map, row by
                        // row.
                        replaceGameResult(table, getResult);
                    }
                    // The turn timer stops once the rows are merged.
                    ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-activeTimer");
                    DisplayUtils.getInstance().log(TAG, "#GameServiceTimers " + ThreadMonitors.getInstance().getTimer(table.getTableId() + "-activeTimer"));
                    table.setGameResults(gameResultHashMap);
                    mergeRejoinStatuses(table);
                }
                if (get_result[0].equalsIgnoreCase("ResultEnd")) {
                    // The lookup uses the map's exact key case; when the logged-in player's row is
                    // there the result counts as complete and valid, and the waiting timer stops.
                    if (gameResultHashMap.containsKey(applicationContainerLocal.getPlayer().getUserName())) {
                        table.setResultComplete(true);
                        table.setAllResultsValid(true);
                        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
                    }

                    // Ranks stored by handleRankDetails are matched to result rows by name in any
                    // case and copied onto them; the rank map is cleared afterwards so the next
                    // result starts without it.
                    HashMap<String, PlayerRankBadgeModel> rankDetailsHashMap = table.getUpdatedRankMap();
                    if (rankDetailsHashMap != null && rankDetailsHashMap.size() > 0) {
                        Set<Map.Entry<String, GameResult>> getResult_setOfValues = gameResultHashMap.entrySet();
                        for (Map.Entry<String, GameResult> currentValues : getResult_setOfValues) {
                            String currentNameKeys = currentValues.getKey();
                            Set<Map.Entry<String, PlayerRankBadgeModel>> rankDetails_setOfValues = rankDetailsHashMap.entrySet();
                            for (Map.Entry<String, PlayerRankBadgeModel> updatedRankvalues : rankDetails_setOfValues) {
                                String updatedRankKey = updatedRankvalues.getKey();
                                if (currentNameKeys.equalsIgnoreCase(updatedRankKey)) {
                                    PlayerRankBadgeModel newdetails = updatedRankvalues.getValue();
                                    GameResult playerDetails = currentValues.getValue();
                                    playerDetails.setPlayerRank(newdetails.getPlayerRank());
                                    gameResultHashMap.put(currentNameKeys, playerDetails);
                                }
                            }
                        }

                        table.setUpdatedRankMap(null);
                    }
                    // The third argument is true only for a "ResultEnd" head.
                    applicationContainerLocal.getGameViewUpdateService().onResult(table, true, true);
                } else {
                    applicationContainerLocal.getGameViewUpdateService().onResult(table, true, false);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueOpponentDiscard(GameCommand command) {

    }

    @Override
    public void ignoreEvent25(GameCommand command) {

    }

    /**
     * Reads "…#isShow:seconds[:signals]": "…#1:12" gives 12 seconds with 3 signals, and "…#1:12:5"
     * gives 5 signals. The result timer starts as RESULT type, then the score-tie alert is
     * refreshed when the table exists.
     */
    @Override
    public void handleResultTimerStart(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String resultTime[] = command.getMessage().split("#");
            String data = resultTime[1];
            String isShow = data.split(":")[0];
            String time = data.split(":")[1];
            int signalCount = 3;
            if (data.split(":").length > 2) {
                signalCount = Integer.parseInt(data.split(":")[2]);
            }

            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());

            startResultTimer(table, Integer.parseInt(time), signalCount, ResultTimer.TIMER_TYPE.RESULT);
            if (table != null) {
                showScoreTieDialog(table, applicationContainerLocal);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#rows$columnCount". Rows are '@' separated "c1,c2,…:tail". Example: with a count of
     * 2, "a,b:x" becomes [a, b, -, x]; every row gets count + 1 columns plus its tail. A count of
     * 0 is treated as 1. Empty rows are skipped. The rows are posted to onPlayersData.
     */
    @Override
    public void handlePlayersData(GameCommand cmd) {
        String tableId = cmd.getTableId();
        String command = cmd.getMessage();
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        ArrayList<String[]> pData = new ArrayList<>();

        String[] data = command.split("#");
        String data2 = data[1];
        String headers[] = data2.split("\\$");
        String rowsData = headers[0];
        int columncount = Integer.parseInt(headers[1]);
        if (columncount == 0) {
            columncount = 1;
        }
        String rows[] = rowsData.split("@");
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].length() > 0) {
                String rowData[] = rows[i].split(":");
                String columns[] = rowData[0].split(",");
                List<String> columnValues = new ArrayList<>();
                // missing columns are padded with "-"
                for (int k = 0; k <= columncount; k++) {
                    if (columns.length > k)
                        columnValues.add(columns[k]);
                    else
                        columnValues.add("-");
                }
                // The part after the first ':' is appended last; a row without ':' throws, and
                // with no try that reaches the caller.
                columnValues.add(rowData[1]);
                pData.add(columnValues.toArray(new String[columnValues.size()]));
            }
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                applicationContainerLocal.getGameViewUpdateService().onPlayersData(table, pData);
            }
        });
    }

    /**
     * Every row needs a non-empty name, placement, score and amount (fields 0, 1, 3 and 4); the
     * cards field 2 is not checked. The first failing row ends the loop with false, and an empty
     * array gives true.
     */
    public boolean allResultsValid(String[] getResult_players) {
        boolean allValuesValid = true;
        for (String currentPlayer : getResult_players) {
            String resultDetails[] = currentPlayer.split(",");
            if (!resultDetails[0].equalsIgnoreCase("")) {
                if (!resultDetails[1].equalsIgnoreCase("")) {
                    if (!resultDetails[3].equalsIgnoreCase("")) {
                        if (!resultDetails[4].equalsIgnoreCase("")) {
                            allValuesValid = true;
                        } else {
                            allValuesValid = false;
                            break;
                        }
                    } else {
                        allValuesValid = false;
                        break;
                    }
                } else {
                    allValuesValid = false;
                    break;
                }
            } else {
                allValuesValid = false;
                break;
            }
        }
        return allValuesValid;
    }


    /**
     * Restarts the reserved-seat timer the same way cancelReservedSeat does, then reads
     * "…#name:seat:x[:y]". The third field is stored with setGender, and a fourth, present only
     * with exactly four fields, with setChips. Status 100 is set only while the game runs.
     */
    @Override
    public void handleSeatReserved(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            GamePlayer gamePlayer = new GamePlayer();
            if (table != null) {
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-ReservedSeatCancelTimer");
                ReservedTimer reservedTimer = new ReservedTimer(300, 1);
                reservedTimer.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-ReservedSeatCancelTimer", reservedTimer);
                String data = command.getMessage();
                String playerData[] = data.split("#")[1].split(":");
                String pname = playerData[0];
                String seat = playerData[1];
                String chips = playerData[2];
                if (playerData.length == 4) {
                    String status = playerData[3];
                    if (status != null) {
                        gamePlayer.setChips(status);
                    }
                }

                gamePlayer.setPlayerName(pname);
                gamePlayer.setSeatPosition(seat);
                gamePlayer.setGender(chips);

                if (table.isGameRunning()) {
                    gamePlayer.setStatus(100);
                }

                GamePlayer p = TableUtil.getInstance().getGamePlayer(pname, table);
                DisplayUtils.getInstance().log(TAG, "reserved#" + p);
                // Adds the player under the six-seat cap; an existing name instead gets name, seat
                // and gender updated, without the fourth field's chips.
                if (table.getPlayers().size() < 6 && p == null) {
                    table.getPlayers().add(gamePlayer);
                } else if (p != null) {
                    p.setPlayerName(pname);
                    p.setSeatPosition(seat);
                    p.setGender(chips);
                }
                ArrayList<String> players = new ArrayList<>();
                players.add(pname);
                TableUtil.getInstance().updateSeatedPlayers(players, table);
                // onSeatReserved receives the new object, not the updated existing player.
                applicationContainerLocal.getGameViewUpdateService().onSeatReserved(table, gamePlayer);
            }

        } catch (Exception e) {
            CommonMethods.logMessage("Game Service game server exception while executing seat reserved " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void queueTimersModel(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 96, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void queueTableExit(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 53, gameServiceInt);
            }
        });

    }

    /**
     * Reads "…#json" as GameEndInfoModel. The wallet's real chips are parsed as a double for the
     * table's WalletBalance and stored as text for the player's balance. A non-number throws after
     * the game-end info is already stored.
     */
    @Override
    public void handleGameEndInfo(GameCommand command) {
        try {
            String json = command.getMessage().split("#")[1];
            GameEndInfoModel gameEndInfoModel = new Gson().fromJson(json, GameEndInfoModel.class);
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> activeGamesMap = applicationContainerLocal.getGameTablesMap();
            String tableId = command.getTableId();
            Table table = activeGamesMap.get(tableId);

            if (table != null && gameEndInfoModel != null) {
                String winningAmount = gameEndInfoModel.getWalletInfo().getRealChips();
                table.setGameEndInfo(gameEndInfoModel);
                table.setWalletBalance(new WalletBalance(gameEndInfoModel.getWalletInfo().getUserId(), Double.parseDouble(winningAmount)));

                Player player = applicationContainerLocal.getPlayer();
                if (player != null) {
                    player.setPlayerBalance(winningAmount);
                }
            }
        } catch (Exception e) {

            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

    }

    /**
     * Any open score-tie alert is dismissed first. A new one is shown only when a fragment exists
     * and the result status is "tie" in any case, through the fragment's activity's support
     * fragment manager; for any other status the table is left with no alert.
     */
    public final void showScoreTieDialog(Table table, ApplicationContainer applicationContainerLocal) {
        Fragment fragment = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
        GameAlertDialogFragment scoreTieDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.SCORES_TIE);
        DisplayUtils.getInstance().log(TAG, "scoreTieDialog : " + scoreTieDialog + " | 22");
        if (scoreTieDialog != null) {
            scoreTieDialog.dismiss();
        }

        if (fragment != null) {
            if (table.getResultStatus().equalsIgnoreCase("tie")) {

                GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(applicationContainerLocal.getGameActivityForTable(table), table, GameDialogConstants.SCORES_TIE, StringManager.getInstance().getGameData().get(GameStrings.ALERT_SCORES_TIE));
                gameAlertDialogFragment.show(((FragmentActivity) fragment.requireContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        }
    }

    /**
     * Reads "name:…" with no '#' part; the logged-in player's own name is ignored. While no
     * opponent-deck timer runs, the transaction count rises, an OppDeckTimer(6, 100) is registered
     * and onOpponentDeck fires.
     */
    @Override
    public void handleOpponentDeck(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Player player = applicationContainerLocal.getPlayer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            String playerName = command.getMessage().split(":")[0];
            if (table != null) {
                if (!playerName.equalsIgnoreCase(player.getUserName())) {
                    OppDeckTimer ot1 = (OppDeckTimer) ThreadMonitors.getInstance().getTimer(tableId + "-oppDeckTimer");
                    if (ot1 == null) {
                        table.setTransactionCount(table.getTransactionCount() + 1);
                        OppDeckTimer oppDeckTimer = new OppDeckTimer(6, 100);
                        oppDeckTimer.setTable(table);
                        ThreadMonitors.getInstance().addTimer(tableId + "-oppDeckTimer", oppDeckTimer);
                        applicationContainerLocal.getGameViewUpdateService().onOpponentDeck(table, playerName);
                    }
                }
            }
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing Opponent deck " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#event:message" and passes both parts to onTableParameter; text after a second ':'
     * is dropped.
     */
    @Override
    public void handleTableParameter(GameCommand cmd) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(cmd.getTableId());
            if (table != null) {
                String commandReq[] = cmd.getMessage().split("#");
                String eventName = commandReq[1].split(":")[0];
                String message = commandReq[1].split(":")[1];
                applicationContainerLocal.getGameViewUpdateService().onTableParameter(eventName, message, table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueResultTimer(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 108, gameServiceInt);
            }
        });
    }

    /**
     * The same field checks as allResultsValid, plus at least one row whose name equals the
     * logged-in user in any case. With user ann, "ann,won,c1,0,80" gives true; with user bob it
     * gives false.
     */
    public boolean resultComplete(String[] getResult_players) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        boolean containsCurrentUser = false, allValuesValid = true;
        for (String currentPlayer : getResult_players) {
            String resultDetails[] = currentPlayer.split(",");
            if (resultDetails[0].equalsIgnoreCase(applicationContainerLocal.getPlayer().getUserName())) {
                containsCurrentUser = true;
            }
            if (resultDetails[0].equalsIgnoreCase("") || resultDetails[1].equalsIgnoreCase("") || resultDetails[3].equalsIgnoreCase("") || resultDetails[4].equalsIgnoreCase("")) {
                allValuesValid = false;
                break;
            }
        }
        return allValuesValid && containsCurrentUser;
    }

    @Override
    public void queueUpdateJoker(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 95, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueRefreshFragmentTable(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 84, gameServiceInt);
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    public void ignoreEvent26(GameCommand command) {

    }

    @Override
    public void queueCddCommand(GameCommand command) {

    }

    /**
     * Dismisses the split-save-bet dialog, hides the split button on an open result dialog and
     * clears every player's split info; failures are handled with a null context.
     */
    public final void clearResultDialogs(Table table) {
        try {
            SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
            if (splitSaveBetDialog != null) {
                splitSaveBetDialog.dismiss();
            }

            ResultDialogFragment resultDiscountDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
            if (resultDiscountDialogFragment != null) {
                // 8 = View.GONE
                resultDiscountDialogFragment.hideSplitButton();
            }
            for (GamePlayer player : table.getPlayers()) {
                player.setSplitInfo(null);

            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(null, e);
        }
    }


    @Override
    public void queuePostDiscard(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 3, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing open card " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueOpponentClick(GameCommand command) {

    }

    /**
     * Unless the message contains "noplayers" in any case, the seat list is rebuilt from scratch.
     * Entries after the first '#' are '$' separated; with no '#' at all, indexOf gives -1, so the
     * whole message is read. Each entry is "seat:name:chips[:status]:gender", and the status is
     * read only when there are more than four fields. Always returns null.
     */
    @Override
    public UIModel handleSeatsUpdate(GameCommand gm, boolean isRefresh) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(gm.getTableId());
            DisplayUtils.getInstance().log(TAG, "table at seats " + table + " table name " + gm.getTableId());

            if (table != null && !gm.getMessage().toLowerCase().contains("noplayers")) {
                ArrayList<GamePlayer> activePlayerDetails = new ArrayList<>();
                // A snapshot of the old players is taken before clearing, so each returning name
                // keeps its cut-for-seat card and, after a successful save bet, its save-bet info.
                activePlayerDetails.addAll(table.getPlayers());
                table.clearPlayers();
                String[] seats = gm.getMessage().substring(gm.getMessage().indexOf('#') + 1).split(Pattern.quote("$"));
                for (int i = 0; i < seats.length; i++) {
                    if (!seats[i].equals("")) {
                        String[] seatsData = seats[i].split(":");
                        if (seatsData.length > 0) {
                            // Field roles by position: the first (pname) becomes the seat, the
                            // second (balance) the player name, the third (activeStatus) the
                            // chips, and the last the gender.
                            String pname = seatsData[0];
                            String balance = seatsData[1];
                            String activeStatus = seatsData[2];
                            String status = "p";
                            DisplayUtils.getInstance().log(TAG, "seatsData.length : " + seatsData.length);
                            if (seatsData.length > 4) {
                                status = seatsData[3];
                            }
                            DisplayUtils.getInstance().log(TAG, "seatsData.length : " + status);
                            String gender = seatsData[seatsData.length - 1];
                            GamePlayer existingPlayerDetails = findPlayerInList(activePlayerDetails, balance);
                            GamePlayer gamePlayer = new GamePlayer();
                            if (existingPlayerDetails != null) {
                                DisplayUtils.getInstance().log(TAG, "isSaveBetSuccess 1 : " + table.isSaveBetSuccess());
                                gamePlayer.setCfs(existingPlayerDetails.getCfs());
                                if (table.isSaveBetSuccess()) {
                                    DisplayUtils.getInstance().log(TAG, "isSaveBetSuccess 2 : " + table.isSaveBetSuccess());
                                    gamePlayer.setSaveBetInfo(existingPlayerDetails.getSaveBetInfo());
                                }
                            }
                            gamePlayer.setPlayerName(balance);
                            gamePlayer.setSeatPosition(pname);
                            gamePlayer.setChips(activeStatus);
                            DisplayUtils.getInstance().log(TAG, "status in start game " + status);
                            // "w" gives status 100 and "p", the default when there is no status
                            // field, gives 101: "1:ann:500:w:F" gives 100 and "2:bob:300:M" gives
                            // 101. Any other letter keeps the new player's default.
                            if (status.equalsIgnoreCase("w")) {
                                gamePlayer.setStatus(100);
                            } else if (status.equalsIgnoreCase("p")) {
                                gamePlayer.setStatus(101);
                            }
                            gamePlayer.setGender(gender);
                            table.getPlayers().add(gamePlayer);
                        }
                    }
                }
                DisplayUtils.getInstance().log(TAG, "getSeatsModel 1 " + table.getPlayers().size());
                applicationContainerLocal.getGameViewUpdateService().onSeats(table, isRefresh);
                return null;
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

        DisplayUtils.getInstance().log(TAG, "End seats");
        return null;
    }


    /**
     * Starts a deal, or replays one when isRefresh is true. Both paths reset the table's end,
     * auto-play and wallet state, rebuild the hand and groups, seats and turn data from the '@'
     * fields, and call onGameStarted. Only a new deal resets the draw state and starts the start
     * timer; only a refresh sends the refresh protocol. There is no try.
     */
    @Override
    public void handleStartGame(GameCommand gm, boolean isRefresh) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        applicationContainerLocal.getPlayer().setJoiningGame(false);

        String gameId = gm.getTableId();
        Table table = applicationContainerLocal.getGameTablesMap().get(gameId);
        TableUtil.getInstance().setGameFinished(false, table);
        table.setPlayerTransactionCount(0);
        table.setGameEnded(false);
        table.setAutoPlaying(false);
        if (table.getWalletBalance() != null)
            table.setWalletBalance(null);

        if (!isRefresh) {
            // a new deal: the last hand's drop, draw and show state goes (the hand is dealt below)
            table.resetTableState();
            table.setDropAllowed(true);
            table.setCardPicked(false);
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-cfs");
            // the last deal's start timer (a Start# again after a reconnect) ends here, so its finish cannot stop this one
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-startTimer");
            // StartGameThread counts 5 ticks of 1000 ms under "tableId-startTimer"; a refresh
            // leaves the running timers alone.
            StartGameThread startGameThread = new StartGameThread(5, 1 * 1000);
            startGameThread.setTable(table);
            ThreadMonitors.getInstance().addTimer(table.getTableId() + "-startTimer", startGameThread);
            AppUtils.getInstance().logDebug("Game Service2 ; ", "Obj : " + table.getTableId() + " : startGameThread " + startGameThread);
        }

        SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
        if (splitSaveBetDialog != null) {
            splitSaveBetDialog.dismiss();
        }
        // '@' fields: [1] "matchId[-round]:cards:openCard:joker", [2] seats wrapped in '$', [3]
        // "next[:elapsed]", [4] table message, [5] elapsed when [3] has no ':', [6] PlayersData
        // JSON.
        String splitStartGames[] = gm.getMessage().split(Pattern.quote("@"));
        String tableInfo[] = splitStartGames[1].split(":");
        String matchId = tableInfo[0];
        String table_name = "1";
        // "m77-3" gives match m77 and round 3; "m77" alone keeps round "1".
        if (matchId.indexOf("-") >= 0) {
            table_name = matchId.split("-")[1];
            matchId = matchId.split("-")[0];
        }
        table.setMatchId(matchId);
        table.setRoundNumber(table_name);
        List<String> seatingArrange = table.getUserCards();
        // the dealt hand replaces the one held before (a new deal, or the same hand again after a reconnect)
        seatingArrange.clear();
        table.getCardGroups().clear();
        String seats = tableInfo[1].trim();
        // '-' separates card groups and ',' the cards in them: "c1,c2-c3" gives groups [c1, c2]
        // and [c3] and the hand [c1, c2, c3].
        if (seats.indexOf("-") >= 0) {
            List<ArrayList<String>> tempSeatingArrange = table.getCardGroups();
            String newSeats[] = seats.split("-");
            for (int i = 0; i < newSeats.length; i++) {
                String[] seats_ui = newSeats[i].split(",");
                ArrayList<String> temp = new ArrayList<>();
                for (int j = 0; j < seats_ui.length; j++) {
                    temp.add(seats_ui[j]);
                    seatingArrange.add(seats_ui[j]);
                }
                tempSeatingArrange.add(temp);
            }
            // The group limit is 6, or 5 when the client configs forbid six groups. One merge runs
            // per deal: the last two groups join, so seven groups at a limit of six become six.
            int uiSplitViewNo = 6;
            if (applicationContainerLocal.getClientConfigsModel() != null && !applicationContainerLocal.getClientConfigsModel().isSixGroupsAllowed()) {
                uiSplitViewNo = 5;
            }
            if (tempSeatingArrange.size() > uiSplitViewNo) {
                ArrayList<String> lastStrings = tempSeatingArrange.remove(tempSeatingArrange.size() - 1);
                ArrayList<String> lastStrings1 = tempSeatingArrange.remove(tempSeatingArrange.size() - 1);
                lastStrings1.addAll(lastStrings);
                tempSeatingArrange.add(lastStrings1);
            }
        } else {
            // Without '-', the whole hand forms one group; an empty card field leaves both the
            // hand and the groups empty.
            if (seats.length() > 0) {
                String[] newSeats = seats.split(",");
                for (int i = 0; i < newSeats.length; i++) {
                    seatingArrange.add(newSeats[i]);
                }
                List<ArrayList<String>> tempSeatingArrange = table.getCardGroups();
                ArrayList<String> temp = new ArrayList<>();
                temp.addAll(seatingArrange);
                tempSeatingArrange.add(temp);
            }
        }
        String openCard = tableInfo[2];
        // "nc" in any case is stored as "empty".
        if (openCard != null && openCard.equalsIgnoreCase("nc")) {
            openCard = "empty";
        }
        String jokerCard = tableInfo[3];

        int discardDroptimer = 0;
        String nextPlayer = "";

        String jokerSet = splitStartGames[2];
        // One leading and one trailing '$' are stripped.
        if (jokerSet.startsWith("$")) {
            jokerSet = jokerSet.substring(1);
        }

        if (jokerSet.endsWith("$")) {
            jokerSet = jokerSet.substring(0, jokerSet.length() - 1);
        }
        // The command's message is replaced by the seat list before handleSeatsUpdate runs as a
        // refresh; parsePlayerNames further down also reads this replaced message.
        gm.setMessage(jokerSet);
        handleSeatsUpdate(gm, true);

        if (splitStartGames.length > 3) {
            nextPlayer = splitStartGames[3];

            if (nextPlayer.contains(":")) {
                String temp[] = nextPlayer.split(":");
                nextPlayer = temp[0];
                // "ann:10" gives ann with 45 − 10 = 35 seconds.
                discardDroptimer = 45 - Integer.parseInt(temp[1]);
            } else {
                // Without ':' the elapsed time is field [5]: "5" gives 40 seconds.
                discardDroptimer = 45 - Integer.parseInt(splitStartGames[5]);
            }

            int turnTimeoutStars = -1;

            // PlayersData JSON, when present, overrides the computed turn time with its discard
            // time, stores it, sets the seat count, and sets drop permission from the JSON on a
            // refresh or to true on a new deal.
            if (splitStartGames.length > 6) {
                String playersDetails = splitStartGames[6];
                PlayersData playersData = new Gson().fromJson(playersDetails, PlayersData.class);
                StringBuilder builder = new StringBuilder().append("postExecuteStartGame: ").append(playersData.toString()).append(":::").append(playersData.getDiscardTime()).append("::").append(playersData.getTurnTimeouts());
                turnTimeoutStars = playersData.getTurnTimeouts();
                discardDroptimer = playersData.getDiscardTime();
                table.setDiscardDropTime(playersData.getDiscardTime());
                table.setDropAllowed(isRefresh ? playersData.isDropAllowed() : true);
                table.setSeatCount(playersData.getPlayerCount());
            }

            table.setActiveTime(String.valueOf(discardDroptimer));
            // Without JSON, TableUtil.updateTurnTimer("Start", …) gets the computed seconds; with
            // JSON the turn timeouts are stored directly.
            if (turnTimeoutStars == -1) {
                TableUtil.getInstance().updateTurnTimer("Start", table, String.valueOf(discardDroptimer));
            } else
                table.setTurnTimeouts(turnTimeoutStars);
        }

        table.setResultReceived(false);
        table.getDiscardPile().resetPlayers(table);
        table.setOpenDeckCard(openCard);
        table.setJokerCard(jokerCard);
        table.setActivePlayer(nextPlayer);
        table.setTransactionCount(0);
        table.setLastDiscard(null);
        table.setInGame(true);
        table.setWrongShow(false);
        table.setGameResult("");
        table.setSaveBetDone(false);
        table.setSplitMessage("");
        table.setSplitStatus("");
        table.setSplitAmount("");
        table.setSaveBetMessage("");
        table.setSplitRequestPending(false);
        table.setRebuyShown(false);
        table.setStateConfigFlag(false);
        table.setRankBadgeMap(new HashMap<>());
        // Voucher codes survive the deal only when the game pass is retained.
        if (table.isGamePassRetained() == false) {
            table.setVoucherCode(null);
            table.setVoucherCode(null);
        }
        table.setSplitDetails(null);
        if (splitStartGames.length > 4) {
            table.setTableMessage(splitStartGames[4]);
        }
        table.setPendingAction(null);
        // A refresh sends the table's refresh protocol through the game-type encoder after the
        // state is rebuilt.
        if (isRefresh) {
            GameEncoderInt gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
            MessageSendHandler.getInstance().sendGameMessage(table, gameEncoder.buildRefreshProtocol(table));
        }


        // The logged-in player stops waiting for the next game.
        GamePlayer p = TableUtil.getInstance().getGamePlayer(applicationContainerLocal.getPlayer().getUserName(), table);
        if (p != null)
            p.setWaitingForNextGame(false);


        ArrayList<String> playerList = TableUtil.getInstance().parsePlayerNames(gm.getMessage());
        TableUtil.getInstance().setPlayerOrder(playerList, table);
        applicationContainerLocal.getGameViewUpdateService().onGameStarted(table, isRefresh, String.valueOf(discardDroptimer));
        DisplayUtils.getInstance().log(TAG, "Result Dialog after start : " + TableUtil.getInstance().getResultDialogFragment(table));
        ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Rummy_GameStarted");
    }

    /**
     * A new iterator over the result map is created for each rejoin entry, so every status is
     * matched whatever order the rejoin statuses arrive in.
     */
    public void mergeRejoinStatuses(Table table) {
        try {
            if (table.getGameResults() != null && !table.getGameResults().isEmpty() && table.getRejoinPlayerStatusModel() != null) {
                LinkedHashMap<String, GameResult> gameResultHashMap = table.getGameResults();
                List<RejoinPlayerStatus> rejoinPlayerStatusList = table.getRejoinPlayerStatusModel().getUserStatusList();
                for (RejoinPlayerStatus rejoinList : rejoinPlayerStatusList) {
                    Iterator gameResultHashMapIterator = gameResultHashMap.entrySet().iterator();
                    String rejoinPlayerName = rejoinList.getUserId();
                    while (gameResultHashMapIterator.hasNext()) {
                        Map.Entry<String, GameResult> currentValues = (Map.Entry<String, GameResult>) gameResultHashMapIterator.next();
                        String currentNameKeys = currentValues.getKey();
                        // Names match in any case; the first matching row takes the status and the
                        // inner loop stops. A status whose name has no row changes nothing.
                        // Putting the same key back keeps that entry's place in the LinkedHashMap.
                        if (currentNameKeys.equalsIgnoreCase(rejoinPlayerName)) {
                            GameResult playerDetails = currentValues.getValue();
                            playerDetails.setRejoinStatus(rejoinList.getStatus());
                            gameResultHashMap.put(currentNameKeys, playerDetails);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueKnockTime(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 34, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueUpdateFragmentTable(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 79, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }

    }

    /**
     * Clears discardPending, then resets the fragment's actions and marks it refreshing when a
     * fragment exists.
     */
    @Override
    public void handleFragmentRefresh(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            if (table != null) {
                table.setDiscardPending(false);
                BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
                if (rtf != null) {
                    rtf.resetActions();
                    rtf.setRefreshing(true);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    /**
     * Returns the first player whose name matches in any case, or null. A null table throws at
     * once.
     */
    public GamePlayer findPlayerByName(Table table, String playerName) {
        Iterator<GamePlayer> gamePlayerIterator = table.getPlayers().iterator();
        while (gamePlayerIterator.hasNext()) {
            GamePlayer gamePlayer1 = gamePlayerIterator.next();
            if (gamePlayer1.getPlayerName().equalsIgnoreCase(playerName)) {
                DisplayUtils.getInstance().log(TAG, "GamePlayerIterator : " + gamePlayer1);
                return gamePlayer1;
            }
        }
        DisplayUtils.getInstance().log(TAG, "GamePlayerIterator : null ");
        return null;
    }


    @Override
    public void ignoreEvent29(GameCommand command) {

    }

    /**
     * Reads "gameId:tableName:ip:port" with no '#' part. The details are stored in the player's
     * sharding map under the game id, so a later entry for the same id replaces it, and then the
     * view is told. There is no try, so a non-number port throws to the caller.
     */
    @Override
    public void handleShardingServer(GameCommand cmd) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        ShardingServerDetails shardingServerDetails = new ShardingServerDetails();

        String messageComponent[] = cmd.getMessage().split(":");
        String tableId = cmd.getTableId();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        String gameId = messageComponent[0];
        String tableName = messageComponent[1];
        String ip = messageComponent[2];
        String port = messageComponent[3];
        shardingServerDetails.setTourneyID(gameId);
        shardingServerDetails.setIp(ip);
        shardingServerDetails.setPort(Integer.parseInt(port));
        shardingServerDetails.setTableID(tableName);
        applicationContainerLocal.getPlayer().getShardingServerDetailsHashMap().put(gameId, shardingServerDetails);
        applicationContainerLocal.getGameViewUpdateService().onShardingServer(table);
    }

    @Override
    public void queueExecutePostShow(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 28, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing show " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent30(GameCommand command) {

    }

    /**
     * For "showa#first,second" in any letter case this returns the second comma field:
     * "ShowA#c4,c9,30" gives "c9". Other messages are logged and give null, and so does a message
     * without a second field, after the exception is logged.
     */
    public final String getShowCardSourceSecond(GameCommand cmd) {
        try {
            if (cmd.getMessage().toLowerCase().startsWith("showa#")) {
                return cmd.getMessage().split("#")[1].split(",")[1];
            } else {
                DisplayUtils.getInstance().logEvent("GSD_FIX getShowCardSource : " + cmd.getMessage());
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logEvent("GSD_FIX getShowCardSource Exception : " + e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void postCommand112(GameCommand command) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> enqueueCommand112(command));
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent31(GameCommand command) {

    }

    @Override
    public void queueAutoShow(GameCommand command) {

    }

    @Override
    public void handleChallengeRejectAck(GameCommand command) {

    }

    /**
     * Returns the first comma field after '#' for a "showa#" message in any case: "ShowA#c4,c9,30"
     * gives "c4". Anything else gives null.
     */
    public final String getShowCardSourceFirst(GameCommand cmd) {
        try {
            if (cmd.getMessage().toLowerCase().startsWith("showa#")) {
                return cmd.getMessage().split("#")[1].split(",")[0];
            } else {
                DisplayUtils.getInstance().logEvent("GSD_FIX getShowCardSource : " + cmd.getMessage());
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logEvent("GSD_FIX getShowCardSource Exception : " + e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void queueTransactionCount(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 26, gameServiceInt);

            }
        });
    }

    /**
     * Dismisses every seated player's dropped-player quick action; each failing dismiss is only
     * printed, so the rest are still tried.
     */
    public void clearDroppedQuickActions(Table table) {

        try {
            List<GamePlayer> gamePlayers = table.getPlayers();
            if (gamePlayers != null) {
                Iterator<GamePlayer> gamePlayerIterator = gamePlayers.iterator();
                while (gamePlayerIterator.hasNext()) {
                    GamePlayer gamePlayer = gamePlayerIterator.next();
                    DisplayUtils.getInstance().log(TAG, "getDroppedQuickAction 1");
                    if (gamePlayer != null && gamePlayer.getDroppedQuickAction() != null) {
                        try {
                            DisplayUtils.getInstance().log(TAG, "getDroppedQuickAction 2");
                            gamePlayer.getDroppedQuickAction().dismiss();
                            DisplayUtils.getInstance().log(TAG, "getDroppedQuickAction 3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(null, e);
        }
    }

    @Override
    public void ignoreEvent34(GameCommand command) {

    }

    @Override
    public void queueNewShowTime(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 110, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueJoker(GameCommand command) {

    }

    /**
     * Returns the first player in the list whose name matches the balance argument in any case, or
     * null.
     */
    public final GamePlayer findPlayerInList(ArrayList<GamePlayer> player, String balance) {
        Iterator<GamePlayer> playerIterator = player.iterator();
        while (playerIterator.hasNext()) {
            GamePlayer gamePlayer1 = playerIterator.next();
            if (balance.equalsIgnoreCase(gamePlayer1.getPlayerName())) {
                return gamePlayer1;
            }
        }
        return null;
    }


    @Override
    public void ignoreEvent36(GameCommand command) {

    }

    @Override
    public void ignoreEvent37(GameCommand command) {

    }

    /**
     * Posts enableFragmentControls with the looked-up fragment, which tolerates null.
     */
    @Override
    public void enableFragmentFromCommand(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            BaseGameFragment gameFragment = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            new Handler(Looper.getMainLooper()).post(() -> enableFragmentControls(gameFragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ignoreEvent38(GameCommand command) {

    }

    public final void enqueueCommand111(GameCommand gameCommand) {
        QueManager.getInstance().queueCommand(gameCommand, 111, gameServiceInt);
    }

    /**
     * Reads "2k@json" as NewShowTimeModel and passes its closed card to the fragment as the
     * three-card set. With no show placed, an opponent's show time is rewritten to "name:(45 −
     * seconds):closedCard" and replayed through postKnock. With a show placed, the show timer and
     * the turn timer restart with the seconds, and a missing turn timer is started.
     */
    @Override
    public void handleNewShowTime(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            String json = command.getMessage().replace("2k@", "");
            NewShowTimeModel newShowTimeModel = new Gson().fromJson(json, NewShowTimeModel.class);
            String timerSeconds = String.valueOf(newShowTimeModel.getTimerValue());
            String threeCardSet = newShowTimeModel.getClosedCard();
            applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table).setThreeCardSet(threeCardSet);
            if (!table.isShowPlaced()) {
                String activeTimerPlayerName = newShowTimeModel.getActiveUser();
                if (!applicationContainerLocal.getPlayer().getUserName().equalsIgnoreCase(activeTimerPlayerName)) {
                    // The rewrite hands postKnock an elapsed value, which it turns back into the
                    // remaining time: 30 seconds gives 15, and postKnock's show timer then counts
                    // 45 − 15 = 30.
                    command.setMessage(activeTimerPlayerName + ":" + (45 - Integer.parseInt(timerSeconds)) + ":" + threeCardSet);
                    postKnock(command);
                }
            } else {
                ShowTimer st1 = (ShowTimer) ThreadMonitors.getInstance().getTimer(tableId + "-showTimer");
                if (st1 != null) {
                    st1.restartWithTime(Integer.parseInt(timerSeconds));
                }
                ActiveTimer activeTimer = ((ActiveTimer) ThreadMonitors.getInstance().getTimer(tableId + "-activeTimer"));
                if (activeTimer != null) {
                    activeTimer.restartWithTime(Integer.parseInt(timerSeconds));
                } else if (activeTimer == null) {
                    TableUtil.getInstance().startActiveTimer(table, Integer.parseInt(timerSeconds));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The banner text is the part after '#', or null without one. The game channel closes and
     * timers stop before the fragment shows the banner.
     */
    @Override
    public void handleMessageBanner(GameCommand command) {

        try {
            String commands[] = command.getMessage().split("#");
            String messageContent = null;
            if (commands.length > 1) {
                messageContent = commands[1];
            }
            DisplayUtils.getInstance().log("GameService:", "messageContent:" + messageContent);
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            if (table != null) {
                table.closeGameChannel();
                table.stopTimers();
                applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table).showMessageBanner(table, messageContent);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#f0:f1:f2:bank:f4:f5:extra": the fourth field becomes the time bank only when there
     * are more than three fields, and the seventh becomes the extra time only when there are more
     * than six. discardPending is cleared first.
     */
    @Override
    public void updateTimerAndBank(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            if (table != null) {
                table.setDiscardPending(false);
                String commandParam[] = command.getMessage().split("#")[1].split(":");
                if (commandParam.length > 3) {
                    table.setTimeBank(Integer.parseInt(commandParam[3]));
                }
                if (commandParam.length > 6) {
                    table.setExtraTime(Integer.parseInt(commandParam[6]));
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void ignoreEvent39(GameCommand command) {

    }

    public final void enqueueCommand114(GameCommand gameCommand) {
        QueManager.getInstance().queueCommand(gameCommand, 114, gameServiceInt);
    }

    /**
     * Reads "x:seconds:name", split on ':' with no '#'. A time for a player other than the table's
     * active one is ignored. Otherwise the table takes the player and the time, and the turn timer
     * restarts through TableUtil.
     */
    @Override
    public void handleActiveTimerUpdate(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            String commandparams[] = command.getMessage().split(":");
            String time = commandparams[1];
            String name = commandparams[2];
            if (table.getActivePlayer() != null && table.getActivePlayer().equalsIgnoreCase(name) == false) {
                return;
            }
            table.setActivePlayer(name);
            table.setActiveTime(time);
            int newTime = Integer.parseInt(time);
            DisplayUtils.getInstance().log(TAG, "setActiveTimer 3 updatePlayerActiveTimer : " + newTime + " --- " + name);
            TableUtil.getInstance().startActiveTimer(table, newTime);
            DisplayUtils.getInstance().log("TIMER:g#t", "updatePlayerActiveTimer:" + newTime + "in table :" + table + "round no " + table.getRoundNumber() + " game id: " + table.getGameId());
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    /**
     * Sends a lobby debug message before and after each step. The game channel closes and timers
     * stop; the message minus its first "RF#" is read as RefailedModel JSON, and an empty rest
     * gives null. Then onRefailed.
     */
    @Override
    public void handleRefailed(GameCommand command) {

        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 5 postRefailed");
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = command.getTableId();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        if (table != null) {
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 6 postRefailed");
            table.closeGameChannel();
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 7 postRefailed closeGameChannel");
            table.stopTimers();
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 8 postRefailed removeAllTimer");
            String refailMessageStr = command.getMessage().replaceFirst("RF#", "");
            RefailedModel refailMessage = null;
            if (!refailMessageStr.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                refailMessage = gson.fromJson(refailMessageStr, RefailedModel.class);
            }
            applicationContainerLocal.getGameViewUpdateService().onRefailed(table, refailMessage);
        }
    }

    /**
     * A table refresh goes under code 21 and any other refresh under code 22.
     */
    @Override
    public void forwardCommandRefresh(GameCommand gameCommand, boolean isTableRefresh) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isTableRefresh) {
                        QueManager.getInstance().queueCommand(gameCommand, 21, gameServiceInt);
                    } else {
                        QueManager.getInstance().queueCommand(gameCommand, 22, gameServiceInt);
                    }
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueNotifyFragmentTable(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 83, gameServiceInt);
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Reads "x:seconds:player[:threeCardSet]". With no show placed, the logged-in player's own
     * show time runs executePostShow; an opponent's is rewritten to "player:(45 − seconds)[:set]"
     * and replayed through postKnock, so 30 seconds becomes elapsed 15. With a show placed, the
     * show timer and the turn timer restart with the seconds.
     */
    @Override
    public void handleKnockTime(GameCommand command) {
        try {

            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            String time = command.getMessage().split(":")[1];
            if (command.getMessage().split(":").length > 3) {
                String threeCardSet = command.getMessage().split(":")[3];
                applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table).setThreeCardSet(threeCardSet);
            }
            DisplayUtils.getInstance().log(TAG, "time at at update knock time " + time + " --- " + table.isShowPlaced());
            CommonMethods.logMessage("GamePing inside updateKnockTime ------ " + table.isShowPlaced() + " ------ " + command.getMessage());
            if (!table.isShowPlaced()) {
                String commands[] = command.getMessage().split(":");
                String activeTimerPlayerName = commands[2];
                if (applicationContainerLocal.getPlayer().getUserName().equalsIgnoreCase(activeTimerPlayerName)) {
                    DisplayUtils.getInstance().logEvent("GSD_FIX calling executePostShow from postUpdateKnockTime");
                    executePostShow(command);
                } else {
                    int timerCountDown = Integer.parseInt(commands[1]);
                    if (commands.length > 3) {
                        command.setMessage(activeTimerPlayerName + ":" + (45 - timerCountDown) + ":" + commands[3]);
                    } else {
                        command.setMessage(activeTimerPlayerName + ":" + (45 - timerCountDown));
                    }
                    postKnock(command);
                }
            } else {
                ShowTimer st1 = (ShowTimer) ThreadMonitors.getInstance().getTimer(tableId + "-showTimer");
                if (st1 != null) {
                    st1.restartWithTime(Integer.parseInt(time));
                }
                ActiveTimer activeTimer = ((ActiveTimer) ThreadMonitors.getInstance().getTimer(tableId + "-activeTimer"));
                if (activeTimer != null) {
                    activeTimer.restartWithTime(Integer.parseInt(time));
                } else if (activeTimer == null) {
                    TableUtil.getInstance().startActiveTimer(table, Integer.parseInt(time));
                }

            }
        } catch (Exception e) {
            CommonMethods.logMessage("GameService exception while executing post update knock time  " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void handleHistoryScoreBoard(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        ArrayList<HistoryScoreBoard> historyScoreBoardList = new ArrayList<>();
        String playersHistoryData[] = command.getMessage().split("#");
        String playersHistoryDataString[] = playersHistoryData[1].split("@");
        HistoryScoreBoard historyScoreBoard = new HistoryScoreBoard();

        historyScoreBoard.setSNo("S.No.");
        historyScoreBoard.setGameId("Game ID");
        historyScoreBoard.setResult("Result");
        historyScoreBoard.setCount("Count");
        historyScoreBoard.setNoOfPlayers("No of Players");
        historyScoreBoard.setBetAmt("Pt. Value");
        if (table.getGameDefStatus().isCashGame()) {
            if (table.getGameType().equalsIgnoreCase("BestOf1") || table.getGameType().equalsIgnoreCase("GunShot")) {
                historyScoreBoard.setTotalChips("Amount Won");
                historyScoreBoard.setBetAmt("Entry Amt");
            } else {
                historyScoreBoard.setTotalChips("Win/ Loss");
            }
        } else {
            historyScoreBoard.setTotalChips("Total Chips");
        }

        historyScoreBoardList.add(0, historyScoreBoard);

        for (int i = 0; i < playersHistoryDataString.length - 1; i++) {
            historyScoreBoard = new HistoryScoreBoard();
            if (!"".equals(playersHistoryDataString[i])) {
                String playerDetails[] = playersHistoryDataString[i].split(":");
                historyScoreBoard.setSNo(playerDetails[0]);
                historyScoreBoard.setGameId(playerDetails[1]);
                historyScoreBoard.setResult(playerDetails[2]);
                historyScoreBoard.setCount(playerDetails[3]);
                historyScoreBoard.setTotalChips(playerDetails[4]);
                if (playerDetails.length > 5) {
                    historyScoreBoard.setBetAmt(playerDetails[5]);
                }
                if (playerDetails.length > 6) {
                    historyScoreBoard.setNoOfPlayers(playerDetails[6]);
                }
                historyScoreBoardList.add(historyScoreBoard);
            }
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                applicationContainerLocal.getGameViewUpdateService().onHistoryScoreBoard(table, playersHistoryDataString, historyScoreBoardList);
            }
        });
    }

    @Override
    public void queueMessageBanner(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 54, gameServiceInt);
            }
        });
    }

    /**
     * Keeps the logged-in player's chips on the table, closes the IO channel, stops timers and
     * dismisses any join-back alert before onTableExit.
     */
    @Override
    public void handleTableExit(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table != null) {
            GamePlayer p = TableUtil.getInstance().getGamePlayer(applicationContainerLocal.getPlayer().getUserName(), table);
            if (p != null) {
                table.setPlayerChips(p.getChips());
            }
            table.getGameIOClient().closeChannel();
            table.stopTimers();
            GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
            if (gameAlertDialogFragment != null) {
                gameAlertDialogFragment.dismiss();
            }
            applicationContainerLocal.getGameViewUpdateService().onTableExit(table);
        }
    }

    public final void enqueueCommand112(GameCommand gameCommand) {
        QueManager.getInstance().queueCommand(gameCommand, 112, gameServiceInt);
    }

    @Override
    public void handleTableCleanup(GameCommand cmd) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(cmd.getTableId());
            applicationContainerLocal.getGameViewUpdateService().onTableCleanup(table);
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Both the fragment and the table must exist; the channel closes and timers stop before the
     * fragment is told.
     */
    @Override
    public void handleTableStopped(GameCommand command) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            if (rtf != null && table != null) {
                table.closeGameChannel();
                table.stopTimers();
                rtf.onTableStopped(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#name:seconds". It replies "StimeA#name" before the seconds are parsed, so a bad
     * number still sends the reply and then throws to the caller.
     */
    @Override
    public void handleShowTimeMessage(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        String msgConst[] = command.getMessage().split("#");
        String showTimePlayerData[] = msgConst[1].split(":");
        String showTimePlayerName = showTimePlayerData[0];
        MessageSendHandler.getInstance().sendGameMessage(table, "StimeA#" + showTimePlayerName);
        int timerSeconds = Integer.parseInt(showTimePlayerData[1]);
        applicationContainerLocal.getGameViewUpdateService().onShowTime(table, timerSeconds);
    }

    @Override
    public void queueBombRemoved(GameCommand command) {

    }

    public final void enqueueCommand113(GameCommand gameCommand) {
        QueManager.getInstance().queueCommand(gameCommand, 113, gameServiceInt);
    }

    @Override
    public void queuePlayersCanAppeal(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 85, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * After undoing the pile's last discard, the last entry of the open-card history becomes the
     * open card and the history is cleared: [c1, c2] gives c2. With no history the open card
     * stays.
     */
    @Override
    public void handleUndoDiscard(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table != null) {
            table.getDiscardPile().undoLastDiscard();
            if (table.getOpenCardHistory().size() > 0) {
                String deckCardId = (String) table.getOpenCardHistory().get(table.getOpenCardHistory().size() - 1);
                table.getOpenCardHistory().clear();
                table.setOpenDeckCard(deckCardId);
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applicationContainerLocal.getGameViewUpdateService().onUndoDiscard(table);
                }
            });
        }

    }

    @Override
    public void queuePostOpenCard(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 2, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing open card " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueTableCleanup(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 46, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    public final void enqueueCommand104(GameCommand gameCommand) {
        QueManager.getInstance().queueCommand(gameCommand, 104, gameServiceInt);
    }

    /**
     * For the PoolTourneyGameService and StakeTourneyGameService subclasses, the ack flag is
     * switched off before queueing.
     */
    @Override
    public void queueUpdatePlayerBalances(GameCommand gameCommand) {
        try {
            if ((this instanceof PoolTourneyGameService) || (this instanceof StakeTourneyGameService)) {
                gameCommand.setAckRequired(false);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 23, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Any failure is swallowed without logging.
     */
    @Override
    public void notifyFragmentTable(GameCommand command) {

        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Map<String, Table> games = applicationContainer.getGameTablesMap();
            Table table = games.get(command.getTableId());
            BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e1) {
        }

    }

    @Override
    public void handleChallengeAcceptAck(GameCommand command) {

    }

    /**
     * Removes the first "failedtojoin#" and reads the rest as FailedToJoinModel, with empty text
     * giving null. It first saves the game-start timer's remaining time and count and the avatar
     * timer's remaining time. With a model the channel closes: retryMM reconnects as MMRetry, and
     * any other model shows the refailed view. A null model stops after the save.
     */
    @Override
    public void handleFailedToJoin(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            String failedToJoinJson = command.getMessage().replaceFirst("failedtojoin#", "");
            FailedToJoinModel failedToJoinModel = null;
            if (!failedToJoinJson.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                failedToJoinModel = gson.fromJson(failedToJoinJson, FailedToJoinModel.class);
            }
            if (table == null) {
                return;
            }
            GameStartTimer aliveTimer = (GameStartTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-gameStartTimer");
            if (aliveTimer != null) {
                table.setStartTimerRemaining(aliveTimer.getTime());
                table.setStartTimerTotal(aliveTimer.getCounter());
                table.setStartTimerSaved(true);
            }
            GameStartAnimationTimer avatarTimer = (GameStartAnimationTimer) ThreadMonitors.getInstance().getTimer("GAME_AVATAR_TIMER" + table.getTableKey());
            if (avatarTimer != null) {
                table.setAvatarTimerRemaining(avatarTimer.getTime());
            }

            if (failedToJoinModel != null) {
                IOChannelUtilsKt.closeChannel(table);
                if (failedToJoinModel.getRetryMM()) {
                    table.setConnectionType(GameConstants.ConnectionType.MMRetry);
                    IOChannelUtilsKt.startChannel(table);
                } else
                    applicationContainerLocal.getGameViewUpdateService().onRefailed(table, null);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueTableParameter(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 91, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without stored results it requests them as handleGameResultEnd does. Otherwise the part
     * before the first '#' holds '@' rows "name,rank,status"; each becomes a final
     * PlayerRankBadgeModel, and the map waits in the table's updated rank map until
     * handleGameResultEnd merges it.
     */
    @Override
    public void handleRankDetails(GameCommand command) {
        try {
            Table table = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameTablesMap().get(command.getTableId());
            if (table.getGameResults() == null || table.getGameResults().size() == 0) {
                MessageSendHandler.getInstance().sendGameMessage(table, "getResult#" + table.getGameId() + ":" + table.getRoundNumber());
            } else {
                String[] get_result = command.getMessage().split("#");
                if (get_result.length > 0) {
                    String playersRankDetails[] = get_result[0].split(Pattern.quote("@"));
                    HashMap<String, PlayerRankBadgeModel> rankDetailsHashMap = new HashMap<>();
                    for (int i = 0; i < playersRankDetails.length; i++) {
                        String playerdetails[] = playersRankDetails[i].split(",");
                        for (int j = 0; j < playerdetails.length; j++) {
                            PlayerRankBadgeModel playerRankBadgeModel = new PlayerRankBadgeModel();
                            String username = playerdetails[0];
                            String rankName = playerdetails[1];
                            String playerStatus = playerdetails[2];
                            playerRankBadgeModel.setPlayerName(username);
                            playerRankBadgeModel.setPlayerRank(rankName);
                            playerRankBadgeModel.setPlayerStatus(playerStatus);
                            playerRankBadgeModel.setFinal(true);
                            rankDetailsHashMap.put(username, playerRankBadgeModel);
                        }
                    }
                    table.setUpdatedRankMap(rankDetailsHashMap);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().log(TAG, "exception at reading rank details ");
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Acts only with exactly 13 cards in hand and no deck timer running. The card picked, player
     * count and table count are updated, the deck card is the first ':' field after '#', and a
     * DeckTimer(6, 100) is registered before onDeckCardPicked.
     */
    @Override
    public void handleDeckTimer(GameCommand command) {

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = command.getTableId();
        Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
        if (table != null) {
            if (table.getUserCards().size() == 13) {
                DeckTimer dt1 = (DeckTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-deckTimer");
                if (dt1 == null) {
                    table.setCardPicked(true);
                    table.setPlayerTransactionCount(table.getPlayerTransactionCount() + 1);
                    table.setTransactionCount(table.getTransactionCount() + 1);
                    String deckcard = command.getMessage().split("#")[1].split(":")[0];
                    DeckTimer dt = new DeckTimer(6, 100);
                    dt.setDeckCard(deckcard);
                    dt.setTable(table);
                    ThreadMonitors.getInstance().addTimer(table.getTableId() + "-deckTimer", dt);
                    applicationContainerLocal.getGameViewUpdateService().onDeckCardPicked(table, deckcard);
                } else {
                    DisplayUtils.getInstance().log(TAG, "Deck is not processing table cards already deck timer found  " + tableId);
                }
            } else {
                DisplayUtils.getInstance().log(TAG, "Deck is not proccesing table cards not equal to 13  " + tableId + " size " + table.getUserCards().size());
            }
        }
    }


    /**
     * The whole message is TimersModel JSON. Extra time falls back to 20 when the model's maximum
     * is 0 or below.
     */
    @Override
    public void handleTimersModel(GameCommand command) {
        try {
            Table table = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameTablesMap().get(command.getTableId());
            TimersModel timerModel = new Gson().fromJson(command.getMessage(), TimersModel.class);
            if (table != null) {
                table.setTurnTime(timerModel.getTurnTimer());
                table.setTimersModel(timerModel);
                table.setSplitTimer(table.getTimersModel().splitTimer);
                table.setExtraTime(timerModel.getMaxExtraTimer() > 0 ? timerModel.getMaxExtraTimer() : 20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ignoreEvent42(GameCommand command) {

    }

    @Override
    public void queueDeckTimer(GameCommand gameCommand) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 1, gameServiceInt);
            }
        });
    }

    @Override
    public void handleSplitAccept(GameCommand command) {

    }

    /**
     * Reads "…#total:player": "12:1" stores both counts and marks the card picked. "12" alone
     * leaves both counts untouched while the player count read here stays 0, so the card is marked
     * not picked. Four view refreshes follow.
     */
    @Override
    public void handleTransactionCount(GameCommand command) {

        String splitCmd[] = command.getMessage().split("#");
        String data = splitCmd[1];

        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());

        if (table == null) {
            return;
        }

        int playerTrans = 0, totalTrans;
        if (data.split(":").length > 1) {
            totalTrans = Integer.parseInt(data.split(":")[0]);
            table.setTransactionCount(totalTrans);
            playerTrans = Integer.parseInt(data.split(":")[1]);
            table.setPlayerTransactionCount(playerTrans);
            DisplayUtils.getInstance().log(TAG, "playerTrans" + playerTrans + ": total transactions:" + totalTrans);
        }
        if (playerTrans == 0) {
            table.setCardPicked(false);
        } else {
            table.setCardPicked(true);
        }

        DisplayUtils.getInstance().log(TAG, "table.setTransactionCount : " + table.getTransactionCount());
        applicationContainerLocal.getGameViewUpdateService().onTransactionCountChanged(table);
        applicationContainerLocal.getGameViewUpdateService().updateDiscardState(table);
        applicationContainerLocal.getGameViewUpdateService().updateDropState(table);
        applicationContainerLocal.getGameViewUpdateService().updateShowState(table);
    }

    @Override
    public void queueResultTimerStart(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 31, gameServiceInt);
                }
            });
        } catch (Exception e) {
            CommonMethods.logMessage("Exception while executing open card " + e);
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void queueSeatReserved(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 20, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }


    @Override
    public void handleFragmentUpdate(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            if (rtf != null) {
                rtf.refreshTable(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleTourneyGameStart(GameCommand command) {

    }

    @Override
    public void queueTieBreaker(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 98, gameServiceInt);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queueShardingServer(GameCommand gameCommand) {

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 56, gameServiceInt);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void queueGameEndBanner(GameCommand gameCommand) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueManager.getInstance().queueCommand(gameCommand, 89, gameServiceInt);
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void updateFragmentTable(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
            BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
            if (rtf != null) {
                rtf.refreshTable(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "…#tag:value,tag:value"; only "st" in any case sets the seat timeout, so the last "st"
     * wins.
     */
    @Override
    public void updateSeatTimeout(GameCommand cmd) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Table table = applicationContainerLocal.getGameTablesMap().get(cmd.getTableId());
            String splitUsingFullStop[] = cmd.getMessage().split("#");
            String array1[] = splitUsingFullStop[1].split(",");
            for (String stat : array1) {
                String status = stat.split(":")[0];
                String chance = stat.split(":")[1];
                if (status.equalsIgnoreCase("st")) {
                    table.setSeatTimeout(Integer.parseInt(chance));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "…#a,B"; names are compared lowercased. Seated players missing from the list are
     * removed through the iterator, which lets the loop go on, and each removal is posted to the
     * view.
     */
    @Override
    public void removePlayersNotListed(GameCommand command) {

        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = command.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            List<String> tableUsers = new ArrayList<>();
            String[] players = command.getMessage().split("#")[1].split(",");
            for (int i = 0; i < players.length; i++) {
                if (!tableUsers.contains(players[i])) {
                    tableUsers.add(players[i].toLowerCase());
                }
            }
            Iterator<GamePlayer> gamePlayerIterator = table.getPlayers().iterator();
            while (gamePlayerIterator.hasNext()) {
                GamePlayer gamePlayer = gamePlayerIterator.next();
                if (!tableUsers.contains(gamePlayer.getPlayerName().toLowerCase())) {
                    gamePlayerIterator.remove();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            applicationContainerLocal.getGameViewUpdateService().onPlayerRemoved(table, gamePlayer.getPlayerName());

                        }
                    });
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    @Override
    public void replaceGameResultEntry(GameCommand cmd) {

    }

    @Override
    public void queueOpponentDeck(GameCommand gameCommand) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QueManager.getInstance().queueCommand(gameCommand, 4, gameServiceInt);
            }
        });
    }

    @Override
    public void handleTableUpdate(GameCommand command) {

        try {
            final ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String gameId = command.getTableId();
            final Table table = applicationContainerLocal.getGameTablesMap().get(gameId);
            if (table != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applicationContainerLocal.getGameViewUpdateService().onTableUpdate(table);
                    }
                });
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Reads "…#json" as MissedTurnModel. A "drop" marks a non-tourney table dropped, refreshes an
     * open result dialog and shows the drop message, while a tourney drop changes nothing. Other
     * types show a warning only when flagged.
     */
    @Override
    public void handleMissedTurn(GameCommand cmd) {
        try {
            String json = cmd.getMessage().split("#")[1];
            MissedTurnModel missedTurnModel = new Gson().fromJson(json, MissedTurnModel.class);
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            String tableId = cmd.getTableId();
            Table table = applicationContainerLocal.getGameTablesMap().get(tableId);
            if (table != null) {
                BaseGameFragment rtf = applicationContainerLocal.getGameActivityForTable(table).getFragmentForTable(table);
                if (missedTurnModel.getType().equalsIgnoreCase("drop")) {
                    if (!table.isTourney()) {
                        table.setDropped(true);
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        if (resultDialogFragment != null) {
                            resultDialogFragment.refreshResultList(table);
                        }
                        rtf.showDropMessage(missedTurnModel.getDropMessage());
                    }
                } else if (missedTurnModel.isWarning()) {
                    rtf.showMissedTurnWarning(missedTurnModel.getWarningMessage());
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Returns before touching timers when the game disables result timers. An existing result
     * timer gets the table, the new time and the signal count; otherwise one is created with 1000
     * ms ticks. The timer type is set on both paths.
     */
    public void startResultTimer(Table table, int time, int signalcount, ResultTimer.TIMER_TYPE timer_type) {
        try {
            ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (table.getGameDefStatus().isResultTimerDisabled()) {
                return;
            }
            ResultTimer st = (ResultTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-resultTimer");
            if (st == null) {
                st = new ResultTimer(time, 1000);
                st.setTable(table);
                st.setChannelClosingTime(signalcount);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-resultTimer", st);
            } else {
                st.setTable(table);
                st.restartWithTime(time);
                st.setChannelClosingTime(signalcount);
            }
            st.setTimerType(timer_type);
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        }
    }

    /** The server's answer to an evaluation request (buildEvalProtocol); nothing at the table changes. */
    @Override
    public void onEvalA(GameCommand gameCommand) {
        DisplayUtils.getInstance().log("Eval", "EvalA " + gameCommand.getMessage());
    }

    /** The server ignored an evaluation request; nothing at the table changes. */
    @Override
    public void handleIgnoreEval(GameCommand gameCommand) {
        DisplayUtils.getInstance().log("Eval", "EvalIgnored " + gameCommand.getMessage());
    }

    /**
     * DeckOver#openCard:cards: the closed deck ran out and the server shuffled the open pile, but
     * its top card, into a new closed deck. Only that card stays on the open pile (the undo history
     * goes with the rest); the table says the deck is re-shuffled (DECK_OVER) and plays it.
     */
    @Override
    public void handleDeckOver(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table == null) {
            return;
        }
        String[] data = command.getMessage().split("#");
        // Without a '#' part the current open card is kept: "DeckOver#c7:…" gives c7.
        String openCard = data.length > 1 ? data[1].split(":")[0] : table.getOpenDeckCard();
        table.getOpenCardHistory().clear();
        table.getOpenCards().clear();
        // An empty or null card leaves the history and the open cards both cleared.
        if (openCard != null && !openCard.isEmpty()) {
            table.setOpenDeckCard(openCard);
            table.getOpenCardHistory().add(openCard);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            applicationContainerLocal.getGameViewUpdateService().refreshGameIfEnabled(table);
            applicationContainerLocal.getGameViewUpdateService().showDialog(table, GameDialogConstants.DECK_OVER);
            applicationContainerLocal.getGameViewUpdateService().refreshTable(table);
        });
    }

    /**
     * countDown#seconds: the next game starts in that many seconds. The table's game-start timer
     * (GameStartTimer, "tableId-gameStartTimer") counts them down on the table and, for the last
     * five, tells the server the player is there (PS#); a new count restarts it.
     */
    @Override
    public void updateCDTime(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        String[] data = command.getMessage().split("#");
        if (table == null || data.length < 2) {
            return;
        }
        // The first ':' field after '#' is trimmed and parsed: "countDown#10:x" gives 10. A
        // non-number throws to the caller.
        int seconds = Integer.parseInt(data[1].split(":")[0].trim());
        String timerKey = table.getTableId() + "-" + GameConstants.GAME_START_TIMER;
        GameStartTimer gameStartTimer = (GameStartTimer) ThreadMonitors.getInstance().getTimer(timerKey);
        if (gameStartTimer == null) {
            gameStartTimer = new GameStartTimer(seconds, 1000);
            gameStartTimer.setTable(table);
            ThreadMonitors.getInstance().addTimer(timerKey, gameStartTimer);
        } else {
            gameStartTimer.setTable(table);
            gameStartTimer.restartWithTime(seconds);
        }
    }

    /**
     * Topen#: the server refused the open card the player took (a joker on the open pile may not
     * be picked). The turn's draw is open again and the table's alert says to draw from the deck
     * (TOPEN).
     */
    @Override
    public void tOpen(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table == null) {
            return;
        }
        // Clearing the pick lets the turn's draw happen again.
        table.setCardPicked(false);
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().showDialog(table, GameDialogConstants.TOPEN));
    }

    /**
     * PJoinBack#name: the named player is back at the table. For the player himself the play the
     * server made in his place (auto-play) ends; the seats show the player again.
     */
    @Override
    public void handlePjoinBack(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        String[] data = command.getMessage().split("#");
        if (table == null || data.length < 2) {
            return;
        }
        String playerName = data[1].split(":")[0];
        if (playerName.equalsIgnoreCase(applicationContainerLocal.getPlayer().getPlayerName())) {
            resetAutoPlay(table);
        }
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().updatePlayerStates(table));
    }

    /**
     * NGC#: no next game at this table (the opponents have left it). The table's alert says so and
     * its OK leaves the table (NGC_DIALOG).
     */
    @Override
    public void handleNgc(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table == null) {
            return;
        }
        // The game stops running before the alert is posted.
        table.setGameRunning(false);
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().showDialog(table, GameDialogConstants.NGC_DIALOG));
    }

    /**
     * scoresTie#: the players still in are level; the next game decides. The result is a tie and
     * the table's score-tie alert says so (showScoreTieDialog, as the result timer's start shows it).
     */
    @Override
    public void showScoresTie(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table == null) {
            return;
        }
        // Stored as the result type before the alert is posted.
        table.setResultType("tie");
        new Handler(Looper.getMainLooper()).post(() -> showScoreTieDialog(table, applicationContainerLocal));
    }

    /**
     * rejoined#name:score (RejoinedHandler hands on name:score): a player out of the pool rejoins
     * with that score; the table's rejoin update (REJOINED_DIALOG) names him and his score.
     */
    @Override
    public void handleRejoined(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        // The message has no '#': "ann:35" fills <USERNAME> with ann and <SCORE> with 35.
        String[] data = command.getMessage().split(":");
        if (table == null || data.length < 2) {
            return;
        }
        String message = StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REJOIN_UPDATE_DIALOG_MESSAGE)
                .replace("<USERNAME>", data[0]).replace("<SCORE>", data[1]);
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService()
                .showDialogMessage(table, message, GameDialogConstants.REJOINED_DIALOG));
    }

    /**
     * IPBlock#message: the server does not let the player play from this network; the table's
     * access-restricted alert (IP_BLOCK) shows the message and its OK leaves the table.
     */
    @Override
    public void onIpBlock(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableName());
        // The limit of 2 keeps any '#' inside the text: "IPBlock#a#b" shows "a#b".
        String[] data = command.getMessage().split("#", 2);
        if (table == null || data.length < 2) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService()
                .showDialogMessage(table, data[1], GameDialogConstants.IP_BLOCK));
    }

    /**
     * Waiting#: the table waits for more players before its game starts; the table says so
     * (TO_WAIT_MESSAGE).
     */
    @Override
    public void processWaiting(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableName());
        if (table == null) {
            return;
        }
        String message = StringManager.getInstance().getGameData().get(GameStrings.TO_WAIT_MESSAGE);
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().showWaitMessage(table, message));
    }

    /**
     * TourneyFraudStrikeRemove#: the tourney seats the player out for abnormal play; his seat is
     * redrawn (executeTourneyFraudRemove) and the tourney strike alert (TOURNEY_STRIKE_REMOVE) says why.
     */
    @Override
    public void tourneyFraudStrikeRemove(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        if (table == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            applicationContainerLocal.getGameViewUpdateService().executeTourneyFraudRemove(table);
            applicationContainerLocal.getGameViewUpdateService().showDialog(table, GameDialogConstants.TOURNEY_STRIKE_REMOVE);
        });
    }

    /** showN/wSignal#level: the table's network signal icon shows the level (GameViewUpdateService.showNetworkSignal). */
    @Override
    public void showNetworkSignal(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        // "showN#3" gives 3. The table is not null-checked before the post.
        int signal = Integer.parseInt(command.getMessage().split("#")[1].trim());
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().showNetworkSignal(table, signal));
    }

    /**
     * ET#remainingCount:round|game: the player has used up his extra time; the table's extra-time
     * update (EXTRA_TIME_DIALOG) says how many more missed turns drop him (EXTRA_TIMER_EXHAUSTED, or
     * EXTRA_TIMER_EXHAUSTED_GAME when the extra time of the whole game is gone).
     */
    @Override
    public void onExtraTime(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableName());
        String[] data = command.getMessage().split("#")[1].split(":");
        // "2:game" picks the whole-game text; "1" alone picks EXTRA_TIMER_EXHAUSTED, and <s>
        // becomes "" for 1 and "s" for any other count.
        String key = data.length > 1 && data[1].trim().equalsIgnoreCase("game") ? GameStrings.EXTRA_TIMER_EXHAUSTED_GAME : GameStrings.EXTRA_TIMER_EXHAUSTED;
        String remaining = data[0].trim();
        String message = StringManager.getInstance().getGameData().get(key)
                .replace("<remainingCount>", remaining).replace("<s>", remaining.equals("1") ? "" : "s");
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService()
                .showDialogMessage(table, message, GameDialogConstants.EXTRA_TIME_DIALOG));
    }

    /**
     * The show-time ping (2k@) of the player's own turn running on extra time: the bonus-time
     * tooltip (BONUS_TIME_TOOLTIP_MESSAGE, showBonusTooltip), once until the next game starts
     * (StartGameThread clears isShowingExtraTimeToolTip).
     */
    @Override
    public void onExtraTimeToolTip(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableName());
        // The model is parsed from the command's data before any check, so bad JSON throws to the
        // caller.
        NewShowTimeModel model = new Gson().fromJson(command.getData().replace("2k@", ""), NewShowTimeModel.class);
        GamePlayer player = TableUtil.getInstance().getGamePlayer(applicationContainerLocal.getPlayer().getUserName(), table);
        if (table == null || player == null || !player.getPlayerName().equalsIgnoreCase(model.getActiveUser()) || player.isShowingExtraTimeToolTip()) {
            return;
        }
        player.setShowingExtraTimeToolTip(true);
        String message = StringManager.getInstance().getGameData().get(GameStrings.BONUS_TIME_TOOLTIP_MESSAGE);
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().showBonusTooltip(table, message));
    }

    /** stimecancel#: the show time (Stime#) is called off; its show timer stops. */
    @Override
    public void stimeCancel(GameCommand command) {
        ThreadMonitors.getInstance().stopTimer(command.getTableId() + "-showTimer");
    }

    /** GSPrize#: the table's prize changed; the table is redrawn with it (executeGSPrize). */
    @Override
    public void onGsPrize(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableName());
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().executeGSPrize(table));
    }

    /**
     * PPIU#name:url: a seated player's profile image; the player keeps it (the url the player
     * profile reads through TableUtil.getPlayerUrlMap, "NA" for none) and the seats are redrawn.
     */
    @Override
    public void handlePlayerProfileImage(GameCommand command) {
        ApplicationContainer applicationContainerLocal = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = applicationContainerLocal.getGameTablesMap().get(command.getTableId());
        // Limits of 2 on both splits keep any ':' or '#' inside the url whole; a message without
        // '#' throws to the caller.
        String[] data = command.getMessage().split("#", 2)[1].split(":", 2);
        GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(data[0], table);
        if (gamePlayer == null || data.length < 2) {
            return;
        }
        gamePlayer.setPlayerProfileUrl(data[1]);
        new Handler(Looper.getMainLooper()).post(() -> applicationContainerLocal.getGameViewUpdateService().refreshPlayers(table));
    }
}

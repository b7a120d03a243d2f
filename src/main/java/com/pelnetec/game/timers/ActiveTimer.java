/*
 * Runs the turn countdown for one table and keeps the game screen and game-switch state in step
 * with it. bindTable stores the table and records its active player as turnPlayer. Each tick is
 * then checked against that player and posted to the main thread, where the same-player tick count
 * in turnInfo is updated, the fragment's countdown and timer views are refreshed, and the
 * displayed value is passed to dispatchGameSwitch. A server offset of 2, or 0 when disabled in the
 * client config, is added in restartWithTime and subtracted from every displayed value. When the
 * timer finishes and the local player still holds the turn, it sends a table drop or hands the
 * timeout to TableUtil, then unregisters from ThreadMonitors.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.common.MLTType;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class ActiveTimer extends BaseTimerThread {
    String TAG = this.getClass().getSimpleName();
    private Table table;
    /**
     * Set while a main-thread update is posted or running. Ticks that arrive meanwhile are skipped
     * rather than queued, so a slow UI thread shows fewer ticks, never stacked ones.
     */
    private volatile boolean inProcess = false;
    /**
     * Active player recorded by bindTable. Ticks, the finish path and dispatchGameSwitch compare
     * it case-insensitively with the table's current active player, so a timer left over from an
     * earlier turn updates nothing.
     */
    private String turnPlayer = "";
    /**
     * Lets the posted Runnable reach this timer, since inside the anonymous class "this" is the
     * Runnable.
     */
    private ActiveTimer mTimer = this;

    public ActiveTimer(int counter, int frequency) {
        super(counter, frequency);
    }

    @Override
    public void onTick(final int i) {
        try {
            if (inProcess) return;

            // With no game fragment for the table there is nothing to draw, so the tick is dropped
            // before any turn counting happens.
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment == null) {
                return;
            }

            // Once the turn has passed to someone else, this timer's ticks no longer count toward
            // turnInfo and no longer touch the view.
            if (this.turnPlayer == null || !this.turnPlayer.equalsIgnoreCase(table.getActivePlayer())) {
                return;
            }
            // With offset 2, ticks where i is 1 or 0 return here and the screen never shows
            // negative values. With the offset disabled, every tick goes on to the UI.
            int serverOffset= 2;
            if(((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getClientConfigsModel().isTimerOffsetDisabled()) {
                serverOffset = 0;
            }
            if (i < serverOffset) {
                return;
            }
            // Set before posting, not only inside run(), so ticks that arrive between the post and
            // the Runnable starting are also skipped. The finally block below clears it.
            inProcess = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        inProcess = true;
                        DisplayUtils.getInstance().logDebug(TAG,"i value countDown : "+i);
                        // turnInfo holds (player, consecutive processed ticks). If it names the
                        // same player the count goes up by one, otherwise it restarts at 0. For
                        // example, (A, 4) with turnPlayer A becomes (A, 5), while (B, 4) becomes
                        // (A, 0).
                        int autoPlayCounter = (Integer) table.getTurnInfo().second;

                        if (!((String) table.getTurnInfo().first).equalsIgnoreCase(turnPlayer)) {
                            autoPlayCounter = 0;

                        } else {
                            autoPlayCounter++;
                        }
                        table.setTurnInfo(new Pair<String, Integer>(turnPlayer, Integer.valueOf(autoPlayCounter)));
                        // TableUtil works out from the updated count whether a disconnect is
                        // allowed. The flag is passed to whichever countdown view is chosen below.
                        boolean  allowDisconnect = TableUtil.getInstance().updateTurnCounter(turnPlayer, autoPlayCounter);

                        // Checked again on the main thread, because the timer may have stopped or
                        // the turn may have changed between posting and running.
                        if (mTimer.isRun() && turnPlayer
                                .equalsIgnoreCase(table.getActivePlayer())) {
                            ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer());
                            String playerName = applicationContainer.getPlayer().getPlayerName();

                            int serverOffset = 2;
                            if(applicationContainer.getClientConfigsModel().isTimerOffsetDisabled()) {
                                serverOffset = 0;
                            }
                            // The opponent countdown is used only when someone other than the
                            // local player holds the turn and a show has been placed. In every
                            // other case, including the local player's own turn, updateCountDown
                            // is used.
                            if (!table.getActivePlayer().equalsIgnoreCase(playerName) && table.isShowPlaced()) {
                                baseGameFragment.updateCountDownOther(table, i-serverOffset, allowDisconnect);
                            } else {
                                baseGameFragment.updateCountDown(table, i-serverOffset, allowDisconnect);
                            }
                            baseGameFragment.refreshTimerView(table, i - serverOffset,"ActiveTimer");
                           // Always passes the local player's name, so dispatchGameSwitch's
                           // turn-holder branch means it is the local player's own turn.
                           dispatchGameSwitch(playerName, i - serverOffset, false);
                        }
                    } catch (Exception e) {
                        DisplayUtils.getInstance().logError(null, e);
                    } finally {
                        inProcess = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            // A timer whose bound player no longer holds the turn skips all turn-end handling and
            // only unregisters below.
            if(turnPlayer.equalsIgnoreCase(table.getActivePlayer())) {
                CommonMethods.log("ActiveTimer end time " + getCounter());
                ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer());
                BaseGameFragment fragment = getGameFragment(table);
                String player = applicationContainer.getPlayer().getPlayerName();
                // The zero frame is posted to the main thread. The drop decision below runs at
                // once on the calling thread and does not wait for it.
                if (fragment != null) new Handler(Looper.getMainLooper()).post(() -> finishTurn(player, fragment));

                //Drop
                if (applicationContainer.getPlayer() != null && table.getActivePlayer() != null && player != null) {
                    // Only the local player's own expired turn leads to a drop or timeout
                    // handling. When an opponent's turn expires, the client only shows 0.
                    if (player.equalsIgnoreCase(table.getActivePlayer())) {
                        GameAlertDialogFragment autoDropDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                        // A table drop is sent only when no show is placed, the join-back dialog
                        // is not open and the game is still running. Otherwise the turn falls to
                        // handleTurnTimeout, unless the game has ended or is waiting for a result.
                        if (!table.isShowPlaced() && autoDropDialog == null && !table.isGameEnded()) {

                            GameEncoderInt gameEncoderInt = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                            String drop = gameEncoderInt.buildTableDropProtocol(table);
                            MessageSendHandler.getInstance().sendGameMessage(table, drop);
                            table.setActionPending(true);

                        } else {
                            if (!table.isGameEnded() && !table.isWaitingForResult()) {
                                TableUtil.getInstance().handleTurnTimeout(table, true);
                            }
                        }
                    }
                }
                logActiveDialogs();
            }
            // Reached whether or not the bound player still held the turn, as long as nothing
            // above threw. The key is the table id followed by "-activeTimer".
            ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-activeTimer");
        } catch (Exception e) {
            DisplayUtils.getInstance().logError(ConfigRummy.getInstance().getContext(), e);
        }
    }

    @Override
    public void restartWithTime(int after) {
        int serverOffset = 2;
        if(((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getClientConfigsModel().isTimerOffsetDisabled()) {
            serverOffset = 0;
        }
        super.restartWithTime(after + serverOffset);
    }

    /**
     * Diagnostic only. It records the drop-game and show-confirmation dialogs that are still open when the turn
     * expires.
     */
    public final void logActiveDialogs() {
        try {
            GameAlertDialogFragment dropGameAlertDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.DROP_GAME_DIALOG);
            GameAlertDialogFragment showConfirmationAlertDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.SHOW_CONFIRMATION_DIALOG);
            if (dropGameAlertDialog != null || showConfirmationAlertDialog != null) {
                MLTLoggerUtils.INSTANCE.logString(MLTType.DIALOG_FRAG_DEBUG, "Active Timer end dropGameAlertDialog : " + dropGameAlertDialog + " , showConfirmationAlertDialog " + showConfirmationAlertDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActionReached() {

    }

    /**
     * Returns null when no game activity is registered for the table or the lookup throws. Callers
     * treat null as nothing to draw.
     */
    public final BaseGameFragment getGameFragment(Table table) {
        BaseGameFragment baseGameFragment = null;
        try {
            ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer());
            if (applicationContainer.getGameActivityForTable(table) != null)
                baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
        } catch (Exception e) {
            DisplayUtils.getInstance().logError(ClientApplication.getAppContext(), e);
        }
        return baseGameFragment;
    }

    /**
     * Draws the final zero frame with the same view choice as onTick, passing 0 and a disconnect
     * flag of false, then reports 0 to the game-switch logic.
     */
    public final void finishTurn(String player, BaseGameFragment fragment) {
        try {
            if (!table.getActivePlayer().equalsIgnoreCase(player) && table.isShowPlaced()) {
                fragment.updateCountDownOther(table, 0, false);
            } else {
                fragment.updateCountDown(table, 0, false);
            }
            fragment.refreshTimerView(table, 0,"ActiveTimer");
            dispatchGameSwitch(player, 0, false);
        } catch (Exception e) {
            DisplayUtils.getInstance().logError(ConfigRummy.getInstance().getContext(), e);
        }
    }

    /**
     * Must be called before the timer ticks or finishes, because every path reads table.
     * turnPlayer is fixed here, so the timer belongs to the turn that was active at bind time.
     */
    public void bindTable(Table table) {
        this.table = table;
        this.turnPlayer = table.getActivePlayer();
        ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer());
    }

    /**
     * Chooses a GameSwitchSource from table state and passes timerCounter into it. The tourney
     * matchmaking case comes first. After that, waiting for a result wins over a placed show, and
     * the remaining choice depends on whether playerId holds the turn.
     */
    public void dispatchGameSwitch(String playerId, int timerCounter, boolean isNormalTimer) {
        GamePlayer player = TableUtil.getInstance().getGamePlayer(playerId, table);
        // A tourney player waiting for the next game gets the matchmaking source only when neither
        // a tourney start timer nor a rebuy timer is registered for the table. Otherwise no update
        // is sent at all.
        if (table.isTourney() && !table.isWaitingForResult() && player.isWaitingForNextGame()) {
            TourneyGameStartTimer tourneyGameStartTimer = (TourneyGameStartTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-tourneyGameStartTimer");
            TourneyRebuyTimer tourneyRebuyTimer = (TourneyRebuyTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-tourneyRebuyTimer");
            if (tourneyGameStartTimer == null && tourneyRebuyTimer == null) {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSMatchmaking(timerCounter), isNormalTimer);
            }
        } else if (turnPlayer.equalsIgnoreCase(playerId)) {
            if (table.isWaitingForResult()) {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSResultWaitingSubmit(timerCounter), isNormalTimer);
            } else if (table.isShowPlaced() ) {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSShowPlacedPlayer(timerCounter), isNormalTimer);
            } else if (!table.isNormalTimer()) {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSActiveTurnPlayerExtraTime(timerCounter), isNormalTimer);
            } else {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSActiveTurnPlayer(timerCounter), isNormalTimer);
            }
        } else {
            if (table.isWaitingForResult()) {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSResultWaitingSubmit(timerCounter), isNormalTimer);
            } else if (table.isShowPlaced()) {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSShowValidOpponent(timerCounter), isNormalTimer);
            } else {
                GameSwitchUtil.INSTANCE.updateGameSwitch(table, new GameSwitchSource.GSSActiveTurnOpponent(timerCounter), isNormalTimer);
            }
        }

    }
}

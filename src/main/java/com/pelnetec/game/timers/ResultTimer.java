/*
 * Runs the countdown on one table's result dialog and decides, at set tick values and at the end,
 * whether the player leaves, is moved to another game, or is switched to a new connection. Each
 * tick looks up the table's result dialog and posts the work to the main looper, where the footer,
 * the countdown and the table are updated. The volatile inProcess flag drops a tick while posted
 * work is marked as running. Tick 5 handles the sit-out and exit-message cases, the tick equal to
 * channelClosingTime closes a seated-out player's channel, and tick 1 sends a play-now event.
 * onFinish closes the dialog and picks among an exit message, a connection switch and a seated-out
 * alert, then stops the timer under the table id. setTable must be called before ticks arrive,
 * because the tick and finish paths both dereference the table.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.result.ResultFooterViewManager;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;

/**
 * Represents a timer for handling and managing game module showResults.
 *
 */

public class ResultTimer extends BaseTimerThread {

    /**
     * Largest duration given to this timer: set by the constructor and raised, never lowered, by
     * restartWithTime.
     */
    private int maxTime = 0;
    /**
     * Volatile so that a value written by the main-looper runnable is seen by whichever thread
     * calls onTick.
     */
    private volatile boolean inProcess;
    /**
     * Becomes true once showDiscountFooter shows the game-pass footer, which limits that footer to
     * one showing per timer instance.
     */
    private boolean isFooterShown = false;
    private Table table;
    /**
     * Tick value at which a seated-out player's game channel is closed on a running table. The
     * default is 3, and setChannelClosingTime can change it.
     */
    private int channelClosingTime = 3;
    /**
     * REJOIN turns on the footer's rejoin countdown on each tick and the footer and result refresh
     * in onFinish. RESULT and RESULT_MANUAL skip both.
     */
    private TIMER_TYPE timerType = TIMER_TYPE.RESULT;

    /**
     * Refers to this timer from inside the anonymous Runnable, where `this` would mean the
     * Runnable.
     */
    private ResultTimer mTimer = this;

    String TAG = getClass().getSimpleName();

    /**
     * Passes seconds and interval to the base timer and also records seconds as the first maxTime.
     */
    public ResultTimer(int seconds, int interval) {
        super(seconds, interval);
        maxTime = seconds;
    }

    /**
     * Reaches the table's fragment through the game activity held by the application container.
     * Returns null when there is no activity for the table, or when the lookup throws, in which
     * case the exception is logged.
     */
    private BaseGameFragment findGameFragment(Table table) {
        try {
            ApplicationContainer applicationContainer =
                    (ApplicationContainer) ApplicationContext.getInstance()
                            .getAbstractContainer();
            if (applicationContainer.getGameActivityForTable(table) != null) {
                return applicationContainer.getGameActivityForTable(table)
                        .getFragmentForTable(table);
            }
        } catch (Exception ex) {
            DisplayUtils.getInstance()
                    .logException(ClientApplication.getAppContext(), ex);
        }
        return null;
    }

    public void setTimerType(TIMER_TYPE timerType) {
        this.timerType = timerType;
    }

    /**
     * Returns at once while a previous posted run is marked in progress, and does nothing when the
     * table has no result dialog. Otherwise it posts the tick to the main looper; i is final so
     * the runnable keeps the value of this tick.
     */
    @Override
    public void onTick(final int i) {
        try {
            if (inProcess){
                return;
            }
            final ResultDialogFragment resultDialogFragment =
                    TableUtil.getInstance().getResultDialogFragment(table);
            if (resultDialogFragment != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Set on the main thread and cleared in the finally block, so later
                            // ticks go ahead even after an exception.
                            inProcess = true;
                            DisplayUtils.getInstance().logDebug("Result Timer", "endResultTimer"+i);
                            // The work runs only if mTimer.isRun() holds when the posted runnable
                            // executes, which can be later than the tick that posted it.
                            if (mTimer.isRun()) {
                                ResultFooterViewManager footerViewManager =
                                        resultDialogFragment.getFooterViewManager();
                                if(footerViewManager != null){
                                    // Only the rejoin countdown depends on REJOIN and on a footer
                                    // being present. The next-game countdown and
                                    // updateResultCountdown below run for every timer type.
                                    if(getTimerType() == TIMER_TYPE.REJOIN){
                                        footerViewManager.onRejoinCountdown(i);
                                    }
                                }
                                resultDialogFragment.onNextGameCountdown(i);
                                TableUtil.getInstance().updateResultCountdown(table, i,
                                        resultDialogFragment);
                                // With the default channelClosingTime of 3, tick 3 closes the game
                                // channel only if the player is seated out and the table is still
                                // running. Other players are left connected.
                                if (i == channelClosingTime && table.isSeatedOut()) {
                                    if(TableUtil.getInstance().isTableRunning(table)){
                                        table.closeGameChannel();
                                    }
                                }
                                // Tick 5 has three outcomes. With a sit-out pending, the player
                                // exits to the lobby and the dialog closes. When not seated out, a
                                // non-empty exit message on a running table closes the channel,
                                // sets the switch source, shows a toast and closes the dialog;
                                // otherwise the dialog is refreshed with onTableChanged. A
                                // seated-out player with no pending sit-out gets nothing here.
                                if (5 == i) {
                                    DisplayUtils.getInstance().logDebug(TAG,"seatedoutdialog"+table.isSitOutPending());
                                    if (!table.isSitOutPending()) {
                                        if (!table.isSeatedOut()) {
                                            // Integer.parseInt throws on a non-numeric game
                                            // definition id. The outer catch logs that and the
                                            // rest of this tick is skipped.
                                            String gameStatusMessage =
                                                    PlayerRepository.INSTANCE.getGameExitMessage(
                                                            Integer.parseInt(
                                                                    table.getGameDefStatus()
                                                                            .getGameDefID()),
                                                            table.getGameDefStatus());
                                            if (!TextUtils.isEmpty(gameStatusMessage)
                                                    && TableUtil.getInstance().isTableRunning(table)) {
                                                    IOChannelUtilsKt.closeChannel(table);
                                                    try {
                                                        ApplicationContainer applicationContainer =
                                                                (ApplicationContainer) ApplicationContext.getInstance()
                                                                        .getAbstractContainer();
                                                        // The player's own result is found by user code, and
                                                        // its status is compared case-insensitively with
                                                        // "winner". If the entry is missing or the lookup
                                                        // throws, the inner catch only prints it, so no
                                                        // switch source is set but the toast and close still
                                                        // run.
                                                        if (table.getGameResults().get(
                                                                applicationContainer.getPlayer()
                                                                        .getpUserCode()).getStatus().equalsIgnoreCase(
                                                                "winner")) {
                                                            GameSwitchUtil.INSTANCE.setGameSwitchSource(
                                                                    table,
                                                                    new GameSwitchSource.GSSEndWon());
                                                        } else {
                                                            GameSwitchUtil.INSTANCE.setGameSwitchSource(
                                                                    table,
                                                                    new GameSwitchSource.GSSEndLost());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // If no fragment is found, calling showToast throws
                                                    // into the runnable's outer catch, and the dialog
                                                    // close on the next line does not run.
                                                    findGameFragment(
                                                            table).showToast(gameStatusMessage);
                                                    resultDialogFragment.resetTourneyAndClose();
                                            } else {
                                                resultDialogFragment.onTableChanged(table);
                                            }
                                        }
                                    } else {
                                        findGameFragment(table).exitTable(table, GameConstants.Redirection.Lobby);
                                        resultDialogFragment.resetTourneyAndClose();
                                    }
                                }
                                // Tick 1 sends the play-now confirmation event only for a player
                                // who is neither pending sit-out nor seated out.
                                if (1 == i) {
                                    if (!table.isSitOutPending() && !table.isSeatedOut()) {
                                        CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("yes", 1,
                                                table.getGameDefStatus(), table.getTableName(), null, "NA"
                                                ,null, null, null));
                                    }
                                }
                                // Called on every tick that runs; showDiscountFooter's own flag
                                // keeps the footer to one showing.
                                showDiscountFooter(table, i);
                            }
                        } catch (Exception e) {
                            DisplayUtils.getInstance().logException(null, e);
                        } finally {
                            // Cleared whatever happens, so an exception in a tick cannot block the
                            // ticks after it.
                            inProcess = false;
                        }
                    }});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActionReached() {
        //Do nothing
    }

    /**
     * Posts the end-of-result work to the main looper, then stops the timer on the calling thread
     * without waiting for that work to run.
     */
    @Override
    public void onFinish() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultDialogFragment resultDialogFragment =
                            TableUtil.getInstance().getResultDialogFragment(table);
                    if (resultDialogFragment != null) {
                        resultDialogFragment.resetTourneyAndClose();
                    }
                    // The game is marked not running before any branch is taken, so this happens
                    // in every outcome that gets this far.
                    table.setGameRunning(false);
                    ApplicationContainer applicationContainer =
                            (ApplicationContainer) ApplicationContext.getInstance()
                                    .getAbstractContainer();
                    // Only a seated-out player on a running table reaches this block. A non-empty
                    // exit message sets the win or loss switch source and shows a toast, then
                    // returns. Otherwise a sufficient balance sends the play-now event, sets a
                    // matchmaking source and switches the connection. An insufficient balance
                    // shows the seated-out message, plus alert 23 when the fragment is visible and
                    // the table is not a tourney.
                    if (TableUtil.getInstance().isTableRunning(table) && table.isSeatedOut()) {
                        String gameStatusMessage =
                                PlayerRepository.INSTANCE.getGameExitMessage(
                                        Integer.parseInt(
                                                table.getGameDefStatus().getGameDefID()),
                                        table.getGameDefStatus());
                        if (!TextUtils.isEmpty(gameStatusMessage)) {
                            try {
                                if (table.getGameResults().get(
                                        applicationContainer.getPlayer()
                                                .getpUserCode()).getStatus().equalsIgnoreCase(
                                        "winner")) {
                                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table,
                                            new GameSwitchSource.GSSEndWon());
                                } else {
                                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table,
                                            new GameSwitchSource.GSSEndLost());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            findGameFragment(table).showToast(
                                    gameStatusMessage);
                            // Returning here skips the rejoin refresh at the end of this runnable.
                            return;
                        }

                        boolean sufficientBalance =
                                LobbyUtils.getInstance().hasSufficientBalance(table);
                        if (sufficientBalance) {
                            CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent("yes", 1,
                                    table.getGameDefStatus(), table.getTableName(), null, "NA"
                                    ,null, null, null));
                            GameSwitchUtil.INSTANCE.setGameSwitchSource(table,
                                    new GameSwitchSource.GSSMatchmaking(-1));
                            IOChannelUtilsKt.switchTableConnection(table, 1, GameConstants.ConnectionType.Result,
                                    true, false, true, true);
                        } else {
                            String seatedOutIfInsufficientBalance1 =
                                    (String) StringManager.getInstance()
                                            .getGameData()
                                            .get(GameStrings.INSUFFICIENT_CHIPS_SEATED_OUT);
                            applicationContainer.getGameViewUpdateService()
                                    .showSeatedOutMessage(table,
                                            seatedOutIfInsufficientBalance1,
                                            23);
                            if (TableUtil.getInstance().isGameFragmentVisible(
                                    table) && !table.isTourney()) {
                                TableUtil.getInstance().showAlertDialog(
                                        23,
                                        table, "resultDialog");
                            }
                        }
                    }
                    // The dialog is looked up again after the close above. When it is still
                    // returned, the timer is REJOIN, a rejoin is pending and the result is not yet
                    // handled, the footer is updated, the table is marked ended and the result
                    // list is refreshed.
                    ResultDialogFragment resultDialogFragment1 =
                            TableUtil.getInstance().getResultDialogFragment(table);
                    if(resultDialogFragment1 != null && getTimerType() == TIMER_TYPE.REJOIN &&
                            table.isRejoinPending() && !table.isResultHandled()) {
                        resultDialogFragment1.getFooterViewManager().updateFooterForAction();
                        TableUtil.getInstance().markTableEnded(table);
                        resultDialogFragment1.refreshResultList(table);
                    }
                } catch (Exception ex) {
                    DisplayUtils.getInstance()
                            .logException(ClientApplication.getAppContext(),
                                    ex);
                }
            }

        });
        // Stops the timer registered under "<tableId>-resultTimer". This runs before or alongside
        // the posted work, not after it.
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-resultTimer");
    }

    /**
     * Keeps maxTime as the largest duration seen, then delegates to the base timer. For example,
     * with maxTime at 10, a restart with 15 makes it 15, while a restart with 8 leaves it at 10.
     */
    @Override
    public void restartWithTime(int seconds) {
        if (seconds > maxTime) {
            maxTime = seconds;
        }

        super.restartWithTime(seconds);
    }

    public TIMER_TYPE getTimerType() {
        return timerType;
    }

    /**
     * Shows the game-pass discount footer (code 87, with text from the game strings) only when
     * every condition holds: not yet shown, table running, player seated out, balance sufficient,
     * game pass applicable and a result dialog present. The flag is set before showFooter, so a
     * failed showing is not retried. Exceptions are only printed.
     */
    public final void showDiscountFooter(Table table, int i) {
        try {
            ResultDialogFragment resultDialogFragment =
                    TableUtil.getInstance().getResultDialogFragment(table);

            if (!isFooterShown && TableUtil.getInstance().isTableRunning(table) &&
                    table.isSeatedOut() && LobbyUtils.getInstance().hasSufficientBalance(table) &&
                    table.isGamePassApplicable() && resultDialogFragment != null) {
                isFooterShown = true;
                resultDialogFragment.getFooterViewManager().showFooter(87,
                        (String)
                                StringManager.getInstance()
                                        .getGameData()
                                        .get(GameStrings.GAME_PASS_DISCOUNT_AT_RESULT)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Selects what the tick and finish steps do; only REJOIN changes behaviour in this class.
	 */
	public enum TIMER_TYPE {
        REJOIN, RESULT,RESULT_MANUAL
    }

    /**
     * The value is compared to the tick with equality. A value the countdown never reaches means
     * the channel is never closed by onTick.
     */
    public void setChannelClosingTime(int channelClosingTime) {
	    this.channelClosingTime = channelClosingTime;
    }

    public void setTable(Table table) {
        this.table = table;
    }

}

/*
 * Runs a start-game countdown for one table. Ticks only log, onActionReached sends the table's
 * encoded start protocol message, and onFinish rebuilds the game screen. The constructor sets the
 * base action counter to 1 before any tick. onFinish posts the fragment refresh to the main
 * looper, then stops the timer registered under "<tableId>-startTimer" and clears each player's
 * extra-time tooltip flag. setTable must be called first, because onActionReached and onFinish
 * both read the table.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * Represents a timer for handling and managing game start.
 *
 */

public class StartGameThread extends BaseTimerThread {

    Table table = null;

    public StartGameThread(int seconds, int interval) {
        super(seconds, interval);
        // Passes an action counter of 1 to the base timer.
        super.setActionCounter(1);
    }

    @Override
    public void onTick(int i) {
        CommonMethods.logMessage("Start game thread inside countdown method " + i);
    }

    @Override
    public void onFinish() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GameActivity gameActivity =
                        ((ApplicationContainer) ApplicationContext.getInstance()
                                .getAbstractContainer())
                                .getGameActivityForTable(table);
                // If there is no activity or fragment for the table, the refresh is skipped
                // without error.
                if (gameActivity != null) {
                    BaseGameFragment baseGameFragment =
                            gameActivity.getFragmentForTable(table);
                    if (baseGameFragment != null) {
                        try {
                            // Views are reset before the table state and players are applied
                            // again, and onGameStart runs last on the refreshed views.
                            baseGameFragment.resetGameViews();
                            baseGameFragment.updateTableState(table,
                                    table.getGameState(), false);
                            baseGameFragment.refreshPlayers(table);
                            baseGameFragment.onGameStart(table);
                        } catch (Exception e) {
                            CommonMethods.logMessage(
                                    "Exception in endTime of StartGameTimer " + e);
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
        // Stops the timer and clears player states on the calling thread, without waiting for the
        // posted refresh.
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-startTimer");
        clearPlayerStates();
    }

    @Override
    public void onActionReached() {
        try {
            // The encoder is chosen by game type and cash-game flag, then cast to GameEncoderInt.
            // A failure in the lookup, the cast, the build or the send is logged and no start
            // message goes out.
            String gameMessage =
                    ((GameEncoderInt) EncoderLocator.getInstance()
                            .getEncoder(table.getGameType(),
                                    table.getGameDefStatus()
                                            .isCashGame())).buildStartProtocol(
                            table);
            MessageSendHandler.getInstance().sendGameMessage(table, gameMessage);
        } catch (Exception ex) {
            CommonMethods.logMessage("Exception while sending start ack ");
            DisplayUtils.getInstance()
                    .logException(ClientApplication.getAppContext(),
                            ex);
        }
    }

    /**
     * Turns off the extra-time tooltip flag for every player on the table.
     */
    public final void clearPlayerStates() {
        for (GamePlayer player : table.getPlayers()) {
            player.setShowingExtraTimeToolTip(false);
        }
    }

    public void setTable(Table table) {
        this.table = table;
    }

}

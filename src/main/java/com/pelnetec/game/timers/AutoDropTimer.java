/*
 * Waits out one countdown and then acts on the table's open auto-drop dialog. Ticks do nothing.
 * onFinish calls autoDropHand and then unregisters the timer under the table id plus
 * "-AutoDropTimer", so setTable must be called before the timer finishes. autoDropHand posts its
 * work to the main thread. Depending on the dialog type, it either closes the table or sends a
 * drop and shows the dropped state.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.AutoDropDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class AutoDropTimer extends BaseTimerThread {
    String TAG = this.getClass().getSimpleName();
    private Table table ;
    private int timerType;
    public AutoDropTimer(int timeUnit, int totalTime) {
        super(timeUnit,totalTime);
    }

    @Override
    public void onTick(int i) {

    }

    @Override
    public void onFinish() {
        DisplayUtils.getInstance().logDebug(TAG, "Your hand will drop now" );
        autoDropHand();
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-AutoDropTimer");
    }

    @Override
    public void onActionReached() {

    }

    /**
     * Does nothing unless the active player is the local player, an auto-drop dialog is open for
     * the table and the game has not ended. The fragment is looked up first and may be null.
     */
    public final void autoDropHand() {
        ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer());
        BaseGameFragment baseGameFragment = null;
        if (applicationContainer.getGameActivityForTable(table) != null)
            baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);

        AutoDropDialog autoDropDialog = TableUtil.getInstance().getAutoDropDialog(table);
        if (table.getActivePlayer() != null && table.getActivePlayer()
                .equalsIgnoreCase(applicationContainer.getPlayer().getPlayerName()) && autoDropDialog != null && !table.isGameEnded()) {
            BaseGameFragment finalBaseGameFragment = baseGameFragment;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Type 66 closes the table, passing 400 and the Game redirection, and does
                    // nothing without a fragment. Type 67 sends the drop even without a fragment
                    // and only skips the view changes. Any other type does nothing.
                    if (autoDropDialog.getType() == 66 && finalBaseGameFragment != null) {
                        String tag = TAG;
                        finalBaseGameFragment.clearTableView();
                        finalBaseGameFragment.dismissPopups();
                        finalBaseGameFragment.closeTable(table, 400,
                                GameConstants.Redirection.Game);
                    } else if (autoDropDialog.getType() == 67) {
                        String tag = TAG;
                        GameEncoderInt gameEncoderInt = (GameEncoderInt) EncoderLocator.getInstance()
                                .getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                        String drop = gameEncoderInt.buildDropProtocol(table);
                        MessageSendHandler.getInstance().sendGameMessage(table, drop);
                        // The table is flagged as dropped through the auto-drop path after the
                        // drop message is sent and before TableUtil.autoDrop runs.
                        table.isFromAutoDrop = true;
                        if (finalBaseGameFragment != null) {
                            finalBaseGameFragment.clearTableView();
                            finalBaseGameFragment.showDropped(table);
                        }
                        // TableUtil.autoDrop receives the label "AIDrop", and the analytics event
                        // is logged last.
                        TableUtil.getInstance().autoDrop(table, "AIDrop");
                        ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_AutoDropClicked", null);
                    }
                }
            });
        }
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public void setTimerType(int type) {
        timerType = type;
    }
}

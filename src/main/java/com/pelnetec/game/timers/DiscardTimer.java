/*
 * Sends the discard acknowledgement for the local player once the countdown ends. The card, source
 * group, player name and table are supplied through setters. onFinish calls sendDiscardAck and
 * then unregisters under the table id plus "-discardTimer". sendDiscardAck sends the ack, clears
 * the discard selection and refreshes the discard views. It is synchronized and latched by
 * sentDiscardAck, so it acts at most once per timer. Ticks only log the counters.
 */
package com.pelnetec.game.timers;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class DiscardTimer extends BaseTimerThread {
    private String discardedCard = null;
    /**
     * Passed unchanged to buildDiscAProtocol together with discardedCard. It stays 0 unless
     * setFromGroup is called.
     */
    private int fromGroup = 0;
    private boolean sentDiscardAck = false;
    private Table table = null;
    /**
     * Name of the player this discard belongs to. The ack is only considered when it matches the
     * local player.
     */
    private String playerName;

    public DiscardTimer(int timeUnit, int totalTime) {
        super(timeUnit, totalTime);
    }

    /**
     * Returns null when no activity is registered for the table or the lookup throws.
     */
    private BaseGameFragment getGameFragment(Table table) {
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

    @Override
    public void onTick(int i) {
        CommonMethods.log("Inside discard timer " + getCounter() + " ---- " + getActionCounter() + " - " + getTimeUnitMilliSeconds());

    }


    @Override
    public void onFinish() {
        sendDiscardAck();
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-discardTimer");
    }

    @Override
    public void onActionReached() {

    }

    /**
     * Linear, case-insensitive search that returns the first matching seat, or null when no player
     * matches.
     */
    public final GamePlayer findPlayer(Table table, String name) {
        GamePlayer player = null;
        for (GamePlayer gamePlayer : table.getPlayers()) {
            if (gamePlayer.getPlayerName().equalsIgnoreCase(name)) {
                player = gamePlayer;
                break;
            }
        }
        return player;
    }

    public synchronized void sendDiscardAck() {
        try {
            if (!sentDiscardAck) {
                Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
                GamePlayer gamePlayer = findPlayer(table, player.getPlayerName());
                // Continues only when the timer was set up for the local player and that player is
                // seated at the table. Otherwise nothing is sent, but the latch below is still
                // set.
                if (player.getPlayerName().equalsIgnoreCase(playerName) && gamePlayer != null) {
                    // The ack message is sent only when the seated player's status is 101. The
                    // pending-action flag is cleared whatever the status is.
                    if (gamePlayer.getStatus() == 101) {
                        GameEncoderInt gameEncoderInt = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
                        String pro = gameEncoderInt.buildDiscAProtocol(table, discardedCard, fromGroup);
                        MessageSendHandler.getInstance().sendGameMessage(table, pro);
                        TableUtil.getInstance().clearDiscardSelection(table);
                        BaseGameFragment baseGameFragment = getGameFragment(table);
                        if (baseGameFragment != null) {
                            baseGameFragment.refreshDiscardView();
                            baseGameFragment.finishDiscardView();
                        }
                    }
                    table.setActionPending(false);
                }

                // Set even when nothing was sent, so a mismatched timer never retries. An
                // exception thrown before this line leaves the latch unset, so a later call can
                // try again.
                sentDiscardAck = true;
            }
        } catch (Exception e) {
            CommonMethods.log("Exception inside discard timer " + e);
            DisplayUtils.getInstance().logError(ClientApplication.getAppContext(), e);
        }
    }

    public void setDiscardedCard(String card) {
        this.discardedCard = card;
    }

    public void setFromGroup(int group) {
        this.fromGroup = group;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTable(Table table) {
        this.table = table;
    }
}

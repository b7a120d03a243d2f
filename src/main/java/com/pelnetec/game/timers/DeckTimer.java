/*
 * Sends the deck acknowledgement for a drawn card once the countdown ends. setTable and
 * setDeckCard supply the message inputs. onFinish calls sendDeckAck and then unregisters under the
 * table id plus "-deckTimer". sendDeckAck is synchronized and latched by sentDeckAck, so the ack
 * goes out at most once per timer, whether onFinish or another caller reaches it first.
 */
package com.pelnetec.game.timers;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.messages.MessageSendHandler;

public class DeckTimer extends BaseTimerThread {
    private String deckCard = null;
    private boolean sentDeckAck = false;
    private Table table = null;

    public DeckTimer(int timeUnit, int totalTime) {
        super(timeUnit, totalTime);
    }


    @Override
    public void onTick(int i) {

    }


    @Override
    public void onFinish() {
        sendDeckAck();
        ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-deckTimer");
    }

    @Override
    public int getCounter() {
        return super.getCounter();
    }

    @Override
    public void onActionReached() {

    }

    /**
     * If no encoder exists for the game type and cash flag, nothing is sent. sentDeckAck still
     * becomes true, so later calls stay silent.
     */
    public synchronized void sendDeckAck() {
        if (!sentDeckAck) {
            GameEncoderInt gameEncoderInt = (GameEncoderInt) EncoderLocator.getInstance()
                    .getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
            if (gameEncoderInt != null) {
                String pro = gameEncoderInt.buildDeckAProtocol(table, deckCard);
                // The table's pending-action flag is cleared before the message goes out.
                table.setActionPending(false);
                MessageSendHandler.getInstance().sendGameMessage(table, pro);
                CommonMethods.log("Deck sending deck ack when counter is " + getCounter() + " and user cards size " + table.getUserCards().size());
            }
            sentDeckAck = true;
        }
    }

    public void setDeckCard(String card) {
        this.deckCard = card;
    }

    public void setTable(Table table) {
        this.table = table;
    }

}

/*
 * Waits out the open-card window and then sends the open acknowledgement for the local player.
 * onFinish calls sendOpenAck and stops the timer registered under the table's "-openTimer" key.
 * setTable, setPlayerName and setOpenCardSource must all be called before the timer ends, because
 * the ack uses all three.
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
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class OpenTimer extends BaseTimerThread {
	private Table table;
	private String openCardSource;
    private String playerName;
    private boolean sentOpenAck;
	
	public OpenTimer(int i, int j) {
		super(i, j);
     }
	
	@Override
	public void onTick(int i) {
	}

	@Override
	public void onFinish() {
		//send open-ack here
		sendOpenAck();
		ThreadMonitors.getInstance().stopTimer(table.getTableId()+"-openTimer");
	}

	@Override
	public void onActionReached() {

	}

	public String getPlayerName() {
		return playerName;
	}

	/**
	 * Synchronized and guarded by sentOpenAck, so repeated or concurrent calls send at most one
	 * ack.
	 */
	public synchronized void  sendOpenAck() {
		try{
			if(!sentOpenAck){
				ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
				String myName =  applicationContainer .getPlayer() .getUserName();
				// Only the named player's own client disables open cards and sends the protocol
				// built by the encoder for the table's game type and cash flag. For any other
				// player the flag is still set, so later calls do nothing.
				if (myName.equalsIgnoreCase(getPlayerName())) {
						table.setOpenCardEnabled(false);
						String openAProtocol = ((GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(),table.getGameDefStatus().isCashGame())).buildOpenAProtocol(table,openCardSource);
						MessageSendHandler .getInstance() .sendGameMessage(table, openAProtocol);
					}
				// Not reached when an exception is thrown above. The flag then stays false and a
				// later call can retry.
				sentOpenAck = true;
			}
		}catch(Exception e){
			CommonMethods.logMessage("Exception while sending open ack ");
			DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
			
		}
	
	}
	
	public void setOpenCardSource(String openCardSource) {
		this.openCardSource = openCardSource;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setTable(Table table) {
		this.table = table;
	}
	
}

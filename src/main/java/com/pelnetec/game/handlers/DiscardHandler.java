/*
 * Queues a post-discard step on the game service chosen by game type and by the table's cash-game
 * status.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class DiscardHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gc = (GameCommand) command;
		String data = gc.getData();
		String[] dd = data.split("#");
		// The command data is reduced to its second '#' field. For example, "hdr#card#x" becomes
		// "card". Data without a '#' fails here.
		gc.setData(dd[1]);
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		boolean isRealTable = aContainer.getGameTablesMap().get(gc.getTableId()).getGameDefStatus()
				.isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).queuePostDiscard(gc);
		return null;
	}

}

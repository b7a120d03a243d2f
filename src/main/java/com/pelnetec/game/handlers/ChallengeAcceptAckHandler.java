/*
 * Handles a challenge-accept acknowledgement by forwarding it to the game service chosen by game
 * type and by the table's cash-game status.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class ChallengeAcceptAckHandler implements HandlerInt {
	@Override
	public UIModel handle(Command command) {
		GameCommand gc = (GameCommand) command;
		String[] data = gc.getData().split("#");
		// The command data is replaced with its second '#' field before the service sees it. For
		// example, "hdr#payload#x" becomes "payload". Data without a '#' has no second field and
		// fails here.
		gc.setData(data[1]);
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		final Table table = aContainer.getGameTablesMap().get(gc.getTableId());
		boolean isRealTable = table.getGameDefStatus().isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).handleChallengeAcceptAck(gc);
		return null;
	}

}

/*
 * Forwards a challenge-request acknowledgement to the game service chosen by game type and by the
 * table's cash-game status.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class ChallengeRequestAckHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gc = (GameCommand) command;
		String[] data = gc.getData().split("#");
		// The command data becomes the text between the first and second '#'. For example,
		// "hdr#body#tail" becomes "body". Data without a '#' fails here.
		gc.setData(data[1]);
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		final Table table = aContainer.getGameTablesMap().get(gc.getTableId());
		boolean isRealTable = table.getGameDefStatus().isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).handleChallengeRequestAck(gc);
		return null;
	}

}

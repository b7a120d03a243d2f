/*
 * Forwards a challenge request to handleChallengeRequest on the game service chosen by game type
 * and by the table's cash-game status.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class ChallengeRequestHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gc = (GameCommand) command;

		String[] data = gc.getData().split("#");
		// Only the second '#' field stays as the command data. For example, "hdr#body" becomes
		// "body". The data must contain at least one '#'.
		gc.setData(data[1]);
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		boolean isRealTable = aContainer.getGameTablesMap().get(gc.getTableId()).getGameDefStatus()
				.isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).handleChallengeRequest(gc);
		return null;
	}

}

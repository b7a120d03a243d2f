/*
 * Queues an open-card post on the game service of the command's table after cutting the data to
 * the text after the first '#'. The service is picked from the game type and the table's cash-game
 * flag, and handle returns null.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.GameServiceInt;

public class OpenHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gameCommand = (GameCommand) command;
		String[] data = command.getData().split("#");
		// Rewrites the command in place, so the service sees only the second field; data without
		// '#' throws here.
		gameCommand.setData(data[1]);
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		Table table = applicationContainer.getGameTablesMap().get(
				gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = applicationContainer.getGameService(
				gameCommand.getGameType(), realGame);
		gsi.queuePostOpenCard(gameCommand);

		return null;
	}

}

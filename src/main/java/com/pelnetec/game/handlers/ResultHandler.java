/*
 * Routes result commands to the game service for their table by the text of their data, after
 * picking the service from game type and cash-game flag. Data matching none of the three tests is
 * ignored.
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

public class ResultHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = applicationContainer.getGameService(gameCommand.getGameType(), realGame);
		// A substring test, checked first: "ResultAdd#x" does not contain "Result#" because "Add"
		// sits between, so it falls through to the prefix tests.
		if (command.getData().contains("Result#")) {
			gsi.queueGetResult(gameCommand);
		} else if (command.getData().startsWith("ResultAdd#")) {
			gsi.handleResultAdd(gameCommand);
		} else if (command.getData().startsWith("ResultEnd#")) {
			gsi.handleResultAdd(gameCommand);
		}
		return null;
	}

}

/*
 * Clears the command's pending flag and queues a result timer on the game service chosen by game
 * type and the table's cash-game flag. The flag is reset before the table lookup, so it is cleared
 * even when that lookup fails.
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

public class ResultTimeHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		gameCommand.setPending(false);
		Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = applicationContainer.getGameService(gameCommand.getGameType(), realGame);
		gsi.queueResultTimer(gameCommand);
		return null;
	}

}

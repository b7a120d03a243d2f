/*
 * Forwards a rejoin player-status command, data unchanged, to handleRejoinPlayers and returns
 * null. The game service is picked by the command's game type and the cash-game flag of its table.
 * The table id must be in the game tables map for the status lookup to succeed.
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

public class RejoinPlayerStatusHandler implements HandlerInt {

	private String TAG = "RejoinPlayerStatusHandler";

	@Override
	public UIModel handle(Command command) {
		GameCommand gameCommand = (GameCommand) command;
		ApplicationContainer app = (ApplicationContainer) ApplicationContext
				.getInstance().getAbstractContainer();
		Table table = app.getGameTablesMap().get(gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
		gsi.handleRejoinPlayers(gameCommand);

		return null;
	}

}

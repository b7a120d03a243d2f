/*
 * Clears the command's pending flag, then sends the command to the pool or stake tournament
 * service for level info. The service is picked from the game type and the table's cash-game flag,
 * and an unknown table ends the call with null.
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

public class LevelInfoHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		// Runs before the table lookup, so the flag is cleared even when the table is unknown and
		// nothing is dispatched.
		gameCommand.setPending(false);
		String gameType = gameCommand.getGameType();
		Table table = app.getGameTablesMap().get(gameCommand.getTableId());
		if (table == null) {
			return null;
		}
		boolean realGame = table.getGameDefStatus().isCashGame();
		// Any game type containing "pool" in any case goes to "PoolTourney"; every other type goes
		// to "StakeTourney".
		if (gameType.toLowerCase().contains("pool")) {
			GameServiceInt gsi = app.getGameService("PoolTourney", realGame);
			gsi.handleLevelInfo(gameCommand);
		} else {
			GameServiceInt gsi = app.getGameService("StakeTourney", realGame);
			gsi.handleLevelInfo(gameCommand);

		}
		return null;
	}

}

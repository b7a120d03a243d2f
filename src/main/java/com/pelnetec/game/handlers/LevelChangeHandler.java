/*
 * Routes a tournament level-change command to one of two tournament services. The service is
 * chosen by whether the game type mentions pool, with the table's cash-game flag as the second
 * key. Commands that are not GameCommand instances, or whose table is unknown, are ignored and
 * null is returned.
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

public class LevelChangeHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		if (command instanceof GameCommand) {
			GameCommand gameCommand = (GameCommand) command;
			String gameType = gameCommand.getGameType();
			Table table = app.getGameTablesMap().get(gameCommand.getTableId());
			if (table == null) {
				return null;
			}
			boolean realGame = table.getGameDefStatus().isCashGame();
			// Case-insensitive substring test: a game type "XPool" becomes "xpool" and goes to
			// "PoolTourney", while any other type goes to "StakeTourney".
			if (gameType.toLowerCase().contains("pool")) {
				GameServiceInt gsi = app.getGameService("PoolTourney",
						realGame);
				gsi.handleLevelChange(gameCommand);
			} else {
				GameServiceInt gsi = app.getGameService("StakeTourney",
						realGame);
				gsi.handleLevelChange(gameCommand);
			}
		}
		return null;
	}
}

/*
 * Queues a joker update on the game service for the command's table, after replacing the data with
 * its second '#'-separated field when one exists. The table's cash-game flag and the game type
 * pick the service. Any exception is printed and swallowed, and handle returns null.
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

public class JokerHandler implements HandlerInt {

	private static final String TAG = "DiscardsInfoHandler";

	@Override
	public UIModel handle(Command command) {
		try {
			ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
			GameCommand gameCommand = (GameCommand) command;
			String[] data = command.getData().split("#");
			// Split drops trailing empty strings, so "X#" gives one element and the data is kept
			// whole.
			if (data.length > 1) {
				gameCommand.setData(data[1]);
			}
			Table table = app.getGameTablesMap().get(gameCommand.getTableId());
			boolean realGame = table.getGameDefStatus().isCashGame();
			GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
			gsi.queueUpdateJoker(gameCommand);
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		return null;
	}

}

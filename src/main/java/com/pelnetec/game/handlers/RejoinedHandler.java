/*
 * Passes the command to handleRejoined after replacing its data with the text after the first '#'.
 * The game service is chosen by game type and the table's cash-game flag, and handle returns null.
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

public class RejoinedHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gameCommand = (GameCommand) command;
		String[] data = command.getData().split("#");
		// Data must contain '#'; with none, data[1] throws before any lookup.
		gameCommand.setData(data[1]);
        ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = app.getGameTablesMap().get(gameCommand.getTableId());
        boolean realGame = table.getGameDefStatus().isCashGame();
        GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
        gsi.handleRejoined(gameCommand);		
		return null;
	}

}

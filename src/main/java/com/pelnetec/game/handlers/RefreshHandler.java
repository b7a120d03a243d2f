/*
 * Refreshes a table in three steps. The data is cut to its second '#'-separated field when one
 * exists, and the table's players map is emptied. The command then goes to forwardCommandRefresh
 * with true on the service chosen by game type and cash-game flag.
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

public class RefreshHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer applicationContainer =  (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		String[] data = command.getData().split("#");
        if (data.length > 1) {
            gameCommand.setData(data[1]);
        }
		Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = applicationContainer.getGameService(gameCommand.getGameType(), realGame);
		try {
			// The map is cleared before forwarding; if clearing throws, the error is printed and
			// the refresh is forwarded anyway.
			table.getPlayersMap().clear();
		} catch(Exception e) {
			e.printStackTrace();
		}
		gsi.forwardCommandRefresh(gameCommand,true);
		return null;
	}

}

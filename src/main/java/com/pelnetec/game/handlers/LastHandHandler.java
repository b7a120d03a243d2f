/*
 * Logs the raw data, then passes last-hand results to the game service of the command's table. A
 * command whose table id is not in the game tables map is dropped with null. Otherwise the
 * cash-game flag and game type choose the service, and handleLastHandResults receives the command
 * with its data unchanged.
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
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class LastHandHandler implements HandlerInt {

	/**
	 * Simple class name used as the log tag; for this class it is "LastHandHandler".
	 */
	String TAG = getClass().getSimpleName();
	@Override
	public UIModel handle(Command command) {
		DisplayUtils.getInstance().logMessage(TAG, "LH# response :"+command.getData());
		ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		Table table = app.getGameTablesMap().get(gameCommand.getTableId());
		if (table == null) {
			return null;
		}
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
		gsi.handleLastHandResults(gameCommand);
		return null;
	}

}

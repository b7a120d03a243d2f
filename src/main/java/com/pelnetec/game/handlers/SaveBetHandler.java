/*
 * Dispatches the save-bet family of commands to the game service for their table, using the name
 * before the first '#' in the data. The service is chosen by game type and the table's cash-game
 * flag. The full data, name included, stays on the command.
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

public class SaveBetHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		Table table = applicationContainer.getGameTablesMap().get(
				gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = applicationContainer.getGameService(
				gameCommand.getGameType(), realGame);
		// Names compare case-insensitively: "sbe#1" gives "sbe" and goes to handleSbe, while an
		// unlisted name calls nothing.
		String commandName = gameCommand.getData().split("#")[0];
		if (commandName.equalsIgnoreCase("SaveBet")) {
			gsi.handleSaveBetDetails(gameCommand, false);
		} else if (commandName.equalsIgnoreCase("PlayerChoice")) {
			gsi.handlePlayerChoice(gameCommand);
		} else if (commandName.equalsIgnoreCase("SaveBetSuccess")) {
			gsi.handleSaveBetSuccess(gameCommand);
		} else if (commandName.equalsIgnoreCase("SBE")) {
			gsi.handleSbe(gameCommand);
		} else if (commandName.equalsIgnoreCase("SBD")) {
			gsi.handleSbd(gameCommand);
		}
		return null;
	}
}

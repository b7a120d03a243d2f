/*
 * Queues an opponent-deck update. The data is replaced by its second '#'-separated field, and the
 * table found by id supplies the cash-game flag. That flag and the game type pick the service that
 * receives queueOpponentDeck.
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

public class OppDeckHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		GameCommand gameCommand = (GameCommand) command;
		String[] data = command.getData().split("#");
		// Fields after the second are dropped, so "X#a#b" leaves "a".
		gameCommand.setData(data[1]);
		Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableId());
		boolean realGame = table.getGameDefStatus().isCashGame();
		GameServiceInt gsi = applicationContainer.getGameService(gameCommand.getGameType(), realGame);
		gsi.queueOpponentDeck(gameCommand);
		return null;
	}

}

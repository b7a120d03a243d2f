/*
 * Passes a game command to handleCUPD on the game service chosen by game type and by the table's
 * cash-game status. The table must already be in the container's map under the command's table id.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class CUPDHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		GameCommand gc = (GameCommand) command;
		final Table table = aContainer.getGameTablesMap().get(gc.getTableId());
		boolean isRealTable = table.getGameDefStatus().isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).handleCUPD(gc);

		return null;
	}
}

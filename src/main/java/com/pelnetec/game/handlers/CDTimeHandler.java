/*
 * Forwards a game command to updateCDTime on the game service chosen by game type and by the
 * table's cash-game status. Any exception, including a missing table for the id, is only printed,
 * and null is returned.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class CDTimeHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		try {
			ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
					.getAbstractContainer();
			GameCommand gc = (GameCommand) command;
			final Table table = aContainer.getGameTablesMap().get(gc.getTableId());
			boolean isRealTable = table.getGameDefStatus().isCashGame();
			aContainer.getGameService(gc.getGameType(), isRealTable).updateCDTime(gc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

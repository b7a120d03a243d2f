/*
 * Queues a table cleanup on one of two tourney services, picked by game type, using the cash-game
 * status of the command's table.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class CleanTableHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		GameCommand gc = (GameCommand) command;
		// The cleanTable flag on the command is cleared before the command is queued, so the
		// service receives it set to false.
		gc.setCleanTable(false);
		String gameType = gc.getGameType();
		boolean isRealTable = aContainer.getGameTablesMap().get(gc.getTableId()).getGameDefStatus()
				.isCashGame();
		// Clean table is handled by the tourney service matching the game type
		if (gameType.toLowerCase().contains("pool")) {
			// The match ignores case. For example, "PoolDeals" goes to PoolTourney and "Points"
			// goes to StakeTourney.
			aContainer.getGameService("PoolTourney", isRealTable).queueTableCleanup(gc);
		} else
			aContainer.getGameService("StakeTourney", isRealTable).queueTableCleanup(gc);
		return null;
	}
}

/*
 * Forwards a challenge-rejection game command to handleChallengeReject on the game service chosen
 * by game type and by the table's cash-game status. The command data is passed on unchanged.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class ChallengeRejectHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gc = (GameCommand) command;
		String[] playerTmp = gc.getData().split("#");
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		// The table must be in the container's map under the command's table id, or this lookup
		// fails.
		boolean isRealTable = aContainer.getGameTablesMap().get(gc.getTableId()).getGameDefStatus()
				.isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).handleChallengeReject(gc);
		return null;
	}

}

/*
 * Forwards a sharding-server change to the game service that serves the table named in the
 * command.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class SwapTourneyIPHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command){
		GameCommand cmd = (GameCommand)command;
		String serverResponse = command.getData();
		String[] resp = serverResponse.split("#");
		// The command's data is overwritten with the second '#' field before forwarding, so for
		// "A#B#C" the game service sees only "B".
		cmd.setData(resp[1]);
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		// There is no exception handling here. A missing '#' field, an unknown table id or a
		// command that is not a GameCommand throws out of handle.
		Table table = applicationContainer.getGameTablesMap().get(cmd.getTableId());
		// The table's cash-game flag selects which game service is fetched for the same service
		// id.
		boolean isRealGame = table.getGameDefStatus().isCashGame();
		applicationContainer.getGameService(cmd.getServiceId(), isRealGame).handleShardingServer(cmd);
		return null;
	}

}

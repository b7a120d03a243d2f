/*
 * Forwards a game command to handleDOP only when the second '#' field of its data equals "999" and
 * the command is a GameCommand. Every other command is ignored.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class DOPHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		try {
			ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
					.getAbstractContainer();
			String[] data = command.getData().split("#");
			// For example, "hdr#999" is forwarded and "hdr#998" is dropped. A command with no
			// second field throws, and the exception is printed by the catch below.
			if (data[1].equalsIgnoreCase("999") && command instanceof GameCommand) {
				GameCommand gc = (GameCommand) command;
				boolean isRealTable = aContainer.getGameTablesMap().get(gc.getTableId()).getGameDefStatus()
						.isCashGame();
				aContainer.getGameService(gc.getGameType(), isRealTable).handleDOP(gc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

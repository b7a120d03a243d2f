/*
 * Reads sit-out details for a longer tournament from the JSON after the first '#', marks them as a
 * sit-out and stores them on the command's table. It then notifies the game service picked by game
 * type and cash-game flag. An unknown table ends the call early, while parse errors or a missing
 * JSON field are printed and the handler still returns null.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.SitoutDetails;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class LongerTourneySitoutDetailsHandler implements HandlerInt {
	private static final String TAG = "LongerTourneySitoutDetailsHandler";

	@Override
	public UIModel handle(Command command) {
		try {
			DisplayUtils.getInstance().logMessage(TAG, command.getData());

			String data[];
			ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance()
					.getAbstractContainer();
			GameCommand gameCommand = (GameCommand) command;
			String tableId = gameCommand.getTableId();
			Table table = app.getGameTablesMap().get(tableId);
			if (table == null)
				return null;
			Gson gson = new Gson();
			data = command.getData().split("#");
			// Only the second '#'-separated field is parsed, so JSON that itself holds a '#' is
			// cut at that point.
			SitoutDetails sitoutDetails = gson.fromJson(data[1],
					SitoutDetails.class);
			sitoutDetails.setSitout(true);

			// Stored before handleSitoutDetails runs, so the details are already on the table when
			// the service handles the command.
			table.setSitoutDetails(sitoutDetails);
			boolean realGame = table.getGameDefStatus()
					.isCashGame();
			GameServiceInt gsi = app.getGameService(gameCommand.getGameType(),
          realGame);
      gsi.handleSitoutDetails(gameCommand);
		} catch (Exception e) {
			e.printStackTrace();
		}
      
		return null;
	}

}

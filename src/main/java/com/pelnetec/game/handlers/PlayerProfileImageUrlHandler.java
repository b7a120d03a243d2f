/*
 * Logs the incoming data, then hands the command, data unchanged, to handlePlayerProfileImage on
 * the game service for its table. The service is chosen by game type and the table's cash-game
 * flag. The table must already be in the game tables map.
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

public class PlayerProfileImageUrlHandler implements HandlerInt {

	String TAG = getClass().getSimpleName();

    @Override
    public UIModel handle(Command command) {
    	// Both log lines are written before any lookup, so they appear even if the table lookup
    	// later fails.
    	DisplayUtils.getInstance().logMessage(TAG, "PPIU#"+command.getData());
    	DisplayUtils.getInstance().logMessage(TAG, "PPIU# player profile is on");

        ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
       
  		Table table = app.getGameTablesMap().get(gameCommand.getTableId());
  		boolean realGame = table.getGameDefStatus().isCashGame();
  		GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
  		gsi.handlePlayerProfileImage(gameCommand);
        return null;
    }

}

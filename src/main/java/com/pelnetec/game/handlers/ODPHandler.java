/*
 * Forwards a command to handleOdp only when the field after the first '#' equals "999", ignoring
 * case, and the command is a GameCommand; every other input is ignored. The service comes from the
 * game type and the table's cash-game flag. Any exception, including data with no '#', is printed
 * and swallowed before null is returned.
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

public class ODPHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
      try {
          ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
          String[] array = command.getData().split("#");
          // For "X#999#y" the second field is "999" and the command goes on, while "X#998" stops
          // here.
          if (array[1].equalsIgnoreCase("999")) {
              if (command instanceof GameCommand){
                  final GameCommand gameCommand = (GameCommand) command;
                  Table table = app.getGameTablesMap().get(gameCommand.getTableId());
                  boolean realGame = table.getGameDefStatus().isCashGame();
                  GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
                  gsi.handleOdp(gameCommand);
              }
          }
      } catch (Exception e ) {
          e.printStackTrace();
      }

		
		return null;
	}
}

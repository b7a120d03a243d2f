/*
 * Passes a down-sell bet config command to the game service chosen by the table's cash-game flag
 * and the command's game type, calling onDownSellBetConfig. Exceptions are printed rather than
 * thrown, and the method returns null in every case.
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

public class DownSellBetConfigHandler implements HandlerInt {

  public DownSellBetConfigHandler() {
  }

  /**
   * {@inheritDoc}
   *
   * @see HandlerInt#handle(com.lordetia.client.impl.Command)
   */
  @Override
  public UIModel handle(Command command) {
    UIModel uiModel = null;
    try {
      ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      String data = command.getData();
      String[] split = data.split("#");
      // A payload with no '#' makes this index throw. The catch below then prints it and returns
      // null before the service is reached.
      data = split[1];
      // Commands that are not GameCommand instances go through the split and are then ignored.
      if (command instanceof GameCommand) {
        GameCommand gameCommand = (GameCommand) command;
        Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
        boolean isRealGame = table.getGameDefStatus().isCashGame();
        GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
        gameServiceInt.onDownSellBetConfig(gameCommand);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return uiModel;
  }
}

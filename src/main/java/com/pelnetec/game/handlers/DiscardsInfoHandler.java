/*
 * Routes a discards-info command to the game service for its table and returns null. The payload
 * is cut down to the part after the first '#'. The table is then looked up by name in the shared
 * application container. Its cash-game flag and the command's game type pick the service that
 * receives onDiscardsInfo. Any exception, such as an unknown table or a command that is not a
 * GameCommand, is printed and swallowed.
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

public class DiscardsInfoHandler implements HandlerInt {

  private static final String TAG = "DiscardsInfoHandler";

  public DiscardsInfoHandler() {
  }

  /**
   * {@inheritDoc}
   *
   * @see HandlerInt#handle(Command)
   */
  @Override
  public UIModel handle(Command command) {
    UIModel uiModel = null;
    try {
      ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      GameCommand gameCommand = (GameCommand) command;
      String showCards = command.getData();
      String[] data = showCards.split("#");
      // A payload with no '#' is passed on unchanged; otherwise only the second segment is kept,
      // so "a#b#c" becomes "b".
      if (data.length > 1) {
        gameCommand.setData(data[1]);
      }
      Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
      boolean isRealGame = table.getGameDefStatus().isCashGame();
      GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
      gameServiceInt.onDiscardsInfo(gameCommand);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return uiModel;
  }
}

/*
 * Sends game ranks for a table to onGameRanks on the game service chosen by the command's game
 * type and the table's cash-game flag. Before that, the payload is trimmed to its second '#'
 * segment. The table must be in the shared container's map, since a null table makes the flag
 * lookup throw to the caller.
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

public class GameRanksHandler implements HandlerInt {

  public GameRanksHandler() {
    super();
  }

  /**
   * {@inheritDoc}
   *
   * @see {@link HandlerInt#handle(Command)}
   */
  @Override
  public UIModel handle(Command command) {
    UIModel uiModel = null;
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    GameCommand gameCommand = (GameCommand) command;
    Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
    boolean isRealGame = table.getGameDefStatus().isCashGame();
    String data = command.getData();
    String[] split = data.split("#");
    // With "t1#data" only "data" reaches onGameRanks. The table is resolved before this trim, so
    // the change does not affect which table is used.
    if (split.length > 1) {
      data = split[1];
      gameCommand.setData(data);
    }
    GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
    gameServiceInt.onGameRanks(gameCommand);
    return uiModel;
  }
}

/*
 * Queues a dropped-players update for the table named in the command. The game service comes from
 * the shared application container, picked by the command's game type and the table's cash-game
 * flag. The command must be a GameCommand whose table is already in the container's map. Otherwise
 * the cast or the flag lookup throws straight to the caller, since nothing here catches
 * exceptions.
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

public class DropHandler implements HandlerInt {

  public DropHandler() {
    super();
  }

  /**
   * {@inheritDoc}
   *
   * @see HandlerInt#handle(Command)
   */
  @Override
  public UIModel handle(Command command) {
    UIModel uiModel = null;
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    GameCommand gameCommand = (GameCommand) command;
    Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
    boolean isRealGame = table.getGameDefStatus().isCashGame();
    GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
    gameServiceInt.queueUpdateDroppedPlayers(gameCommand);
    return uiModel;
  }
}

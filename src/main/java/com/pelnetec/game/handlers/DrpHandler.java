/*
 * Resolves the table named by the command from the shared application container, reads its
 * cash-game flag and looks up the matching game service for the command's game type. It then
 * returns null. The command must be a GameCommand whose table is in the map. Otherwise the cast or
 * the flag lookup throws, and nothing here catches it.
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

public class DrpHandler implements HandlerInt {

  public DrpHandler() {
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
    return uiModel;
  }
}

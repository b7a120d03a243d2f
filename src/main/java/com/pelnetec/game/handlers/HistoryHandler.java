/*
 * Passes a history command to handleHistoryScoreBoard on the game service for its table. The
 * service is chosen by the command's game type and whether the table's definition is a cash game.
 * The raw payload is logged first. The command must be a GameCommand whose table name is in the
 * shared container's map.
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

public class HistoryHandler implements HandlerInt {
  String TAG = getClass().getSimpleName();

  public HistoryHandler() {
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
    GameCommand gameCommand = (GameCommand) command;
    // The log is written before the table lookup, so the payload is still recorded when the lookup
    // later throws for an unknown table.
    DisplayUtils.getLogger().log(TAG, "history#: " + gameCommand.getData());
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
    boolean isRealGame = table.getGameDefStatus().isCashGame();
    GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
    gameServiceInt.handleHistoryScoreBoard(gameCommand);
    return uiModel;
  }
}

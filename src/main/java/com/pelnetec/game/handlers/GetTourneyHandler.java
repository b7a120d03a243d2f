/*
 * Forwards tourney info for the command's table to a tourney game service, calling
 * handleTourneyInfo. The service is chosen by the table's cash-game flag and by the kind of
 * tourney inferred from the command's game type. The command must be a GameCommand with a non-null
 * game type and a table in the container's map.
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

public class GetTourneyHandler implements HandlerInt {

  public GetTourneyHandler() {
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
    String gaemType = gameCommand.getGameType();
    Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
    boolean isRealGame = table.getGameDefStatus().isCashGame();
    GameServiceInt gameServiceInt;
    // Any game type containing "pool" in any letter case, such as "Pool101", uses the
    // "PoolTourney" service. Every other type uses "StakeTourney" rather than the command's own
    // game type.
    if (gaemType.toLowerCase().contains("pool")) {
      gameServiceInt = applicationContainer.getGameService("PoolTourney", isRealGame);
    } else {
      gameServiceInt = applicationContainer.getGameService("StakeTourney", isRealGame);
    }
    gameServiceInt.handleTourneyInfo(gameCommand);
    return uiModel;
  }
}

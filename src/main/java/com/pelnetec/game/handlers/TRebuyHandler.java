/*
 * Routes a tourney rebuy command to one of two tourney game services and calls its ignoreEvent25.
 * Unlike the game-specific handlers, the service key is a fixed tourney name chosen from the game
 * type, not the game type itself.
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

public class TRebuyHandler  implements  HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        String gameType = gameCommand.getGameType();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        boolean isRealMoney = table.getGameDefStatus().isCashGame();
        // A game type equal to JUMBOFR, in any letter case, forces the money flag to false,
        // whatever the table's status says.
        if (gameType.equalsIgnoreCase("JUMBOFR"))
            isRealMoney = false;

            GameServiceInt gameService = null;
        // This is a case-insensitive substring test: "PoolRummy" lowers to "poolrummy" and goes to
        // PoolTourney, while any other type, such as JUMBOFR, goes to StakeTourney.
        if (gameType.toLowerCase().contains("pool"))
            gameService = appContainer.getGameService("PoolTourney",isRealMoney);
        else {
            gameService = appContainer.getGameService("StakeTourney",isRealMoney);
        }
        gameService.ignoreEvent25(gameCommand);
        return null;
    }
}

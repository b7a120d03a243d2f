/*
 * Passes the command to handleTourneyGameStart on either the pool or the stake tourney service.
 * The choice is made from the game type and the real-money flag from the named table's
 * game-definition status, and the handler returns null rather than a UI model.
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

public class TourneyGameStartHandler  implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        String gameType = gameCommand.getGameType();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        boolean isRealMoney = table.getGameDefStatus().isCashGame();
        GameServiceInt gameService = null;
        // Lower-casing first means "POOL", "Pool" and "pool" all select PoolTourney; anything else
        // selects StakeTourney.
        if(gameType.toLowerCase().contains("pool"))
            gameService= appContainer.getGameService("PoolTourney",isRealMoney);
        else
            gameService= appContainer.getGameService("StakeTourney",isRealMoney);

        gameService.handleTourneyGameStart(gameCommand);
        return null;
    }
}

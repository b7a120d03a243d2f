/*
 * Clears the notify-only flag on the command and passes it to handleTTime on a tourney game
 * service. The pool or stake tourney service is picked from the game type, and the money mode
 * comes from the table.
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

public class TTimeHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        // Set before dispatch so that handleTTime receives the command with notify-only false.
        gameCommand.setNotifyOnly(false);
        String gameType = gameCommand.getGameType();
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        boolean isRealMoney = table.getGameDefStatus().isCashGame();
        GameServiceInt gameService = null;
        // Any game type whose lower-case form contains "pool" uses PoolTourney; "POOL101" matches,
        // and every other type falls through to StakeTourney.
        if(gameType.toLowerCase().contains("pool"))
            gameService= appContainer.getGameService("PoolTourney",isRealMoney);
        else
            gameService = appContainer.getGameService("StakeTourney",isRealMoney);
        gameService.handleTTime(gameCommand);
        return null;
    }
}

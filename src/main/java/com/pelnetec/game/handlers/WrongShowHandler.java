/*
 * Queues a game command with the game service's queueWrongShow and returns no UI model. The
 * service is chosen by the command's game type and the cash-game flag of the table named in the
 * command.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class WrongShowHandler implements HandlerInt {

 @Override
    public UIModel handle(Command command) {

        ApplicationContainer rummyApplicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        // Unlike the waiting handler, this one leaves the command's dialog flag as it arrived.
        Table table = rummyApplicationContainer.getGameTablesMap().get(gameCommand.getTableName());
        boolean isCashgame = table.getGameDefStatus().isCashGame();
        rummyApplicationContainer.getGameService(gameCommand.getGameType(),isCashgame).queueWrongShow(gameCommand);
        return null;

    }


}

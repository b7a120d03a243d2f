/*
 * Routes a game command to the processWaiting step of a game service. The service is chosen by the
 * command's game type and the cash-game flag of the table it names, which is looked up by name in
 * the container. No UI model is returned.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class WaitingHandler implements HandlerInt {

 @Override
    public UIModel handle(Command command) {

        ApplicationContainer rummyApplicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        // The dialog flag is cleared before dispatch, so the service receives the command with
        // showDialog set to false.
        gameCommand.setShowDialog(false);
        Table table = rummyApplicationContainer.getGameTablesMap().get(gameCommand.getTableName());
        boolean isCashgame = table.getGameDefStatus().isCashGame();
        rummyApplicationContainer.getGameService(gameCommand.getGameType(),isCashgame).processWaiting(gameCommand);
        return null;

    }


}

/*
 * Looks up the command's table in the shared application container and uses its cash-game flag
 * together with the command's game type to choose a game service. It then passes the command to
 * that service's showScoresTie. No UI model is returned; the service does the work.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class ScoresTieHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        Table table = appContainer.getGameTablesMap().get(
                gameCommand.getTableId());
        appContainer.getGameService(gameCommand.getGameType(),
                table.getGameDefStatus().isCashGame()).showScoresTie(
                gameCommand);
        return null;
    }
}

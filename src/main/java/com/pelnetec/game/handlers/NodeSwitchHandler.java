/*
 * Passes the command, with its data unchanged, to queueShardingServer on the game service matched
 * to its game type and its table's cash-game flag. The table id must be present in the game tables
 * map, since its game definition status is read directly from the looked-up table.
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

public class NodeSwitchHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        final ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer();
        final GameCommand gameCommand = (GameCommand) command;
        Table table = app.getGameTablesMap().get(gameCommand.getTableId());
        boolean realGame = table.getGameDefStatus().isCashGame();
        GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
        gsi.queueShardingServer(gameCommand);

        return null;
    }

}

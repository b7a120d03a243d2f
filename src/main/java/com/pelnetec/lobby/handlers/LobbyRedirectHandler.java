/*
 * Routes a lobby message for one table to that table's game service. The command's table id looks
 * up the table. The table's cash-game flag and the command's game key then choose the service that
 * handles the message.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class LobbyRedirectHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Any command that is not a GameCommand throws ClassCastException here, and nothing in
        // this handler catches it.
        GameCommand command1 = (GameCommand) command;
        Table table = container.getGameTablesMap().get(command1.getTableId());
        // The message is dropped if the table id is not in the tables map.
        if (table == null) {
            return null;
        }
        boolean realMode = table.getGameDefStatus().isCashGame();
        container.
                getGameService(command1.getGameKey(), realMode).handleLobbyMessage(command1);
        return null;
    }
}

/*
 * Sends handleRefailed to the game service for the command's table, picked by game type and the
 * table's cash-game flag. Along the way it sends four fixed lobby messages through
 * MessageSendHandler: one before the table lookup, one after the flag is read and two after the
 * service is fetched. The messages that reach the lobby therefore show how far the handler got.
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
import com.pelnetec.lobby.messages.MessageSendHandler;

public class RefailedHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 1 RefailedHandler");
        ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        Table table = app.getGameTablesMap().get(gameCommand.getTableId());
        boolean realGame = table.getGameDefStatus().isCashGame();
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 2 RefailedHandler");
        GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 3 RefailedHandler");
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 4 RefailedHandler");
        gsi.handleRefailed(gameCommand);
        return null;
    }

}

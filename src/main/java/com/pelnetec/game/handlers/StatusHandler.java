/*
 * Trims the command's data to its second '#'-separated field, then passes the command to
 * updateTableStatus on the game service for its game type and the table's cash-game flag.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;

public class StatusHandler implements HandlerInt {

    public StatusHandler() {

    }


    @Override
    public UIModel handle(Command command) {
        GameCommand gameCommand = (GameCommand)command;
        String[] indices = gameCommand.getData().split("#");
        // The data must hold at least one '#'. For "a#b#c", split gives three fields and the data
        // becomes "b", dropping the rest.
        gameCommand.setData( indices[1]);
        ApplicationContainer appContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
        appContainer.getGameService(gameCommand.getGameType(),isRealMoney).updateTableStatus(gameCommand);
        return null;
    }


}

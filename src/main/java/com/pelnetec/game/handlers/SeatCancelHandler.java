/*
 * Forwards a reserved-seat cancellation to queueCancelReservedSeat on the game service chosen by
 * the command's game type and by whether its table is a cash game. The table must already be
 * registered in the container's tables map, and null is returned in place of a UI model.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;

public class SeatCancelHandler  implements  HandlerInt{
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand)command;
        boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
        appContainer.getGameService(gameCommand.getGameType(),isRealMoney).queueCancelReservedSeat(gameCommand);
        return null;
    }
}

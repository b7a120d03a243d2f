/*
 * Looks up the command's table, uses its cash-game flag and the command's game type to pick a game
 * service, and passes the command to that service's stimeCancel. The table must already be in the
 * container's tables map, and the handler returns null.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;

public class StimeCancelHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand)command;
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        appContainer.getGameService(gameCommand.getGameType(),table.getGameDefStatus().isCashGame()).stimeCancel(gameCommand);
        return null;
    }
}

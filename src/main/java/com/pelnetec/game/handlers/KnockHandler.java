/*
 * Hands a knock command to the game service for its table. The data is cut to the text after the
 * first '#', and the table's cash-game flag picks the service together with the game type.
 * queuePostKnock then takes the command, and handle returns null without building a UI model.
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

public class KnockHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        GameCommand gameCommand = (GameCommand) command;
        String[] data = command.getData().split("#");
        // Needs a '#' in the data: "X#a#b" leaves only "a", while data without '#' makes data[1]
        // throw.
        gameCommand.setData(data[1]);
        ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Table table = app.getGameTablesMap().get(gameCommand.getTableId());
        boolean realGame = table.getGameDefStatus().isCashGame();
        GameServiceInt gsi = app.getGameService(gameCommand.getGameType(), realGame);
        gsi.queuePostKnock(gameCommand);
        return null;
    }

}

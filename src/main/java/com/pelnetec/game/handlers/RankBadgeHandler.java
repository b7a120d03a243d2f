/*
 * Queues a rank-badge update on the game service for the command's table. The table's cash-game
 * flag is read first. Then the data is cut to its second '#'-separated field when there is one,
 * and the service chosen by game type and flag receives the command.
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

public class RankBadgeHandler implements HandlerInt {


    @Override
    public UIModel handle(Command command) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        Table table = applicationContainer.getGameTablesMap().get(
                gameCommand.getTableId());
        boolean realGame = table.getGameDefStatus().isCashGame();
        String[] data = command.getData().split("#");
        // Data with no '#', or with only a trailing one such as "X#", splits to one element and is
        // passed on whole.
        if (data.length > 1) {
            gameCommand.setData(data[1]);
        }
        GameServiceInt gsi = applicationContainer.getGameService(
                gameCommand.getGameType(), realGame);
        gsi.queueUpdateRankBadges(gameCommand);
        return null;
    }

}

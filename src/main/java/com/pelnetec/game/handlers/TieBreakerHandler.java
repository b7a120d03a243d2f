/*
 * Passes a tie-breaker command to queueTieBreaker on the game service for its game type and its
 * table's money mode, after trimming the command's data.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;

public class TieBreakerHandler  implements  HandlerInt{
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand)command;
        boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
        String[] indices = command.getData().split("#");
        // When the data holds a '#', only the second field is kept, so "t#9#2" becomes "9"; data
        // with no '#' is passed on unchanged.
        if(indices.length>1){
            gameCommand.setData(indices[1]);
        }
        appContainer.getGameService(gameCommand.getGameType(),isRealMoney).queueTieBreaker(gameCommand);
        return null;
    }
}

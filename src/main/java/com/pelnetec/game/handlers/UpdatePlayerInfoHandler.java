/*
 * Hands a player-info update to queueUpdatePlayerBalances on the game service for the command's
 * game type and its table's cash-game flag.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;

public class UpdatePlayerInfoHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        try{
            ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            GameCommand gameCommand = (GameCommand) command;
            boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
            appContainer.getGameService(gameCommand.getGameType(),isRealMoney).queueUpdatePlayerBalances(gameCommand);
        }catch (Exception e){
            // A failed cast, a missing table or an error from the service is printed here instead
            // of propagating, and the handler still returns null.
            e.printStackTrace();
        }

        return null;
    }
}

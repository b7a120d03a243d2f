/*
 * Trims a timers command's data to its second '#'-separated field when one exists. It then passes
 * the command to queueTimersModel on the game service for its game type and the table's cash-game
 * flag.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;

public class TimersHandler implements HandlerInt{
    private static final String TAG = "DiscardsInfoHandler";
    @Override
    public UIModel handle(Command command) {
        try{
            ApplicationContainer appContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
            GameCommand gameCommand = (GameCommand)command;
            String[] indices = command.getData().split("#");
            // With "a#b" the data becomes "b"; without a '#', split yields one field and the data
            // is left as it is.
            if(indices.length>1){
                gameCommand.setData(indices[1]);
            }
            boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
            appContainer.getGameService(gameCommand.getGameType(),isRealMoney).queueTimersModel(gameCommand);

        }catch (Exception e){
            // Any exception from the cast, the lookup or the dispatch is printed here, and
            // handling ends with null.
            e.printStackTrace();
        }
        return null;
    }
}

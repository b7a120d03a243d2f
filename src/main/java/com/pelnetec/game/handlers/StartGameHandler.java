package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.GameServiceInt;

/**
 * Starts a game on the table after clearing its seated players: the start is queued (QueManager
 * delays the commands behind it and runs it on the main thread). The false argument is passed
 * through to startGame unchanged.
 */
public class StartGameHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer appContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        // For data "x#y" the payload becomes "y". Data without '#' is left whole. Text after a
        // second '#' is dropped.
        String[] indices = command.getData().split("#");
        if(indices.length>1){
            gameCommand.setData(indices[1]);
        }
        Table table = appContainer.getGameTablesMap().get(gameCommand.getTableId());
        boolean isRealMoney = table.getGameDefStatus().isCashGame();
        GameServiceInt gsi = appContainer.getGameService(gameCommand.getGameType(),isRealMoney);
        try {
            // Seated players are cleared before startGame runs. A failure here is only printed, so
            // the game still starts.
            table.getPlayers().clear();
         }
        catch (Exception e){
            e.printStackTrace();
        }
        gsi.forwardCommandRefresh(gameCommand,false);
        return null;
    }
}

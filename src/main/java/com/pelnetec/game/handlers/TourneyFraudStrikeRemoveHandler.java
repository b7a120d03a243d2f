/*
 * Forwards a tourney fraud-strike removal command to tourneyFraudStrikeRemove on the game service
 * chosen by the command's game type and by the cash-game flag of its table, rather than on a fixed
 * tourney service. The table must already be registered in the container, and null is returned.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;

public class TourneyFraudStrikeRemoveHandler implements HandlerInt {
    private static final String TAG = "TourneyFraudStrikeRemov";
    @Override
    public UIModel handle(Command command) {

        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameCommand gameCommand = (GameCommand) command;
        new StringBuilder().append("excute: ").append(command.getData());
        boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
        appContainer.getGameService(gameCommand.getGameType(), isRealMoney).tourneyFraudStrikeRemove(gameCommand);
        return null;
    }

}

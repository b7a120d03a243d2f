/*
 * Handles a wallet balance command that carries no game params. It looks up the table by the
 * command's table id and reads from the table's game-def status whether it is a cash game. It then
 * calls getGameService with the game key and that flag, always returning null.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.logging.RummyLogger;

public class WalletBalanceHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

            // The cast succeeds only for a GameCommand. Any other command throws, and RummyLogger
            // logs the exception.
            final GameCommand mGameCommand = (GameCommand) command;
            // Here we don't get game params so checking moneyType from table
            Table table = container.getGameTablesMap().get(mGameCommand.getTableId());
            // An unknown table id throws here, so getGameService is not called and the exception
            // is logged.
            boolean isCashGame = table.getGameDefStatus().isCashGame();
            container.getGameService(mGameCommand.getGameKey(), isCashGame);

        }catch (Exception e){
            RummyLogger.logException(e);
        }
        return null;
    }
}

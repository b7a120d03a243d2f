/*
 * Logs the command's game type, then forwards the command to showNetworkSignal on the game service
 * picked by game type and the table's cash-game flag. The whole lookup and dispatch runs inside
 * one try block.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class ShowNetworkSignalHandler implements HandlerInt {
    String TAG = this.getClass().getSimpleName();
    @Override
    public UIModel handle(Command command) {
        // Any exception raised in this block, such as from the cast, the table lookup or the
        // service call, is caught with nothing done, so handling ends quietly and null is still
        // returned.
        try {
            ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            GameCommand gameCommand = (GameCommand) command;
            DisplayUtils.getLogger().debug(TAG, "gameCommand.getGameType() : " + gameCommand.getGameType());
            boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
            appContainer.getGameService(gameCommand.getGameType(), isRealMoney).showNetworkSignal(gameCommand);
        } catch (Exception e) {
        }

        return null;
    }
}

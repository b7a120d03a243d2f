/*
 * Handles a turn-change command. It marks the command as not notify-only, resolves the game
 * service from the game type and the table's cash-game flag, logs the raw data at debug level and
 * hands the command to queueTurnChange.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class TTHandler  implements  HandlerInt {

    String TAG = this.getClass().getSimpleName();
    @Override
    public UIModel handle(Command command) {
        GameCommand gameCommand = (GameCommand)command;
        // The flag is cleared before the command reaches the service, so the service always sees
        // notify-only as false for this command.
        gameCommand.setNotifyOnly(false);
        ApplicationContainer appContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        boolean isRealMoney = appContainer.getGameTablesMap().get(gameCommand.getTableId()).getGameDefStatus().isCashGame();
        GameServiceInt gsi = appContainer.getGameService(gameCommand.getGameType(),isRealMoney);
        DisplayUtils.getLogger().debug(TAG, "In tt#handler" + gameCommand.getData());
        gsi.queueTurnChange(gameCommand);
        return null;
    }
}

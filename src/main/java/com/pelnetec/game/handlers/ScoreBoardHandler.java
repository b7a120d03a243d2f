/*
 * Routes a score-board command to the game service that matches the command's game type and the
 * cash-game flag of its table, after logging the raw data at debug level. The table for the
 * command's table id must already be in the container's tables map, and the handler builds no UI
 * model of its own, returning null once the service has been called.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class ScoreBoardHandler implements HandlerInt {
    String TAG = this.getClass().getSimpleName();

    public ScoreBoardHandler() {

    }

    @Override
    public UIModel handle(Command command) {
        GameCommand gameCmd = (GameCommand) command;
        DisplayUtils.getLogger().debug(TAG, "ScoreBoard# :" + gameCmd.getData());
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        boolean isRealMoney = appContainer.getGameTablesMap().get(gameCmd.getTableId()).getGameDefStatus().isCashGame();
        appContainer.getGameService(gameCmd.getGameType(), isRealMoney).handleHistoryScoreBoard(gameCmd);
        return null;
    }
}

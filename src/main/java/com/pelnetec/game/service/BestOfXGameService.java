/*
 * Pool game service for best-of-X tables that adds steps after two of its parent's handlers. After
 * a game start it logs the table's round number and game type, and after a tie breaker it sets the
 * table's result type to "tie".
 */
package com.pelnetec.game.service;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * @description: Pool game service for best-of-X tables
 */
public class BestOfXGameService extends PoolGameService {
    String TAG = this.getClass().getSimpleName();

    @Override
    public void handleGetResult(GameCommand gameCommand) {
        super.handleGetResult(gameCommand);
        final String tableId = gameCommand.getTableId();
        ApplicationContainer appContainer =  (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        Table table = appContainer.getGameTablesMap().get(tableId);
    }

    /**
     * The table is looked up only after super has run. A table id missing from the map throws
     * here, since this method has no try.
     */
    @Override
    public void handleStartGame(GameCommand gameCommand, boolean update) {
        super.handleStartGame(gameCommand, update);
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String tableId = gameCommand.getTableId();
        Table table = appContainer.getGameTablesMap().get(tableId);
        DisplayUtils.getInstance().log(TAG, "table.getRoundNumber() : " + table.getRoundNumber()+" | table.getGameType() :: "+table.getGameType());
    }

    /**
     * A table missing from the map is skipped, and any exception from the lookup is only printed.
     * Either way, the parent's tie-breaker work has already run.
     */
    @Override
    public void handleTieBreaker(GameCommand gameCommand){
        super.handleTieBreaker(gameCommand);
        final String tableId = gameCommand.getTableId();
        try{
            Table table = ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getGameTablesMap().get(tableId);
            if(table != null)
                table.setResultType("tie");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

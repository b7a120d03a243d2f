/*
 * Adds steps after three inherited pool play handlers. Each override runs the parent first and
 * then looks up the Table for the event's id in the map held by the application container. Game
 * start logs the table's round number and game type. Event 34 sets the table status to "tie".
 */
package com.pelnetec.game.service.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.Map;

public class BestOfXGameServicePlay extends PoolGameServicePlay {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name.
     */
    String TAG = this.getClass().getSimpleName();

    @Override
    public void handleGetResult(GameCommand event) {
        super.handleGetResult(event);
        String tableId = event.getTableId();
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer();
        Map<String, Table> gameTablesMap = applicationContainer.getGameTablesMap();
        Table table = gameTablesMap.get(tableId);
    }

    @Override
    public void handleStartGame(GameCommand event, boolean replayed) {
        // The inherited start handling runs first, so the logged round number and game type are
        // the values left after it has updated the table.
        super.handleStartGame(event, replayed);
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer();
        String tableId = event.getTableId();
        Map<String, Table> gameTablesMap = applicationContainer.getGameTablesMap();
        Table table = gameTablesMap.get(tableId);

        DisplayUtils.getInstance().logDebug(TAG,
                "table.getRoundNumber() : " + table.getRoundNumber() + " | table.getGameType() :: " + table.getGameType());
    }

    @Override
    public void ignoreEvent34(GameCommand event) {
        // Parent handling runs before the status write, so "tie" is the status left after both
        // run. A missing table skips the write, and any exception is only printed.
        super.ignoreEvent34(event);
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            String tableId = event.getTableId();
            Map<String, Table> gameTablesMap = applicationContainer.getGameTablesMap();
            Table table = gameTablesMap.get(tableId);
            if (table != null) {
                table.setTableStatus("tie");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

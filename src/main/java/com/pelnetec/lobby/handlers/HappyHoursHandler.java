/*
 * Fans one incoming happy-hours command out to the game service of every open table. The handler
 * acts only when the command is a GameCommand. For each table in the container's tables map it
 * builds a fresh GameCommand with that table's id and game type and the original data unchanged.
 * It then hands that command to the service chosen by game key and cash mode. Any exception is
 * caught and logged through DisplayUtils, and the handler always returns null, so callers get no
 * UI model back.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/*
HappyHoursGameId Command Handler handling the incoming command.
Forwarding the HappyHoursGameId data to the game service of every open table.
*/
public class HappyHoursHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (command instanceof GameCommand) {
                // split("#")[1] throws when the data holds no '#'; the catch below absorbs it
                // before any table is told.
                CommonMethods.logMessage("HappyHours Flow - in Handler - happyHourGameId " + command.getData().split("#")[1]);
                if(container.getGameTablesMap().size() >0) {
                    for(Table table: container.getGameTablesMap().values()) {
                        GameCommand command2 = new GameCommand();
                        command2.setSource("HappyHoursHandler");
                        command2.setWaitForResponse(false);
                        command2.setTableId(table.getTableId());
                        command2.setGameType(table.getGameType());
                        command2.setData(command.getData());
                        // The cash-game flag goes with the game key so getGameService can pick the
                        // service matching this table's mode.
                        boolean realMode = table.getGameDefStatus().isCashGame();
                        // HHEndHandler forwards to the same service method.
                        container.getGameService(command2.getGameKey(), realMode).showHappyHoursIcon(command2);
                        CommonMethods.logMessage("HappyHours Flow - in Handler");
                    }
                }

            }

        } catch (Exception e) {
                // Logging here also covers a failure partway through the loop, so tables after the
                // failing one are not notified.
                DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            }

        return null;
    }
}

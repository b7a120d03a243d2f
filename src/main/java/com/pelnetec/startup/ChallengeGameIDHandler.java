/*
 * Handles a challenge-game command. It casts the command to GameCommand, looks up the command's
 * table in the application container's table map, and hands the command to the game service chosen
 * by game id and the table's challenge flag.
 */
package com.pelnetec.startup;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.logging.RummyLogger;

public class ChallengeGameIDHandler implements HandlerInt {
    @Override
    public UIModel handle(Command aCommand) {
            try {
                GameCommand gameCommand = ((GameCommand) aCommand);
                ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableId());

                // If the table id is not in the map, the table is null and this call throws. The
                // catch below logs the exception and the command is dropped.
                boolean isChallengeRequest = table.isChallengeMode();
               applicationContainer.getGameService(gameCommand.getGameId(), isChallengeRequest).handleChallengeGame(gameCommand);

            } catch (Exception e) {
                RummyLogger.logException(e);
            }

        return null;
    }
}

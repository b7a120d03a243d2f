/*
 * Routes a rematch-failure command to the game service for its game type and cash mode, calling
 * handleRematch. The table is looked up by tableId to decide cash versus non-cash. Exceptions are
 * printed, and null is always returned.
 */
package com.pelnetec.lobby.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.service.GameServiceInt

class FailedToRematchHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val appContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            val joinCommand = command as GameCommand

            val table = appContainer.gameTablesMap[joinCommand.tableId]
            // Stays false when the table is missing or has no game definition status.
            var isCashGame = false
            if (null != table) table.gameDefStatus?.let { isCashGame = it.isCashGame }

            val gameService = appContainer.getGameService(joinCommand.gameType, isCashGame) as GameServiceInt
            gameService.handleRematch(joinCommand)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null;
    }
}

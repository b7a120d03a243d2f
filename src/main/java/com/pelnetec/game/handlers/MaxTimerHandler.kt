/*
 * Routes a timer command to the game service for its game id, choosing the cash or non-cash
 * service from the table's status.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer

class MaxTimerHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        // A null command is ignored and nothing is dispatched.
        if (command != null) {
            val gameComman = command as GameCommand
            val table = container.gameTablesMap.get(gameComman.tableId)

            // When the table or its status is missing, the command is treated as a cash game.
            val isCashGame = table?.gameDefStatus?.isCashGame ?: true
            container.getGameService(gameComman.gameId, isCashGame).handleTimersModel(gameComman)
        }
        return null
    }
}

/*
 * Routes a missed-turn command to the game service for its game id, choosing the cash or non-cash
 * service from the table's status.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer

class MissedTurnHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        // Unlike the timer handler there is no null guard here, and a null command fails this
        // cast.
        val gameComman = command as GameCommand
        val table = container.gameTablesMap.get(gameComman.tableId)
        // A missing table or status defaults to non-cash here.
        val isCashGame = table?.gameDefStatus?.isCashGame ?: false

        container.getGameService(gameComman.gameId, isCashGame).handleMissedTurn(gameComman)
        return null
    }
}

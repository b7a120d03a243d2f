/*
 * Passes game-pass details to the game service chosen by game type and the table's cash flag,
 * after cutting the data down to its second '#' part. Any failure is caught and printed, and the
 * service is then not called.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table

class GameDetailsHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer
            if (command != null) {
                val gameCommand = command as GameCommand
                val table: Table? = abstractContainer.getGameTablesMap().get(gameCommand.tableId) as Table?
                val cashGame: Boolean? = table?.gameDefStatus?.isCashGame
                // Data "a#b" splits to [a, b] and becomes "b". Data without a '#' is left as it
                // was.
                val split = command.data.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 1) {
                    gameCommand.data = split[1]
                }
                val gameType = gameCommand.gameType
                // With no table, cashGame is null, so the !! throws into the catch.
                val gameService = abstractContainer.getGameService(gameType, cashGame!!)!!
                gameService.handleGamePassDetails(gameCommand)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}

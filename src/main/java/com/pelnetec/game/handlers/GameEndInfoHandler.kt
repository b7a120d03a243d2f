/*
 * Passes game-end info to the game service chosen by the command's game type and the table's cash
 * flag.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table

class GameEndInfoHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer
        // There is no try block, so a failed cast reaches the caller.
        val gameCommand = command as GameCommand
        val table: Table? = abstractContainer.gameTablesMap.get(gameCommand.tableId) as Table?
        val cashGame: Boolean = table?.gameDefStatus?.isCashGame == true
        val gameService = abstractContainer.getGameService(gameCommand.gameType, cashGame)
        gameService.handleGameEndInfo(gameCommand)
        return null
    }
}

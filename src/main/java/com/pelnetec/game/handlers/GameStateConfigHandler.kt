/*
 * Passes a game-state config update to the game service chosen by game type and cash flag. It
 * returns no UI model.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table

class GameStateConfigHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer
        val gameCommand = command as GameCommand
        val table: Table? = abstractContainer.getGameTablesMap().get(gameCommand.tableId) as Table?
        val cashGame: Boolean = table?.gameDefStatus?.isCashGame == true
        val gameService = abstractContainer.getGameService(gameCommand.gameType, cashGame)
        gameService.updateGameStateConfig(gameCommand)
        return null
    }
}

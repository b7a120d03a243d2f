package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table

/**
 * Passes an ignore-eval command to the game service chosen by the command's game type and the
 * table's cash flag.
 */
class IgnoreEvalHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer?
        val gameCommand = command as GameCommand?
        val table: Table? = abstractContainer!!.getGameTablesMap().get(gameCommand!!.getTableId()) as Table?
        val cashGame: Boolean = table!!.getGameDefStatus()!!.isCashGame
        abstractContainer.getGameService(gameCommand.getGameType(), cashGame)!!.handleIgnoreEval(gameCommand)
        return null
    }
}

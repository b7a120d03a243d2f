/*
 * Passes a timer-bank command to the game service that matches its table, where the table's game
 * definition decides between the cash and non-cash service before updateTimerBank receives the
 * command. There is no try/catch, so failures reach the caller.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table
import com.pelnetec.game.service.GameServiceInt

class TimerBankHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        val applicationContainer =
            ApplicationContext.getInstance().abstractContainer as ApplicationContainer;
        val gameCommand = command as GameCommand;
        val table = applicationContainer.getGameTablesMap()
            .get(gameCommand.getTableId()) as Table?
        val isReal = table!!.gameDefStatus.isCashGame
        val gameService =
            applicationContainer.getGameService(
                gameCommand.getServiceKey(),
                isReal
            ) as GameServiceInt
        gameService.updateTimerBank(gameCommand);
        return  null
    }
}

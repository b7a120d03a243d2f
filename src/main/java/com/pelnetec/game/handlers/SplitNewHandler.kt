/*
 * Routes a split command to the game service of the table it names. The table comes from the
 * shared container by the command's table id, and its game definition picks the cash or non-cash
 * service. The payload prefix then selects the call: "splitA" goes to handleSplitAccept and
 * "splitinfo" to handleSplitWinners, both matched ignoring case. An unknown table or any other
 * prefix does nothing, exceptions are logged and swallowed, and null is always returned.
 */
package com.pelnetec.game.handlers

import com.a23.logger.Logger
import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table
import com.pelnetec.game.service.GameServiceInt

class SplitNewHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val applicationContainer =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            val gameCommand = command as GameCommand
            val table = applicationContainer.getGameTablesMap()
                .get(gameCommand.getTableId()) as Table?

            if (table != null) {
                val isReal = table.getGameDefStatus().isCashGame()
                val gameService = applicationContainer.getGameService(
                    gameCommand.getServiceKey(),
                    isReal
                ) as GameServiceInt

                // Branches are tried in order and the first matching prefix wins.
                when {
                    gameCommand.getData().startsWith("splitA", true) -> gameService.handleSplitAccept(
                        gameCommand
                    )

                    gameCommand.getData().startsWith("splitinfo", true) -> gameService.handleSplitWinners(
                        gameCommand
                    )
                }
            }

        } catch (e: Exception) {
            Logger.logThrowableWithMessage(e, "splitWinnersHandler Exception : ${e.localizedMessage}")
            e.printStackTrace()
        }
        return null
    }
}

/*
 * Passes tourney info to one of two tourney services, chosen by whether the game type mentions
 * pool, together with the table's cash flag. Failures are logged rather than thrown.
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
import java.util.Locale

class GetTourneyV2Handler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val abstractContainer = ApplicationContext.getInstance().getAbstractContainer() as ApplicationContainer
            val gameCommand = command as GameCommand
            val gameType = gameCommand.gameType
            val table: Table? = abstractContainer.gameTablesMap.get(gameCommand.tableId) as Table?
            val cashGame: Boolean = table?.gameDefStatus?.isCashGame == true
            // A null game type throws here and is logged by the catch.
            val lowerCaseGameType = gameType!!.lowercase(Locale.getDefault())
            // The match ignores case after lowercasing, so "Pool101" selects PoolTourney and any
            // type without "pool" selects StakeTourney.
            val gameService = if (lowerCaseGameType.contains("pool")) {
                abstractContainer.getGameService("PoolTourney", cashGame)!!
            } else {
                abstractContainer.getGameService("StakeTourney", cashGame)!!
            }

            gameService.handleTourneyInfo(gameCommand)
        } catch (e: Exception) {
            Logger.logThrowableWithMessage(e, "GetTourneyV2Handler - " + e.localizedMessage)
        }
        return null
    }
}

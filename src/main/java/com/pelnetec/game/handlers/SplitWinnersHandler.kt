/*
 * Reads the winner names of a split from a JSON payload and stores them on the command's table.
 * The "splitWinners#" marker is stripped and the rest is parsed with Gson into SplitWinnersData.
 * Each entry's winnerName is then copied, in payload order, into a string list passed to the
 * table's setSplitWinners. Casting or parsing errors are logged and swallowed, and null is
 * returned.
 */
package com.pelnetec.game.handlers

import com.a23.logger.Logger
import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnetec.commands.GameCommand
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table

class SplitWinnersHandler : HandlerInt {

    override fun handle(command: Command?): UIModel? {
        try {
            val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            val gameCommand = command as GameCommand
            val table = container.getGameTablesMap()
                .get(gameCommand.getTableId()) as Table?
            var json = command.getData()
            // Every occurrence of the marker is removed, not only a leading one, and null data
            // becomes empty so parsing is skipped.
            json = json?.replace("splitWinners#", "") ?: "";

            if (json.isNotEmpty()) {
                val winnerListType = object : TypeToken<SplitWinnersData>() {}.type
                var data = Gson().fromJson<SplitWinnersData>(json, winnerListType)
                var winnerList = arrayListOf<String>()
                for (winnerData in data.winners) {
                    winnerList.add(winnerData.winnerName)
                }

                if (table != null) table.setSplitWinners(winnerList);

            }
        } catch (e: Exception) {
            Logger.logThrowableWithMessage(
                e,
                "splitWinnersHandler Exception : ${e.localizedMessage}"
            )
            e.printStackTrace()
        }
        return null
    }
}

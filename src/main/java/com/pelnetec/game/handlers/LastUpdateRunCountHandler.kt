/*
 * Handles the server's run-count reply by stripping its "runcount#" prefix, parsing the JSON into
 * a LastPlayedGamesModel, and refreshing the stored last-played data through the run-count path.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.composelobyy.model.LastPlayedGamesModel

class LastUpdateRunCountHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            // A null command or data gives an empty string.
            val modifiedString = command?.data?.replace("runcount#", "").orEmpty()
            val runCountData = Gson().fromJson(
                modifiedString,
                LastPlayedGamesModel::class.java
            )
            // The flags select the run-count branch, which keeps the stored isDefault value.
            updateDataToLastPlayedJSONInfo(runCountData,false,true)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        return null
    }
}

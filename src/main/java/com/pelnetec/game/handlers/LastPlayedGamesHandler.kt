/*
 * Parses a "lastplayedgames_v2#" JSON message into a LastPlayedGamesModel. The model is stored in
 * PlayerRepository and then handed to updateDataToLastPlayedJSONInfo.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.composelobyy.model.LastPlayedGamesModel
import com.pelnetec.db.PlayerRepository

class LastPlayedGamesHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            var data = command?.getData()
            data = data?.replace("lastplayedgames_v2#", "") ?: ""

            val gson = Gson()
            // Malformed JSON throws into the catch, so neither the repository nor the later call
            // receives a model.
            val lastPlayedGamesModel: LastPlayedGamesModel =
                gson.fromJson(data, LastPlayedGamesModel::class.java)

            PlayerRepository.setLastPlayedGames(lastPlayedGamesModel)

            updateDataToLastPlayedJSONInfo(lastPlayedGamesModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}

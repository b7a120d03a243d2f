/*
 * Decodes the RummyInit JSON payload from command data, stores the RummyInitAPIModel in
 * DataRepository and then posts its gamesOrderConfig; a null command or an empty payload is
 * ignored, and every path returns null.
 */
package com.pelnetec.lobby.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.db.DataRepository
import com.pelnetec.lobby.model.RummyInitAPIModel

class InitHandler: HandlerInt {
    override fun handle(command: Command?): UIModel? {
        if (command == null) {
            return null
        }
        val gson = Gson()
        val json = command.getData().replace("RummyInit#", "")
        if (json == "") {
            return null
        }
        val rummyInitAPIModel:RummyInitAPIModel = gson.fromJson(json, RummyInitAPIModel::class.java)
        DataRepository.rummyInitAPIModel =  rummyInitAPIModel
        DataRepository.modifiedGamesOrderConfig.postValue(rummyInitAPIModel.gamesOrderConfig)
        return null
    }
}

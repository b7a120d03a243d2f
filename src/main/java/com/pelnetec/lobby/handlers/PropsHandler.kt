/*
 * Decodes the RummyProps payload from command data and copies its footer items and feature flags
 * into DataRepository. A null command or an empty payload is ignored, decoding errors are logged
 * through RummyLogger, and every case returns null.
 */
package com.pelnetec.lobby.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.db.DataRepository
import com.pelnetec.lobby.model.RummyPropsModel
import com.pelnetec.logging.RummyLogger

class PropsHandler: HandlerInt{
    override fun handle(command: Command?): UIModel? {
        if (command == null) {
            return null
        }
        val gson = Gson()
        val json = command.getData().replace("RummyProps#", "")
        if (json == "") {
            return null
        }
        try {
            val rummyPropsModel: RummyPropsModel = gson.fromJson(json, RummyPropsModel::class.java)
            DataRepository.footerTabItems = rummyPropsModel.footerItems
            // footerTabItems is always overwritten, but featureFlags keeps its previous value when
            // the payload has none.
            if(rummyPropsModel.featureFlags != null)
            {
                DataRepository.featureFlags = rummyPropsModel.featureFlags!!
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        return null
    }
}

/*
 * Applies a tourney-update message: strips the TourneyUpdateV2# prefix, parses it into
 * NewTourneyGameDef, converts it with GLDV2Helper and replaces the stored TourneyGameDefStatus in
 * DataRepository. It never creates entries, and notifyStatusUpdate runs whether or not anything
 * was stored.
 */
package com.pelnetec.lobby.handlers

import com.a23.logger.Logger
import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.DataRepository
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import java.util.HashMap

class TourneyUpdateV2Handler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            val data = command?.data?.replace("TourneyUpdateV2#", "") ?: ""
            val finalData: NewTourneyGameDef = Gson().fromJson<NewTourneyGameDef>(
                data, NewTourneyGameDef::class.java)
            val status: TourneyGameDefStatus = GLDV2Helper.convertToStatus(finalData, container)
            Logger.logMessage("TourneyUpdateV2Handler  $status")

            val tourneyTabType = status.tourneyTabType
            val allTourneyGameDefForGivenTourneyTabType: HashMap<String, TourneyGameDefStatus>? =
                DataRepository.getTourneyGameDefMap()[tourneyTabType] as HashMap<String, TourneyGameDefStatus>?
            if (allTourneyGameDefForGivenTourneyTabType != null && allTourneyGameDefForGivenTourneyTabType.containsKey(status.tourneyName)) {
                allTourneyGameDefForGivenTourneyTabType[status.tourneyName!!] = status
                DataRepository.putTourneyGameDef(tourneyTabType!!, allTourneyGameDefForGivenTourneyTabType)
            }
            notifyStatusUpdate(status)
        } catch (e: Exception) {
            // Errors are logged and swallowed, including a payload that Gson parses to null, so
            // handle still returns null.
            Logger.logThrowableWithMessage(e, "TourneyUpdateV2Handler Exception : " + e.localizedMessage)
            e.printStackTrace()
        }
        return null
    }
}

/*
 * Applies a tourney-add message: strips the TourneyAddV2# prefix, parses the JSON into
 * NewTourneyGameDef, converts it with GLDV2Helper into a TourneyGameDefStatus, and stores it in
 * DataRepository under its tab type and tourney name. It then calls notifyStatusUpdate so that a
 * matching open dialog is refreshed on the main thread. Exceptions are logged and handle returns
 * null.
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
import com.pelnetec.lobby.utils.LobbyUtils
import java.util.HashMap

class TourneyAddV2Handler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        try {
            val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // Every occurrence of the prefix is removed, case-sensitively. A null command gives an
            // empty string, which Gson parses to null; that fails the non-null declaration below
            // and lands in the catch block.
            val data = command?.data?.replace("TourneyAddV2#", "") ?: ""
            val finalData: NewTourneyGameDef = Gson().fromJson<NewTourneyGameDef>(
                data, NewTourneyGameDef::class.java)
            val status: TourneyGameDefStatus = GLDV2Helper.convertToStatus(finalData, container)
            Logger.logMessage("TourneyAddV2Handler  $status")

            val tourneyTabType = status.tourneyTabType
            // The unchecked cast throws if the value stored for this tab is not a HashMap.
            val allTourneyGameDefForGivenTourneyTabType: HashMap<String, TourneyGameDefStatus>? =
                DataRepository.getTourneyGameDefMap()[tourneyTabType] as HashMap<String, TourneyGameDefStatus>?
            if (LobbyUtils.getInstance().isTourneyVisible(status, "Tournament")) {
                if (allTourneyGameDefForGivenTourneyTabType != null) {
                    // An entry with the same name is overwritten, and the map is put back into the
                    // repository.
                    allTourneyGameDefForGivenTourneyTabType[status.tourneyName!!] = status
                    DataRepository.putTourneyGameDef(tourneyTabType!!, allTourneyGameDefForGivenTourneyTabType)
                } else {
                    val tourneyGameDefStatusHashMap: HashMap<String, TourneyGameDefStatus> = HashMap<String, TourneyGameDefStatus>()
                    tourneyGameDefStatusHashMap[status.tourneyName!!] = status
                    DataRepository.putTourneyGameDef(status.tourneyTabType, tourneyGameDefStatusHashMap)
                }
            } else {
                if (allTourneyGameDefForGivenTourneyTabType != null) {
                    if (LobbyUtils.getInstance().isTourneyVisible(status, "Tournament")) {
                        allTourneyGameDefForGivenTourneyTabType[status.tourneyName!!] = status
                        DataRepository.putTourneyGameDef(tourneyTabType!!, allTourneyGameDefForGivenTourneyTabType)
                    }
                } else {
                    // When this tab has no map yet, a new one holding only this entry is stored,
                    // even though the tourney is not visible.
                    val tourneyGameDefStatusHashMap: HashMap<String, TourneyGameDefStatus> = HashMap<String, TourneyGameDefStatus>()
                    tourneyGameDefStatusHashMap[status.tourneyName!!] = status
                    DataRepository.putTourneyGameDef(status.tourneyTabType, tourneyGameDefStatusHashMap)
                }
            }
            notifyStatusUpdate(status)
        } catch (e: Exception) {
            Logger.logThrowableWithMessage(e, "TourneyAddV2Handler Exception : " + e.localizedMessage)
            e.printStackTrace()
        }
        return null
    }
}

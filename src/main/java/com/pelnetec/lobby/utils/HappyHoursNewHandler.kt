/*
 * Handles the happy-hours command when the HappyHours feature is enabled. It parses the JSON after
 * the event prefix into HappyHoursNewModelList, stores it for the player and passes its game IDs
 * to gameDefDao.setHappyHoursStatus. It always returns null, and exceptions are printed and
 * swallowed.
 */
package com.pelnetec.lobby.utils

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.RummyDBAccess
import com.pelnetec.redirection.RedirectionUtils

class HappyHoursNewHandler : HandlerInt {

    override fun handle(command: Command): UIModel? {
        try {
            if (!RedirectionUtils.isFeatureEnabled("HappyHours")) {
                return null
            }

            // the JSON payload follows the event prefix
            val jsonPayload = command.data!!.replace("HHEVENT#", "")
            val allGids = ArrayList<Int>()

            // A blank or "{}" payload stores an empty list and passes no IDs.
            if (jsonPayload.isNullOrEmpty() or jsonPayload.isBlank() or (jsonPayload == "{}")) {
                PlayerRepository.setHappyHours(HappyHoursNewModelList())
                RummyDBAccess.gameDefDao.setHappyHoursStatus(allGids)
                return null
            }

            val list = Gson().fromJson(jsonPayload, HappyHoursNewModelList::class.java)

            list?.let { PlayerRepository.setHappyHours(it) }

            list.allGameIds.forEach { gid ->
                allGids.add(gid)
            }

            RummyDBAccess.gameDefDao.setHappyHoursStatus(allGids)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

}

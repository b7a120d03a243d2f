/*
 * Handles a tourney-list push. It strips the "GLDV2#" prefix, splits the rest on '@' and parses
 * the third part as JSON. Each tourney becomes a TourneyGameDefStatus keyed by its tourneyId, and
 * the map is stored in DataRepository under the sub-tab named by the second part. A refresh is
 * then posted to the main looper. Exceptions are logged and swallowed, and null is always
 * returned.
 */
package com.pelnetec.lobby.handlers

import android.os.Handler
import android.os.Looper
import com.a23.logger.Logger
import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.redirection.RedirectionUtils
import com.pelnetec.startup.ConfigRummy
import java.util.HashMap
import java.util.regex.Pattern

class GLDV2Handler : HandlerInt {
    private fun refreshAfterTourneyLoad(applicationContainer: ApplicationContainer) {
        // Does nothing unless the container is waiting for this callback, so later pushes update
        // stored data without replaying deep links or refreshing the lobby.
        if (applicationContainer.isWaitingforGldCallback) {
            ConfigRummy.getInstance().handleDeepLink(ConfigRummy.getInstance().context, PlayerRepository.getDeepLinkMap())
            applicationContainer.getLobbyTourneysComposeFragment()?.notifyLobbyRefresh()
            if (!applicationContainer.isTourneyBannerClicked && !applicationContainer.isWaitingforGldCallback) {
                RedirectionUtils.resetPlayerData()
            }
            // Clearing the flag last keeps the next push from handling the deep link again.
            applicationContainer.setWaitingforGldCallback(false)

        }
    }

    override fun handle(command: Command?): UIModel? {
        try {
            val applicationContainer =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // E.g. "GLDV2#X@live@{...}" becomes "X@live@{...}", which splits into ["X", "live",
            // "{...}"], giving sub-tab "live" and response "{...}". With no '@', parts[1] throws
            // and the catch logs it.
            val tourneyData = command?.data.orEmpty().replace("GLDV2#", "")
            val parts: Array<String?> =
                tourneyData.split(Pattern.quote("@").toRegex())
                    .toTypedArray()
            val tourneySubTab = parts[1]
            // A message with an empty sub-tab or no third part is ignored.
            if (!tourneySubTab.isNullOrEmpty() && parts.size > 2) {
                val response = parts[2]
                val newGameDefStatuses = Gson().fromJson(response, TourneyResponse::class.java)
                val tourneyGameDefs: HashMap<String, TourneyGameDefStatus> = HashMap()
                for (newTourneyGameDef in newGameDefStatuses.tourneysData) {
                    // A repeated tourneyId overwrites the earlier entry.
                    tourneyGameDefs[newTourneyGameDef.tourneyId] =
                        GLDV2Helper.convertToStatus(newTourneyGameDef, applicationContainer)
                }
                DataRepository.putTourneyGameDef(tourneySubTab, tourneyGameDefs)
                // Posted so the deep-link handling and fragment refresh run on the main thread.
                Handler(Looper.getMainLooper()).post {
                    refreshAfterTourneyLoad(applicationContainer)
                }
                Logger.logMessage("TourneyGLDHandler tourneyGameDefs : tourneySubTab : $tourneySubTab , data : $tourneyGameDefs")
            }
        } catch (e: Exception) {
            Logger.logThrowableWithMessage(e, "TourneyGLDHandler Exception : ${e.localizedMessage}")
            e.printStackTrace()
        }
        return null
    }
}

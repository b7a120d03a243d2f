/*
 * Handles a tourney-end message. It strips the TEV2# prefix, parses the JSON into a
 * TourneyEndModel, and splits the parent start time into date and time fields. It then records the
 * model on the player and forwards the stripped message to the app callbacks. The model is also
 * saved as an app dialog through a post to the main looper, so that save runs after handle has
 * already sent the protocol. Failures are printed and handle returns null.
 */
package com.pelnetec.lobby.handlers

import android.os.Handler
import android.os.Looper
import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.context.ApplicationContext
import com.lordetia.client.impl.Command
import com.google.gson.Gson
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.DataRepository
import com.pelnetec.lobby.model.TourneyEndModel
import com.pelnetec.startup.ConfigRummy
import org.json.JSONObject

class TourneyEndV2Handler : HandlerInt {
    private fun saveTourneyEndModel(tourneyEndModel: TourneyEndModel) {
        try {
            DataRepository.addAppDialog(tourneyEndModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handle(command: Command?): UIModel? {
        try {
            val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            val player = container.player
            // The prefix is removed wherever it appears, ignoring case.
            val tourneyEndMessage = command?.data?.replace("TEV2#", "", true) ?: ""
            val tourneyEndModel = Gson().fromJson<TourneyEndModel>(tourneyEndMessage, TourneyEndModel::class.java)
            var date = ""
            var time = ""
            var fullDate = ""
            if (tourneyEndModel.parentTourneyStartTime != null) {
                try {
                    // Start time is split on spaces into a date part and a time part
                    val mm: String = tourneyEndModel.parentTourneyStartTime!!
                    val parts = mm.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                    // date takes the first six characters of the first space-separated part. A
                    // shorter part, or a missing second part, throws into the inner catch, and any
                    // field not yet set stays an empty string.
                    date = parts[0].substring(0, 6)
                    time = mm.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    if (time.contains("-")) {
                        // Dashes in the time part become colons, so 10-30 turns into 10:30.
                        time = time.replace("-", ":")
                    }
                    fullDate = mm.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tourneyEndModel.parentTourneyDate = date
            tourneyEndModel.parentTourneyTime = time
            tourneyEndModel.parentTourneyFullDate = fullDate

            "TourneyEndV2Handler:  $tourneyEndModel"

            //Store TourneyEndModel in Player
            val tourneyEndHashMap: HashMap<String, TourneyEndModel> = player.tourneyEndHashMap
            // The map is keyed by tourneyID, so a second end message for the same tourney replaces
            // the earlier model.
            tourneyEndHashMap[tourneyEndModel.tourneyID] = tourneyEndModel
            container.player.setUserWonLastGame(true)
            Handler(Looper.getMainLooper()).post {
				saveTourneyEndModel(tourneyEndModel)
            }
            this.sendProtocol(tourneyEndMessage, "TEV2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun sendProtocol(protocolData: String,protocolName:String) {
        try {
            val json = JSONObject()
            json.put(protocolName, protocolData)
            // The data is wrapped in a new JSONObject under protocolName as its only key before it
            // goes to the rummy callbacks.
            ConfigRummy.getInstance().getRummyCallbacks().handleServerMessage(json, "TourneyEnd", "Journey")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

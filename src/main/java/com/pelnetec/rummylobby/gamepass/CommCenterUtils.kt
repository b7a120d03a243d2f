/*
 * Sends communication-center requests out through the host callbacks' setLastScreen as a protocol
 * prefix followed by Gson JSON, and keeps waiting listeners until a reply or a ten-second timeout.
 * requestCommunicationCenterData registers a listener paired with its own Handler and then sends
 * the request. notifyAllListeners hands one reply to every pending listener and empties the list,
 * while a timeout fails and removes just its own listener. The other functions parse JSON into
 * popup models or flags and store them in DataRepository or PlayerRepository.
 */
package com.pelnetec.rummylobby.gamepass

import android.os.Handler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.logging.RummyLogger
import com.pelnetec.startup.ConfigRummy
import java.util.UUID

object CommCenterUtils {

    const val protocolCommunicationCenter="newRummyCommsA#"
    const val protocolGamePassShow = "showrummybanner#"
    const val PROTOCOL_COMMUNICATION_REQ="communicationCenter#"
    const val PROTOCOL_ACTIVATE_CHALLENGE="activateChallenge#"
    const val PROTOCOL_COMM_VIEWED="communicationsViewed#"
    const val PROTOCOL_SHOW_SHIMMER="isShowShimmer#"
    const val PROTOCOL_SHOW_CARNIVAL_BANNER="carnivalChallengeBanner#"


    /**
     * Maps a hash-code string to a random UUID made on first request; no shown function removes
     * entries.
     */
    private val uniqueIdsForCommsAPIObjects=HashMap<String, String>()
    /**
     * Pending listeners, each paired with the Handler holding its timeout; a listener is matched
     * by its data string.
     */
    private val commsAPIObjects= mutableListOf<Pair<CommunicationDataAPI, Handler>>()


    private fun handleTimeout(newListener: Pair<CommunicationDataAPI, Handler>) {
        // Failure is reported first, then removeListener drops the listener and clears its
        // Handler.
        newListener.first.onFailure("TIMEOUT")
        removeListener(newListener.first)
    }

    private fun saveCarnivalPopupModel(carnivalPopupModel: CarnivalPopupModel) {
        DataRepository.postCarnivalPopUp(carnivalPopupModel)
    }
    fun convertDataForCommunicationCenter(data: String): ArrayList<CommunicationCenterModel> {
        val listType = object : TypeToken<ArrayList<CommunicationCenterModel>>() {}.type

        return Gson().fromJson<ArrayList<CommunicationCenterModel>>(data, listType)
    }

    /**
     * Calling twice with the same hashCode returns the same UUID, because the first call stores
     * it.
     */
    fun getUniqueIdForCommsObject(hashCode: String): String {
        if(uniqueIdsForCommsAPIObjects.containsKey(hashCode).not()){
            val uniqueId=UUID.randomUUID().toString()
            uniqueIdsForCommsAPIObjects[hashCode]=uniqueId
        }

        return uniqueIdsForCommsAPIObjects[hashCode]?:""
    }

    fun notifyAllListeners(data: String){
        commsAPIObjects.forEach {
            // Cancels the pending timeout so handleTimeout cannot also fire after this success.
            it.second.removeCallbacksAndMessages(null)
            it.first.onSuccess(data)
        }

        // Cleared after the loop rather than during it, since removing inside forEach would throw
        // ConcurrentModificationException.
        commsAPIObjects.clear()
    }

    fun parseAndSaveCarnivalPopup(data: String) {
        val carnivalPopupModel = Gson().fromJson(data,CarnivalPopupModel::class.java)
        saveCarnivalPopupModel(carnivalPopupModel)
    }

    private fun sendCommunicationCenterRequest(commReqData: CommunicationCenterRequestModel) {
        val params = Gson().toJson(commReqData);
        // The request leaves only as this prefixed string; the reply comes back separately through
        // notifyAllListeners.
        ConfigRummy.getInstance().rummyCallbacks.setLastScreen(PROTOCOL_COMMUNICATION_REQ + params)
    }

    fun saveCommunicationCenterPopUp(gamePassPopUpModel: CommunicationCenterPopUpModel) {
        DataRepository.postCommCenterPopUp(gamePassPopUpModel)
    }

    fun parseAndSaveCommunicationCenterPopUp(data: String){
        val gamePassPopUpModel = Gson().fromJson(data,CommunicationCenterPopUpModel::class.java)
        saveCommunicationCenterPopUp(gamePassPopUpModel)

    }

    fun removeListener(listener: CommunicationDataAPI) {
        removeListenerForRequestId(listener.data)
    }

    private fun removeListenerForRequestId(requestID:String) {
        commsAPIObjects.removeAll {
            // Matching is by data string, so every pending listener sharing that data is removed.
            val shouldRemove = it.first.data == requestID;
            if (shouldRemove) {
                it.second.removeCallbacksAndMessages(null)
            }
            shouldRemove
        }
    }


    fun requestCommunicationCenterData(communicationDataAPI: CommunicationDataAPI, gId: String) {
        removeListenerForRequestId(communicationDataAPI.data) //in case there is already a communication Center listener for this object
        // Handler() binds to the calling thread's Looper, so the timeout runs on that thread.
        val newListener = Pair(communicationDataAPI, Handler())
        commsAPIObjects.add(newListener)
        sendCommunicationCenterRequest(
            CommunicationCenterRequestModel(
                PlayerRepository.getPlayerId(),
                LobbyUtils.getInstance().getAppVersion(),
                gId
            )
        )
        // 10 * 1000 ms is ten seconds, counted from after the request is sent.
        newListener.second.postDelayed({
            handleTimeout(newListener);
        }, 10 * 1000);
    }



    fun sendActivateChallengeRequest(reqData: ActivateChallengeRequestModel) {
        try {
            val params = Gson().toJson(reqData)
            ConfigRummy.getInstance().rummyCallbacks.setLastScreen(PROTOCOL_ACTIVATE_CHALLENGE + params)

        }catch (e:Exception){
            // Serialization or callback errors are logged and swallowed, so callers never see
            // them.
            RummyLogger.logException(e)
        }
    }

    fun sendCommunicationsViewed(viewedItems: CommunicationItemViewedModel) {
        try {
            val params = Gson().toJson(viewedItems);
            ConfigRummy.getInstance().rummyCallbacks.setLastScreen(PROTOCOL_COMM_VIEWED + params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun saveShowShimmerFlag(data: String) {
        // Only "true" in any letter case gives true; every other string, empty included, gives
        // false.
        PlayerRepository.setShimmer(data.toBoolean())
    }


}

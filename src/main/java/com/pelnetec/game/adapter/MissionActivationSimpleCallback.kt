/*
 * This variant, used by btMissions, applies a successful activation to matching items exactly as
 * MissionActivationCallback does. It holds no view holder, so it stops no animation, and a failure
 * only calls the listener's onViewAllClicked.
 */
package com.pelnetec.game.adapter

import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import com.pelnetec.game.pojo.CCActiveMissionModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel

class MissionActivationSimpleCallback(private val adapter: CommunicationItemAdapter,
                                      private val position: Int): ResultCallback {
    override fun onSuccess(successData: String) {
        // A malformed payload makes Gson throw before any item is updated.
        val activeModel = Gson().fromJson(successData, CCActiveMissionModel::class.java)
        val ccDataObjects: MutableList<CommunicationCenterModel>? = adapter.commCenterDataList
        if(ccDataObjects != null) {
            for ((index, ccDataObject) in ccDataObjects.withIndex()) {
                // Every item with a case-insensitive missionId match gets the active model and
                // "starting" status. The refresh uses the matched item's own index.
                if (ccDataObject.missionId.equals(activeModel.missionId, true)) {
                    ccDataObject.activeMissionModel = activeModel
                    ccDataObject.activeMissionModel?.voucherClickStatus = "starting"
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onFailure(failureData: String) {
        adapter.listener.onViewAllClicked()
    }
}

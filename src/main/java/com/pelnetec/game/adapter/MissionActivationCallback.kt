/*
 * Carries the result of starting a single mission from btMissionsPlay back into the adapter. On
 * success, the parsed CCActiveMissionModel is stored on every item with the same missionId and
 * marked "starting", and those rows rebind, so bindMissionItem shows the loader and then the
 * outcome. On failure, onViewAllClicked is called and the holder's loader animation is stopped.
 */
package com.pelnetec.game.adapter

import android.view.View
import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import com.pelnetec.game.pojo.CCActiveMissionModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel

class MissionActivationCallback(private val adapter: CommunicationItemAdapter,
                                private val position: Int,
                                private val holder: CommunicationItemAdapter.CommunicationMissionViewHolder): ResultCallback {
    override fun onSuccess(successData: String) {
        // A malformed payload makes Gson throw before any item is updated.
        val activeModel = Gson().fromJson(successData, CCActiveMissionModel::class.java)
        val ccDataObjects: MutableList<CommunicationCenterModel>? = adapter.commCenterDataList
        if(ccDataObjects != null) {
            for ((index, ccDataObject) in ccDataObjects.withIndex()) {
                // A case-insensitive missionId match attaches the active model and marks it
                // "starting". The refresh uses the matched item's own index.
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
        // The animation view is hidden only if its animation was still running.
        if(holder.binding.loaderLottie.isAnimating()) {
            holder.binding.loaderLottie.cancelAnimation()
            holder.binding.loaderLottie.visibility = View.GONE
        }
    }
}

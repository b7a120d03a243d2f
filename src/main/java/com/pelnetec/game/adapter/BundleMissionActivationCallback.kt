/*
 * Receives the result of starting a bundle mission and feeds it back into the shared list of
 * CommunicationItemAdapter. On success, the parsed CCActiveMissionModel is stored on matching
 * items and those rows rebind, where bindBundleMissionItem reads the model and then clears it. On
 * failure, the card's loader animation is stopped and the adapter's listener gets
 * onViewAllClicked.
 */
package com.pelnetec.game.adapter

import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import com.pelnetec.game.pojo.CCActiveMissionModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel

/**
 * The holder is kept only to reach its loader animation. Data changes go through the adapter's
 * list and are matched by mission id, not by the holder.
 */
class BundleMissionActivationCallback(private val holder: CommunicationItemAdapter.CommunicationBundleMissionViewHolder,
                                      private val adapter: CommunicationItemAdapter,
                                      private val position: Int): ResultCallback{
    override fun onSuccess(successData: String) {
        if(holder.binding.loader.loaderLottie.isAnimating()) {
            holder.binding.loader.loaderLottie.cancelAnimation()
        }
        // A malformed payload makes Gson throw here, after the loader has been stopped and before
        // any item is changed.
        val activeModel = Gson().fromJson(successData, CCActiveMissionModel::class.java)
        val ccDataObjects: MutableList<CommunicationCenterModel>? = adapter.commCenterDataList
        if(ccDataObjects != null) {
            for ((index, ccDataObject) in ccDataObjects.withIndex()) {
                // Mission ids are compared ignoring case. Every match is updated, and each one
                // refreshes the matched item's own index.
                if (ccDataObject.missionId.equals(activeModel.missionId, true)) {
                    ccDataObject.activeMissionModel = activeModel
                    // bindBundleMissionItem never reads this status. It acts on the model's error,
                    // status and missionUserID, then sets the model back to null.
                    ccDataObject.activeMissionModel?.voucherClickStatus = "starting"
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onFailure(failureData: String) {
        if(holder.binding.loader.loaderLottie.isAnimating()) {
            holder.binding.loader.loaderLottie.cancelAnimation()
        }
        // Only the animation is cancelled. The loader layout keeps the visibility that the start
        // click gave it.
        adapter.listener.onViewAllClicked()
    }
}

/*
 * This claim callback is used by btMissions. A successful result is stored on items whose voucher
 * code matches exactly, and those rows rebind, where bindMissionItem shows an error or plays the
 * congrats animation. It holds no view holder, so no loader animation is stopped, and a failure
 * only calls onViewAllClicked.
 */
package com.pelnetec.game.adapter

import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import com.pelnetec.game.pojo.ClaimGVModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel

class MissionClaimSimpleCallback(private val adapter: CommunicationItemAdapter,
                                 private val position: Int): ResultCallback {

    override fun onSuccess(successData: String) {
        val claimGVModel = Gson().fromJson(successData, ClaimGVModel::class.java)
        val ccDataObjects: MutableList<CommunicationCenterModel>? = adapter.commCenterDataList
        if (ccDataObjects != null) {
            for ((index, ccDataObject) in ccDataObjects.withIndex()) {
                // Voucher codes are compared case-sensitively. Matches are marked "claiming" and
                // each one's own index is refreshed.
                if (ccDataObject.voucherCode.equals(claimGVModel.voucherCode, ignoreCase = false)) {
                    ccDataObject.claimGvModel = claimGVModel
                    ccDataObject.claimGvModel?.voucherClickStatus = "claiming"
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onFailure(failureData: String) {
        adapter.listener.onViewAllClicked()
    }
}

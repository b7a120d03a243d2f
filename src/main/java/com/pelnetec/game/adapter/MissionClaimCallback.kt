/*
 * Carries the result of claiming a mission's gift voucher from btMissionsPlay back into the
 * adapter. The loader animation is stopped first. The parsed ClaimGVModel is then stored on items
 * with the same voucher code and marked "claiming", and their rebind shows the claim error or
 * clears the model and plays the congrats animation. Failure calls onViewAllClicked and stops the
 * animation.
 */
package com.pelnetec.game.adapter

import android.view.View
import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import com.pelnetec.game.pojo.ClaimGVModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel

class MissionClaimCallback(private val holder: CommunicationItemAdapter.CommunicationMissionViewHolder,
                           private val adapter: CommunicationItemAdapter,
                           private val position: Int): ResultCallback {
    override fun onSuccess(successData: String) {
        val claimGVModel = Gson().fromJson(successData, ClaimGVModel::class.java)
        // The animation is stopped before parsing, so it stops even when the payload fails to
        // parse.
        if(holder.binding.loaderLottie.isAnimating()) {
            holder.binding.loaderLottie.cancelAnimation()
            holder.binding.loaderLottie.visibility = View.GONE
        }
        val ccDataObjects: MutableList<CommunicationCenterModel>? = adapter.commCenterDataList
        if (ccDataObjects != null) {
            for ((index, ccDataObject) in ccDataObjects.withIndex()) {
                // Voucher codes must match exactly, including case, unlike mission ids. A match
                // stores the claim model, marks it "claiming", and refreshes its own index.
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
        if(holder.binding.loaderLottie.isAnimating()) {
            holder.binding.loaderLottie.cancelAnimation()
            holder.binding.loaderLottie.visibility = View.GONE
        }
    }
}

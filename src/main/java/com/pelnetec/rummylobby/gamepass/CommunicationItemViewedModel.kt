package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * Model class to hold the list of `viewed` Vouchers IDs and Mission IDs and more details
 * which will be passed to the backend
 * to know which all user Missions/Vouchers have been seen.
 */

class CommunicationItemViewedModel(

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("seenVoucherIds")
    private val voucherId: List<String>? = null,

    @SerializedName("seenMissionUserId")
    private val missionId: List<String>? = null,

    @SerializedName("isAllViewed")
    var isAllViewed: Boolean? = true,
) {

    /**
     * Lists are compared by content, so two models with the same IDs in a different order are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationItemViewedModel) return false
        if (userId != other.userId) return false
        if (voucherId != other.voucherId) return false
        if (missionId != other.missionId) return false
        if (isAllViewed != other.isAllViewed) return false
        return true
    }

    /**
     * Mirrors equals field for field; a null list and an absent flag both contribute 0.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (voucherId?.hashCode() ?: 0)
        result = 31 * result + (missionId?.hashCode() ?: 0)
        result = 31 * result + (isAllViewed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommunicationItemViewedModel(userId=$userId, voucherId=$voucherId, missionId=$missionId, isAllViewed=$isAllViewed)"
    }
}

/*
 * Carries the user id, version and gameDefId sent to the backend, serialized under the
 * SerializedName keys. The fields are private vars, so outside code can set them only through the
 * constructor. gameDefID defaults to empty rather than null, and equals, hashCode and toString all
 * cover the same three fields.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * Model class for the Request Data which needs to be sent to the backend.
 */

class CommunicationCenterRequestModel(

    @SerializedName("userId")
    private var userId: String? = null,

    @SerializedName("version")
    private var version: String? = null,

    @SerializedName("gameDefId")
    private var gameDefID: String? = "",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationCenterRequestModel) return false
        if (userId != other.userId) return false
        if (version != other.version) return false
        if (gameDefID != other.gameDefID) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold in the same field order that equals checks, and a null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (gameDefID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommunicationCenterRequestModel(userId=$userId, version=$version, gameDefID=$gameDefID)"
    }
}

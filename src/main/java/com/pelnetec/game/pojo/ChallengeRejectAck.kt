/*
 * Gson-read acknowledgement of a rejected challenge, holding a status and the responding user,
 * with equality over both fields.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class ChallengeRejectAck {

    @SerializedName("status")
    var status: String = ""
        private set

    /**
     * The JSON key "userID" is stored under the name userName.
     */
    @SerializedName("userID")
    var userName: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeRejectAck) return false

        if (userName != other.userName) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengeRejectAck(userName=$userName, status=$status)"
    }

}

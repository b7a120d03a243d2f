/*
 * Gson-read acknowledgement of a challenge request carrying a timer, the user and a gender, with
 * equality, hashing and string form over all three.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class ChallengeRequestAck {

    @SerializedName("timer")
    var timer: Int = 0
        private set

    /**
     * JSON "userID" lands in userName, so code reading this class sees a different name from the
     * wire key.
     */
    @SerializedName("userID")
    var userName: String = ""
        private set

    @SerializedName("gender")
    var gender: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeRequestAck) return false

        if (timer != other.timer) return false
        if (userName != other.userName) return false
        if (gender != other.gender) return false

        return true
    }

    override fun hashCode(): Int {
        // The timer seeds the hash directly before the two string hashes are folded in.
        var result = timer
        result = 31 * result + userName.hashCode()
        result = 31 * result + gender.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengeRequestAck(timer=$timer, userName=$userName, gender=$gender)"
    }


}

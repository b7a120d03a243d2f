/*
 * Carries one challenge time value that Gson maps from the JSON key "timer", with equality based
 * on that value alone.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class Challenge {

    @SerializedName("timer")
    var challengeTime: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Challenge) return false

        if (challengeTime != other.challengeTime) return false

        return true
    }

    override fun hashCode(): Int {
        // The time itself serves as the hash, which is consistent with equals comparing only this
        // field.
        return challengeTime
    }

    override fun toString(): String {
        return "Challenge(challengeTime=$challengeTime)"
    }


}

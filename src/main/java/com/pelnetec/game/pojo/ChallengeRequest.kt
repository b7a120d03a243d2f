/*
 * Outgoing challenge request holding only a timer value, serialized by Gson under "timer", and
 * equal when the timers match.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class ChallengeRequest() {

    @SerializedName("timer")
    var challengeTime: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeRequest) return false

        if (challengeTime != other.challengeTime) return false

        return true
    }

    override fun hashCode(): Int {
        return challengeTime
    }

    override fun toString(): String {
        return "ChallengeRequest(challengeTime=$challengeTime)"
    }
}

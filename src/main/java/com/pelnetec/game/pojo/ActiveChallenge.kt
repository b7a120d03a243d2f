/*
 * Pairs a challenge id with a game definition id and treats two instances as equal when both ids
 * match, nulls included.
 */
package com.pelnetec.game.pojo

class ActiveChallenge(private val challengeId: String? = "",
                      val gameDefId: String? = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveChallenge) return false

        if (challengeId != other.challengeId) return false
        if (gameDefId != other.gameDefId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id adds 0 to the hash, so null and non-null ids stay consistent with equals.
        var result = challengeId?.hashCode() ?: 0
        result = 31 * result + (gameDefId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActiveChallenge(challengeId=$challengeId, gameDefId=$gameDefId)"
    }
}

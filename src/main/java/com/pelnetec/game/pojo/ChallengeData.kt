/*
 * Groups two maps, available and activated, each from a game key to a MaxList, with equality by
 * map contents.
 */
package com.pelnetec.game.pojo

class ChallengeData(val available: Map<String, MaxList>,
  val activated: Map<String, MaxList>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeData) return false

        // Map equality compares entries whatever their order, so the result also depends on how
        // MaxList defines equals.
        if (available != other.available) return false
        if (activated != other.activated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = available.hashCode()
        result = 31 * result + activated.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengeData(available=$available, activated=$activated)"
    }


}

/*
 * Immutable holder for a user's ace points, the minimum ace level for betting, a message and a
 * deposit amount, with value-based equality, hashing and a readable string form.
 */
package com.pelnetec.game.pojo

/**
 * Defaults stand in for missing values: -1 for the level, 0 for points and 0.0 for the deposit.
 */
class AcePointsModel( private val userId: String = "",
                      val betMinAceLevel: Int = -1,
                      val message: String = "",
                      val acepoints: Int = 0,
                      val depositAmount: Double = 0.0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcePointsModel) return false

        if (userId != other.userId) return false
        if (betMinAceLevel != other.betMinAceLevel) return false
        if (message != other.message) return false
        if (acepoints != other.acepoints) return false
        // compareTo gives a total order on Double, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how Double.hashCode behaves.
        if (depositAmount.compareTo(other.depositAmount) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + betMinAceLevel
        result = 31 * result + message.hashCode()
        result = 31 * result + acepoints
        result = 31 * result + depositAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcePointsModel(userId=$userId, betMinAceLevel=$betMinAceLevel, message=$message, acepoints=$acepoints, depositAmount=$depositAmount)"
    }


}

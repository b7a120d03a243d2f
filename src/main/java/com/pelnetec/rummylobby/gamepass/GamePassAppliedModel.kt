/*
 * Holds an entry fee alongside its discounted fee and the discount expressed as a type, a value
 * and a percent. discountType and discountAsPercent are plain constructor parameters copied into
 * properties declared further down. equals, hashCode and toString cover all five values.
 */
package com.pelnetec.rummylobby.gamepass

/**
 * Use this class to set values associated with the Entry fee and their applied amount/percentages
 */
class GamePassAppliedModel(
    val entry: Double,
    val discountedEntry: Double,
    discountType: GamePassDiscountType,
    val discountAsValue: Double,
    discountAsPercent: Double,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamePassAppliedModel) return false
        // Using compareTo rather than == on Doubles means NaN equals NaN and 0.0 differs from
        // -0.0. This agrees with Double.hashCode below, so equal models always hash alike.
        if (entry.compareTo(other.entry) != 0) return false
        if (discountedEntry.compareTo(other.discountedEntry) != 0) return false
        if (discountType != other.discountType) return false
        if (discountAsValue.compareTo(other.discountAsValue) != 0) return false
        if (discountAsPercent.compareTo(other.discountAsPercent) != 0) return false
        return true
    }

    val discountType = discountType

    override fun hashCode(): Int {
        var result = entry.hashCode()
        result = 31 * result + discountedEntry.hashCode()
        result = 31 * result + discountType.hashCode()
        result = 31 * result + discountAsValue.hashCode()
        result = 31 * result + discountAsPercent.hashCode()
        return result
    }

    override fun toString(): String {
        return "GamePassAppliedModel(entry=$entry, discountedEntry=$discountedEntry, discountType=$discountType, discountAsValue=$discountAsValue, discountAsPercent=$discountAsPercent)"
    }

    val discountAsPercent = discountAsPercent
}

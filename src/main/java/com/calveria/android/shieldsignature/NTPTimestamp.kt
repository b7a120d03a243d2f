package com.calveria.android.shieldsignature

/**
 * Immutable pair of a flag and a timestamp, with a hand-written toString.
 */
data class NTPTimestamp(
    val isNTP: Boolean,
    val timestamp: Long
) {
    override fun toString(): String = "" + isNTP + ", timestamp=" + timestamp + ")"
}

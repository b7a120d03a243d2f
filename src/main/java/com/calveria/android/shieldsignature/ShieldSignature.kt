package com.calveria.android.shieldsignature

/**
 * Returned by getShieldSignature, holding the timestamp that was hashed, its flag, and the
 * resulting signature string.
 */
data class ShieldSignature(
    val timestamp: Long,
    val isNTP: Boolean,
    val signature: String
) {
    override fun toString(): String =
        "ShieldSignature(timestamp=" + timestamp + "" + isNTP + ", signature=" + signature + ")"
}

/*
 * PSEUDO and PREMIUM share the type "Premium" and differ by isPseudo and platformKey.
 */
package com.pelnetec.db

enum class PlayerType(val type: String, val isPseudo: Boolean, val platformKey: String) {
    UNKNOWN("", false, "Unknown"),
    REGULAR("Regular", false, "Regular"),
    PSEUDO("Premium", true, "Pseudo"),
    PREMIUM("Premium", false, "Premium");
}

/*
 * Shared, mutable location settings that any code can change at runtime.
 */
package com.app.location

object LocationConfig {
    // 12 hours
    var refreshIntervalMillis: Long = 43200000L
    // 30 seconds
    var requestTimeoutMillis: Long = 30000L
    var passiveEnabled: Boolean = true
    var popupEnabled: Boolean = true
}

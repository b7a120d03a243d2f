package com.lyft.kronos

/**
 * Clock with reference to an NTP defined time.
 */
interface KronosClock : Clock {

    /**
     * Current [KronosTime] of this clock.
     */
    fun getCurrentTime(): KronosTime

    fun syncInBackground()

    fun getCurrentNtpTimeMs(): Long?

    /**
     * Posix time of the current [KronosTime].
     */
    override fun getCurrentTimeMs(): Long {
        // Each call takes a fresh getCurrentTime() snapshot and drops timeSinceLastNtpSyncMs.
        return getCurrentTime().posixTimeMs
    }
}

package com.lyft.kronos

/**
 * Clock with reference to an NTP defined time.
 */
interface KronosClock : Clock {

    /**
     * Current [KronosTime] of this clock.
     */
    fun a(): KronosTime

    fun b()

    fun c(): Long?

    /**
     * Posix time of the current [KronosTime].
     */
    override fun e(): Long {
        // Each call takes a fresh a() snapshot and drops timeSinceLastNtpSyncMs.
        return a().posixTimeMs
    }
}

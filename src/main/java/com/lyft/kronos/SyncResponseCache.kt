package com.lyft.kronos

/**
 * Cache for sync responses, passed to [ClockFactory.createKronosClock] when creating a [KronosClock].
 *
 * @see ClockFactory
 */
interface SyncResponseCache {
    /**
     * Every stored value is a non-null Long read or written here.
     */
    var currentTime: Long
    var elapsedTime: Long
    fun clear()
    var currentOffset: Long
}

package com.lyft.kronos

/**
 * Local clock that reports two times as longs.
 */
interface Clock {

    /**
     * KronosClock gives getCurrentTimeMs() a default body; getElapsedTimeMs() has none anywhere.
     */
    fun getElapsedTimeMs(): Long

    fun getCurrentTimeMs(): Long
}

package com.lyft.kronos

/**
 * Local clock that reports two times as longs.
 */
interface Clock {

    /**
     * KronosClock gives e() a default body; d() has none anywhere.
     */
    fun d(): Long

    fun e(): Long
}

package com.lyft.kronos

/**
 * Cache for sync responses, passed to [c_2.a] when creating a [KronosClock].
 *
 * @see c_2
 */
interface SyncResponseCache {
    /**
     * Every stored value is a non-null Long read or written here.
     */
    fun a(): Long
    fun b(value: Long)
    fun c(value: Long)
    fun clear()
    fun d(): Long
    fun e(): Long
    fun f(value: Long)
}

package com.lyft.kronos

/**
 * Allows monitoring of the synchronization process.
 */
interface SyncListener {
    fun onStartSync(host: String)
    fun onError(host: String, throwable: Throwable)
    /**
     * Only onStartSync and onError name a host; onSuccess carries none.
     */
    fun onSuccess(ticksDelta: Long, responseTimeMs: Long)
}

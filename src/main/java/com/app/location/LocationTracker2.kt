/*
 * Collects timing marks for one location request in a mutable log. On flush it converts the log to
 * JSON, hands it to the registered handler and starts a fresh log; the default handler discards
 * it.
 */
package com.app.location

import kotlinx.serialization.json.JsonObject

object LocationTracker2 {

    var requestLog = LocationLog.LocationRequestLog()
    /**
     * Measured from requestReceivedTime: a request received at 10000 with a current time of 12500
     * gives 2500.
     */
    val elapsedTime: Long
        get() = System.currentTimeMillis() - requestLog.requestReceivedTime
    val isRequestStarted: Boolean
        get() = requestLog.requestReceivedTime != 0L
    val hasCompletedFix: Boolean
        get() = requestLog.nullLocationBackendAPISent != 0L

    /* ---------- LOGGING HOOK ---------- */

    private var logHandler: (JsonObject) -> Unit = {}

    fun registerLogHandler(handler: (JsonObject) -> Unit) {
        logHandler = handler
    }

    /*─────────────────────────────*
     * 8️⃣  Utility + dispatch     *
     *─────────────────────────────*/
    private fun toJson(locationLog: LocationLog): JsonObject = locationLog.toJsonObject()

    fun flushAndReset() {
        // Until a request start is recorded, flushing neither sends nor replaces the log.
        if (!isRequestStarted) return
        requestLog.computeRequestDurations()
        sendLog(requestLog)
        requestLog = LocationLog.LocationRequestLog()
    }

    fun sendLog(locationLog: LocationLog) {
        // Conversion or handler exceptions are printed and swallowed, so flushAndReset still
        // replaces the log.
        try {
            logHandler(toJson(locationLog))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

package com.app.location

import com.a23.logger.Logger

/**
 * Each step's time taken is its end or received stamp minus its start or sent stamp. A step that
 * never ran leaves its stamps unset, so durationBetween clamps any negative result to zero; for
 * example, an end of 0 and a start of 1500 gives 0, not -1500. Keep the argument order as end
 * first, start second, or every measured duration collapses to zero. The passive, active and null
 * location phases are each measured independently.
 */
fun LocationLog.LocationRequestLog.computeRequestDurations() {
    // Calculate durations with validation
    systemLocationPromptTimeBetweenActions = durationBetween(
        systemLocationPromptDismissTime,
        systemLocationPromptDisplayedTime
    )
    gpsPromptTimeBetweenActions = durationBetween(
        gpsPromptDismissTime,
        gpsPromptDisplayedTime
    )
    googlePlayServicesCheckTimeTaken = durationBetween(
        googlePlayServicesCheckEndTime,
        googlePlayServicesCheckStartTime
    )
    internalSettingsCheckTimeTaken = durationBetween(
        internalSettingsCheckEndTime,
        internalSettingsCheckStartTime
    )
    passiveLocationFusedAPITimeTaken = durationBetween(
        passiveLocationFusedAPIEndTime,
        passiveLocationFusedAPIStartTime
    )
    passiveLocationGeocoderTimeTaken = durationBetween(
        passiveLocationGeocoderEndTime,
        passiveLocationGeocoderStartTime
    )
    passiveLocationBackendAPITimeTaken = durationBetween(
        passiveLocationBackendAPIReceived,
        passiveLocationBackendAPISent
    )
    activeLocationFusedAPITimeTaken = durationBetween(
        activeLocationFusedAPIEndTime,
        activeLocationFusedAPIStartTime
    )
    activeLocationGeocoderTimeTaken = durationBetween(
        activeLocationGeocoderEndTime,
        activeLocationGeocoderStartTime
    )
    activeLocationBackendAPITimeTaken = durationBetween(
        activeLocationBackendAPIReceived,
        activeLocationBackendAPISent
    )
    nullLocationBackendAPITimeTaken = durationBetween(
        nullLocationBackendAPIReceived,
        nullLocationBackendAPISent
    )
}

/**
 * Makes sure we do not log negative time when any
 * state never triggers in a given flow.
 *
 * If arguments are invalid, duration becomes 0.
 */
fun durationBetween(endEvent: Long, startEvent: Long): Long {
    // When both stamps are equal the duration is 0.
    return if (endEvent >= startEvent) {
        endEvent - startEvent
    } else {
        0L
    }
}

/*
 * Stage marks that GeocodeHelper and DynamicLocationExceptionHandler write into the request log.
 * "Stop" is the end of the fused fix, taken as the geocoder's start; "Start" is the geocoder's
 * result, taken as its end. The Last forms are for the passive (last known) location.
 */
fun LocationLog.LocationRequestLog.markStop(time: Long) {
    activeLocationGeocoderStartTime = time
}

fun LocationLog.LocationRequestLog.markStopLast(time: Long) {
    passiveLocationGeocoderStartTime = time
}

fun LocationLog.LocationRequestLog.markStart(time: Long) {
    activeLocationGeocoderEndTime = time
}

fun LocationLog.LocationRequestLog.markStartLast(time: Long) {
    passiveLocationGeocoderEndTime = time
}

fun LocationLog.LocationRequestLog.recordFailure(time: Long) {
    exceptionEncounteredTime = time
}

fun LocationLog.LocationRequestLog.markTimedOut(time: Long) {
    exceptionEncounteredTime = time
}

fun LocationLog.LocationRequestLog.setErrorMessage(message: String) {
    exceptionEncountered = message
}

/** The request ends at the settings check, handed off to the GPS prompt. */
fun LocationLog.LocationRequestLog.finish(time: Long) {
    internalSettingsCheckEndTime = time
    gpsPromptDisplayedTime = time
}

/**
 * All location-permission logging goes through here under one tag.
 */
fun log(string: String) {
    logMessage(string)
}

fun logMessage(string: String) {
    Logger.logMessage(string, "LocationPermissions")
}

/*
 * Defines the records that are logged for a location request. A short record is made when a
 * request arrives. A wide record is filled in step by step as prompts, service checks, fused-API
 * fixes, geocoding and backend calls happen. Both are plain Gson-mapped data holders under one
 * sealed parent, so callers can branch over the two cases exhaustively. No behaviour lives here
 * beyond what Kotlin data classes generate.
 */
package com.app.location

import com.google.gson.annotations.SerializedName

/**
 * Sealed, so the only subtypes are the two nested classes, and a when over a LocationLog needs
 * just these two branches to be exhaustive.
 */
sealed class LocationLog {
    /**
     * Captures the moment a request arrives. Because every constructor parameter has a default,
     * Kotlin also emits a no-argument constructor, which Gson can use so that keys missing from
     * the JSON keep these defaults. isFetchingInProcess is a val and can only change through copy,
     * while requestStartLocation stays mutable.
     */
    data class LocationRequestReceivedLog(
        @SerializedName("isFetchingInProcess") val isFetchingInProcess: Boolean = false,
        @SerializedName("requestStartLocation") var requestStartLocation: String = "",
    ): LocationLog()

    /**
     * Accumulates one request's timeline in mutable fields that callers set as each stage
     * finishes. Most stages store a start time, an end time and a separate TimeTaken value.
     * Nothing here derives TimeTaken, so a writer who sets start 1000 and end 1250 must also set
     * 250 itself, or it stays 0. Zero and empty strings mark untouched fields, with two
     * exceptions. passiveLocationTimeElapsed starts at -1, so a real zero stays distinguishable.
     * locationBlocked starts true, so a log that is never updated reports blocked. Each
     * SerializedName repeats its property name, pinning the JSON key if the property is renamed.
     */
    data class LocationRequestLog(
        @SerializedName("requestStartLocation") var requestStartLocation: String = "",
        @SerializedName("requestReceivedTime") var requestReceivedTime: Long = 0L,
        @SerializedName("systemLocationPromptDisplayedTime") var systemLocationPromptDisplayedTime: Long = 0L,
        @SerializedName("systemLocationPromptDismissTime") var systemLocationPromptDismissTime: Long = 0L,
        @SerializedName("systemLocationPromptTimeBetweenActions") var systemLocationPromptTimeBetweenActions: Long = 0L,
        @SerializedName("systemLocationPromptAccepted") var systemLocationPromptAccepted : Boolean = false,
        @SerializedName("customLocationPromptDisplayedTime") var customLocationPromptDisplayedTime: Long = 0L,
        @SerializedName("customLocationPromptDismissTime") var customLocationPromptDismissTime: Long = 0L,
        @SerializedName("customLocationPromptDismissReason") var customLocationPromptDismissReason: String = "",
        @SerializedName("gpsPromptDisplayedTime") var gpsPromptDisplayedTime: Long = 0L,
        @SerializedName("gpsPromptDismissTime") var gpsPromptDismissTime: Long = 0L,
        @SerializedName("gpsPromptTimeBetweenActions") var gpsPromptTimeBetweenActions: Long = 0L,
        @SerializedName("gpsLocationPromptAccepted") var gpsLocationPromptAccepted: Boolean = false,
        @SerializedName("googlePlayServicesCheckStartTime") var googlePlayServicesCheckStartTime: Long = 0L,
        @SerializedName("googlePlayServicesCheckEndTime") var googlePlayServicesCheckEndTime: Long = 0L,
        @SerializedName("googlePlayServicesCheckTimeTaken") var googlePlayServicesCheckTimeTaken: Long = 0L,
        @SerializedName("internalSettingsCheckStartTime") var internalSettingsCheckStartTime: Long = 0L,
        @SerializedName("internalSettingsCheckEndTime") var internalSettingsCheckEndTime: Long = 0L,
        @SerializedName("internalSettingsCheckTimeTaken") var internalSettingsCheckTimeTaken: Long = 0L,
        @SerializedName("passiveLocationFusedAPIStartTime") var passiveLocationFusedAPIStartTime: Long = 0L,
        @SerializedName("passiveLocationFusedAPIEndTime") var passiveLocationFusedAPIEndTime: Long = 0L,
        @SerializedName("passiveLocationFusedAPITimeTaken") var passiveLocationFusedAPITimeTaken: Long = 0L,
        @SerializedName("passiveLocationTimeElapsed") var passiveLocationTimeElapsed: Long = -1L,
        @SerializedName("passiveLocationGeocoderStartTime") var passiveLocationGeocoderStartTime: Long = 0L,
        @SerializedName("passiveLocationGeocoderEndTime") var passiveLocationGeocoderEndTime: Long = 0L,
        @SerializedName("passiveLocationGeocoderTimeTaken") var passiveLocationGeocoderTimeTaken: Long = 0L,
        @SerializedName("passiveLocationBackendAPISent") var passiveLocationBackendAPISent: Long = 0L,
        @SerializedName("passiveLocationBackendAPIReceived") var passiveLocationBackendAPIReceived: Long = 0L,
        @SerializedName("passiveLocationBackendAPITimeTaken") var passiveLocationBackendAPITimeTaken: Long = 0L,
        @SerializedName("activeLocationFusedAPIStartTime") var activeLocationFusedAPIStartTime: Long = 0L,
        @SerializedName("activeLocationFusedAPIEndTime") var activeLocationFusedAPIEndTime: Long = 0L,
        @SerializedName("activeLocationFusedAPITimeTaken") var activeLocationFusedAPITimeTaken: Long = 0L,
        @SerializedName("activeLocationGeocoderStartTime") var activeLocationGeocoderStartTime: Long = 0L,
        @SerializedName("activeLocationGeocoderEndTime") var activeLocationGeocoderEndTime: Long = 0L,
        @SerializedName("activeLocationGeocoderTimeTaken") var activeLocationGeocoderTimeTaken: Long = 0L,
        @SerializedName("activeLocationBackendAPISent") var activeLocationBackendAPISent: Long = 0L,
        @SerializedName("activeLocationBackendAPIReceived") var activeLocationBackendAPIReceived: Long = 0L,
        @SerializedName("activeLocationBackendAPITimeTaken") var activeLocationBackendAPITimeTaken: Long = 0L,
        @SerializedName("nullLocationBackendAPISent") var nullLocationBackendAPISent: Long = 0L,
        @SerializedName("nullLocationBackendAPIReceived") var nullLocationBackendAPIReceived: Long = 0L,
        @SerializedName("nullLocationBackendAPITimeTaken") var nullLocationBackendAPITimeTaken: Long = 0L,
        @SerializedName("exceptionEncountered") var exceptionEncountered: String = "",
        @SerializedName("exceptionEncounteredTime") var exceptionEncounteredTime: Long = 0L,
        @SerializedName("locationBlocked") var locationBlocked: Boolean = true,
        @SerializedName("attemptNumber") var attemptNumber: Int = 0
    ): LocationLog()
}

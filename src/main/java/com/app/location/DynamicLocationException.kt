/*
 * Defines the closed set of failures the location flow reports, so a when over them can be checked
 * for every case.
 */
package com.app.location

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Only cause reaches RuntimeException, whose message is then cause.toString(), or null when cause
 * is null.
 */
sealed class DynamicLocationException(type: String?, cause: Throwable? = null) : RuntimeException(cause) {

    class ActivityMissingException : DynamicLocationException("Activity Object Null", null)

    /**
     * Narrows cause to a non-null ResolvableApiException, so DynamicGPSPermissions can read its
     * resolution without a cast.
     */
    class LocationDisabledException(override val cause: ResolvableApiException) :
        DynamicLocationException("Location Not Enabled", cause)

    class LocationDeniedException :
        DynamicLocationException("Location Prompt Denied", null)

    class PermissionPromptLimitReachedException :
        DynamicLocationException("Reached Android Limit For Showing Location Prompt", null)

    class PermissionUnavailableBeforeHittingFuseException :
        DynamicLocationException("Missing Permissions", null)

    class BadLocationException : DynamicLocationException("Fetching Failed", null)

    class TimeoutLocationException : DynamicLocationException("Timeout", null)

    class GooglePlayServicesUnavailableException :
        DynamicLocationException("No Google Play Services", null)

    class GPSPromptInitializationException :
        DynamicLocationException("Property Not Initialized", null)

    class APIFlowException(type: String, cause: Throwable?) :
        DynamicLocationException(type, cause)

    /**
     * Passes a null type; only the cause describes the failure.
     */
    class GeocoderException(cause: Throwable?) : DynamicLocationException(null, cause)

    class UnknownException(type: String?, cause: Throwable?) :
        DynamicLocationException(type, cause)
}

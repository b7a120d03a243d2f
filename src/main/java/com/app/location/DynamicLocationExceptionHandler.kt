/*
 * Turns a failed location request into cleanup and notifications: handleException runs a per-type
 * step, then always ends in notifyFailure. Most types just reset the shared controller state and
 * drop any pending deep link, while location-disabled asks gpsPermissions to resolve settings
 * instead. notifyFailure stops the timer, reports only the types that pass a four-type filter, and
 * always calls locationCallback.
 */
package com.app.location

import android.app.Activity

internal class DynamicLocationExceptionHandler(
    private var gpsPermissions: DynamicGPSPermissions?,
    private var locationCallback: DynamicLocationCallback?,
    private var activity: Activity?,
) {

    fun reportException(exception: DynamicLocationException) {
        // Within this class it is called only from notifyFailure, and only for exception types
        // that pass shouldNotifyCallback.
        LocationTracker2.requestLog.recordFailure(LocationTracker2.elapsedTime)
        LocationTracker2.requestLog.setErrorMessage(exception.toString())
        LocationTracker2.flushAndReset()
    }

    fun resetState() {
        DynamicLocationController.postState(DynamicLocationState.UNCHECKED)
        DeepLinkManager.clearPendingDeepLink()
    }

    fun shouldNotifyCallback(exception: DynamicLocationException): Boolean {
        // Example: a TimeoutLocationException gives false, so notifyFailure skips the request-log
        // report and the blocked-request callback; any other type, such as BadLocationException,
        // gives true.
        return !(exception is DynamicLocationException.LocationDisabledException ||
                exception is DynamicLocationException.PermissionPromptLimitReachedException ||
                exception is DynamicLocationException.GooglePlayServicesUnavailableException ||
                exception is DynamicLocationException.TimeoutLocationException)
    }

    fun notifyFailure(exception: DynamicLocationException) {
        DynamicLocationFetcher.cancelTimer()
        // Location-disabled keeps the retry flag as it was, since handleException hands that case
        // to gpsPermissions for settings resolution; every other type clears it.
        if (exception !is DynamicLocationException.LocationDisabledException) {
            DynamicLocationController.isRetrying = false
        }
        if (shouldNotifyCallback(exception)) {
            reportException(exception)
            DynamicLocationController.dataCallback?.onLocationRequestBlocked(
                DynamicLocationController.isFetching,
                true,
                DynamicLocationController.elapsedSinceStart,
            )
        }
        // Runs for every type, whether or not the filtered reporting above ran.
        locationCallback?.onError(exception)
    }

    fun handlePermissionFailure(exception: DynamicLocationException) {
        // Used for the Play Services and timeout cases, which skip reportException, so this is
        // where their error message reaches the request log.
        LocationTracker2.requestLog.markTimedOut(LocationTracker2.elapsedTime)
        LocationTracker2.requestLog.setErrorMessage(exception.toString())
        DynamicLocationController.activityCallback?.invoke(activity)
    }

    fun handleException(exception: DynamicLocationException) {
        when (exception) {
            is DynamicLocationException.ActivityMissingException -> {
                resetState()
            }

            is DynamicLocationException.GPSPromptInitializationException -> {
                resetState()
            }

            is DynamicLocationException.LocationDisabledException -> {
                // No resetState here, so the controller state is left as is while settings are
                // resolved.
                gpsPermissions?.resolveLocationSettings(exception)
                LocationTracker2.requestLog.finish(LocationTracker2.elapsedTime)
            }

            is DynamicLocationException.LocationDeniedException -> {
                resetState()
            }

            is DynamicLocationException.GooglePlayServicesUnavailableException -> {
                handlePermissionFailure(exception)
                resetState()
            }

            is DynamicLocationException.PermissionUnavailableBeforeHittingFuseException -> {
                resetState()
            }

            is DynamicLocationException.PermissionPromptLimitReachedException -> {
                resetState()
            }

            is DynamicLocationException.BadLocationException -> {
                resetState()
            }

            is DynamicLocationException.TimeoutLocationException -> {
                handlePermissionFailure(exception)
                resetState()
            }

            is DynamicLocationException.UnknownException -> {
                resetState()
            }
            is DynamicLocationException.GeocoderException -> {
                resetState()
            }
            is DynamicLocationException.APIFlowException -> {
                resetState()
            }
        }
        notifyFailure(exception)
    }
}

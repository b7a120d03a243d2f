/*
 * Drives one location request for an activity. It checks permission, then Play Services, then
 * location settings, then gets either a last-known (passive) or a fresh (active) fused location
 * and hands it to geocoding. attach must run first to register the permission launcher and GPS
 * prompt helper; startProcess is the entry point and posts FETCHING so repeated calls only swap
 * callbacks. Permission and GPS prompt results come back through the overridden callbacks and
 * resume at the Play Services check. One countdown timer in the companion bounds each fetch, and
 * each stage stamps timings on LocationTracker2.requestLog and reports failures through
 * failureCallback.
 */
package com.app.location

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.a23.logger.Logger
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.lang.ref.WeakReference

class DynamicLocationFetcher : LocationPermissionCallback, DynamicLocationListener {

    /**
     * Built on first use by the factory object, which the lazy delegate invokes as a function;
     * only the settings check reads it.
     */
    private val locationRequest by lazy(LocationRequestFactory)

    /**
     * Replaced by a fresh client on every current or last location request.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Held weakly so a pending request does not keep a finished activity reachable; stages re-read
     * it through getActivity and may find it cleared.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var permissionLauncherHolder: LocationPermissionHelper? = null
    private var gpsPermissions: DynamicGPSPermissions? = null
    private var failureCallback: DynamicLocationExceptionHandler? = null
    /**
     * Set when the countdown expires; late success results from the fused client check it and are
     * dropped.
     */
    private var timerFinished: Boolean = false

    /**
     * Assigned in configureCallbacks; reading it before then throws, so configureCallbacks or
     * startProcess must precede any fetch.
     */
    private lateinit var locationCallback: DynamicLocationCallback

    private fun logDebug(message: String) {
        Logger.logMessage("Alex $message", "GeoLocation")
    }

    /**
     * registers launchers and permission helper
     */
    fun attach(activity: AppCompatActivity) {
        // Must run before the activity is started, because registerForActivityResult rejects
        // registration after that point.
        permissionLauncherHolder = LocationPermissionHelper(activity, this)

        gpsPermissions = DynamicGPSPermissions().apply {
            register(activity, this@DynamicLocationFetcher)
        }
        // The granted-permission map is copied into a mutable map before it is handed to the
        // helper created above.
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionLauncherHolder!!.handleResultForPermission(permissions.toMutableMap())
        }
    }

    /**
     * Null once the activity has been collected, or before configureCallbacks has stored one.
     */
    private fun getActivity(): AppCompatActivity? = activityRef?.get()

    /**
     * Checks system permissions for the location devices
     */
    private fun checkLocationSettingsAndFetch(activity: AppCompatActivity) {

        // Fine permission missing triggers the system prompt; the result arrives through
        // onPermissionMissing or onPermissionsGranted.
        if (LocationChecks.isFineLocationDenied(activity)) {
            permissionLauncherHolder?.askPermissionForGPS(permissionLauncher)
            // Reports the system prompt as shown and stamps its display time, which pairs with the
            // dismiss time written later in onPermissionMissing or onPermissionsGranted.
            DynamicLocationController.dataCallback?.onPopupShown("app", "system", DynamicLocationController.statusMessage)
            LocationTracker2.requestLog.systemLocationPromptDisplayedTime = LocationTracker2.elapsedTime
        } else checkPlayServicesThenSettings()
    }

    /**
     * Records start and end times around the Play Services check on both branches; only when the
     * services are available does the chain continue to the settings check.
     */
    private fun checkPlayServicesThenSettings() {
        LocationTracker2.requestLog.googlePlayServicesCheckStartTime = LocationTracker2.elapsedTime

        if (!LocationChecks.isPlayServicesAvailable(getActivity())) {
            logDebug("Play Services Unavailable")

            LocationTracker2.requestLog.googlePlayServicesCheckEndTime = LocationTracker2.elapsedTime

            failureCallback?.handleException(DynamicLocationException.GooglePlayServicesUnavailableException())
        }
        else {
            logDebug("Play Services Found")

            LocationTracker2.requestLog.googlePlayServicesCheckEndTime = LocationTracker2.elapsedTime

            checkLocationSettings()
        }
    }

    /**
     * Stores the activity and the callbacks for the current request
     */
    fun configureCallbacks(
        activity: AppCompatActivity,
        inLocationCallback: DynamicLocationCallback,
        locationDependentDeepLinkObject: DeepLinkPayload,
        addKYCDependency: Boolean
    ) {
        // Stored before anything else, so the deep link is updated even when a fetch is already
        // running and startProcess returns early.
        DeepLinkManager.setPendingDeepLink(locationDependentDeepLinkObject)

        activityRef = WeakReference(activity)
        locationCallback = inLocationCallback
        // Built from the gpsPermissions set in attach, so without attach it receives null. It is
        // rebuilt on every call, so errors go to the latest caller's callback.
        failureCallback = DynamicLocationExceptionHandler(
            gpsPermissions = gpsPermissions,
            locationCallback = inLocationCallback,
            activity = getActivity()
        )
        DynamicLocationController.errorCallback = failureCallback
        // Both hooks read locationCallback or call requestCurrentLocation only when invoked, so a
        // later configureCallbacks changes what they reach.
        DynamicLocationController.failureCallback = {
            locationCallback.onSuccess()
        }
        DynamicLocationController.successCallback = {
            requestCurrentLocation()
        }
        // Only ever sets the flag; a false argument leaves an earlier true in place.
        if (addKYCDependency) DynamicLocationController.isRetrying = true
    }


    /**
     * Entry point for location process
     */
    fun startProcess(
        activity: AppCompatActivity,
        inLocationCallback: DynamicLocationCallback,
        locationDependentDeepLinkObject: DeepLinkPayload,
        triggerLocation: String,
        addKYCDependency: Boolean = false
    ) {
        try {
            LocationTracker2.sendLog(
                LocationLog.LocationRequestReceivedLog(
                    isFetchingInProcess = DynamicLocationController.state == DynamicLocationState.FETCHING,
                    requestStartLocation = triggerLocation
                )
            )
            // Callbacks are swapped before the in-progress check, so a second caller during
            // FETCHING replaces the first caller's callbacks and receives the running fetch's
            // outcome.
            configureCallbacks(activity, inLocationCallback, locationDependentDeepLinkObject, addKYCDependency)
            if (DynamicLocationController.state == DynamicLocationState.FETCHING) return
            // A new request log replaces the previous one only when a fetch actually starts.
            LocationTracker2.requestLog = LocationLog.LocationRequestLog(
                requestStartLocation = triggerLocation,
                requestReceivedTime = System.currentTimeMillis()
            )
            DynamicLocationController.statusMessage = triggerLocation
            // Posting FETCHING before any check makes a re-entrant startProcess stop at the guard
            // above.
            DynamicLocationController.postState(DynamicLocationState.FETCHING)
            checkLocationSettingsAndFetch(activity)
        } catch (e: Exception) {
            // Only exceptions thrown synchronously in the chain are wrapped here; exceptions
            // inside the asynchronous task listeners run later and are not caught by this block.
            failureCallback?.handleException(
                DynamicLocationException.UnknownException(
                    "Exception Cascading to startProcess",
                    e,
                ))
        }
    }

    /**
     * Starts the full process only when LocationChecks.isLocationUnavailable returns true;
     * otherwise nothing happens and no callback fires.
     */
    fun startProcessIfPermitted(
        activity: AppCompatActivity,
        inLocationCallback: DynamicLocationCallback,
        locationDependentDeepLinkObject: DeepLinkPayload,
        triggerLocation: String,
    ) {
        try {
             if(LocationChecks.isLocationUnavailable(activity)) {
                 startProcess(activity, inLocationCallback, locationDependentDeepLinkObject, triggerLocation)
            }
        } catch (e: Exception) {
            failureCallback?.handleException(
                DynamicLocationException.UnknownException(
                    "Exception in startProcessOnlyIfAllPermissionsAvailable",
                    e
                )
            )
        }
    }

    /**
     * Marks the end of the settings check, calls onStart and stamps the start time. It then takes
     * the passive last-location path when location is not enabled and the active path otherwise,
     * and reports the choice through onPassiveChanged.
     */
    private fun startLocationFetch() {
        LocationTracker2.requestLog.internalSettingsCheckEndTime = LocationTracker2.elapsedTime
        locationCallback.onStart()
        DynamicLocationController.startTimeMillis = System.currentTimeMillis()

        if (LocationChecks.isLocationNotEnabled()) {
            requestLastLocation()
            DynamicLocationController.dataCallback?.onPassiveChanged(true)
        }
        else {
            requestCurrentLocation()
            DynamicLocationController.dataCallback?.onPassiveChanged(false)
        }
    }

    /**
     * Arms the shared countdown for the current fetch, and the flag decides what expiry does. The
     * timer is built only when none exists and is cancelled and restarted on every call, so moving
     * from the last-location to the current-location path resets the full timeout.
     */
    private fun startTimer(isLastLocationParam: Boolean) {
        timerFinished = false
        lastLocationRequested = isLastLocationParam

        // Whole seconds only: a timeout of 15500 ms gives 15, so the timer runs 15000 ms and ticks
        // once per second.
        var remainingSeconds = (LocationConfig.requestTimeoutMillis / 1000).toInt()
        if (activeTimer == null) {
            logDebug("Creating Timer")
            // The timer's callbacks act on the instance that created it, and later instances reuse
            // it until cancelTimer clears it.
            activeTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
                override fun onFinish() {
                    timerFinished = true
                    // After a last-location request, expiry tries the active request next, which
                    // restarts the timer with the flag false; after a current-location request,
                    // expiry becomes a timeout error.
                    if (!lastLocationRequested) failureCallback?.handleException(DynamicLocationException.TimeoutLocationException())
                    else requestCurrentLocation()
                }

                override fun onTick(millisUntilFinished: Long) {
                    remainingSeconds = (millisUntilFinished / 1000).toInt()
                }
            }
        }
        logDebug("Cancelling Timer")
        activeTimer?.cancel()
        logDebug("Starting Timer")
        activeTimer?.start()
    }

    private fun checkLocationSettings() {
        // Without a live activity the settings client and the lifecycle-bound listener cannot be
        // created, so the chain stops with ActivityMissingException.
        val activity = getActivity() ?: run {
            failureCallback?.handleException(DynamicLocationException.ActivityMissingException())
            return
        }
        LocationTracker2.requestLog.internalSettingsCheckStartTime = LocationTracker2.elapsedTime

        // setAlwaysShow(true) marks location as required for this settings check; the request
        // comes from the lazily built locationRequest.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(activity)

        val task = settingsClient.checkLocationSettings(builder.build())

        // Bound to the activity, so the success listener is removed when the activity stops and a
        // later result does not start a fetch.
        task.addOnSuccessListener(activity) { response ->

            if (response != null) {
                // Settings states are only logged; success continues whatever their values.
                logDebug(
                    "LocationSettingsResponse isLocationUsable: ${response.locationSettingsStates?.isLocationUsable}")
                logDebug(
                    "LocationSettingsResponse isLocationPresent: ${response.locationSettingsStates?.isLocationPresent}")
                logDebug(
                    "LocationSettingsResponse isNetworkLocationUsable: ${response.locationSettingsStates?.isNetworkLocationUsable}")
                logDebug(
                    "LocationSettingsResponse isNetworkLocationPresent: ${response.locationSettingsStates?.isNetworkLocationPresent}")
                logDebug(
                    "LocationSettingsResponse isBlePresent: ${response.locationSettingsStates?.isBlePresent}")
                logDebug(
                    "LocationSettingsResponse isBleUsable: ${response.locationSettingsStates?.isBleUsable}")
                logDebug(
                    "LocationSettingsResponse isGpsPresent: ${response.locationSettingsStates?.isGpsPresent}")
                logDebug(
                    "LocationSettingsResponse isGpsUsable: ${response.locationSettingsStates?.isGpsUsable}")
            }

            logDebug(
                "Location Settings Success")
            startLocationFetch()

        }.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // A resolvable failure still proceeds when the device reports location on, either
                // through the fused provider or because LocationChecks says GPS is not disabled;
                // only when both are off is it reported as disabled location.
                val manager = getActivity()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // FUSED_PROVIDER exists only from API 31, so below that this stays false and the
                // GPS check alone decides.
                var isFusedProviderEnabled = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isFusedProviderEnabled = manager.isProviderEnabled(LocationManager.FUSED_PROVIDER)
                }

                val isLocationEnabled = !LocationChecks.isGpsDisabled(activity = activity)

                if (isFusedProviderEnabled || isLocationEnabled) {
                    logDebug("Location Settings Failure - Force Success")

                    startLocationFetch()
                } else {
                    logDebug("Location Settings Resolvable Failure")
                    failureCallback?.handleException(
                        DynamicLocationException.LocationDisabledException(
                            cause = e
                        )
                    )
                }
            } else {
                // Any non-resolvable failure stops the chain with an unknown exception.
                logDebug("Location Settings Failure")

                failureCallback?.handleException(
                    DynamicLocationException.UnknownException(
                        "Location Settings Failure in Verifying Internal Settings",
                        e,
                    ))
            }
        }
    }

    /**
     * Requests one fresh high-accuracy fix under the timeout. It returns without reporting if the
     * activity is gone, fails when neither fine nor coarse permission is held, and hands a
     * non-null fix to geocoding. It is also reached from the passive path, the timer and the
     * controller's successCallback.
     */
    private fun requestCurrentLocation() {
        val d: AppCompatActivity = getActivity() ?: return

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(d)

        if (ContextCompat.checkSelfPermission(d, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(d, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            logDebug("Current Location Permission Failure")
            failureCallback?.handleException(DynamicLocationException.PermissionUnavailableBeforeHittingFuseException())

            return
        }

        // The timer starts before the request so that its expiry bounds the whole call; a result
        // arriving after expiry is dropped by the timerFinished check.
        startTimer(false)
        val fusedClient = fusedLocationClient
            if (fusedClient!=null) {
                // Permission-level granularity gives a coarse fix when only coarse access is
                // granted; a max update age of 0 rules out cached locations, and the request gives
                // up after 30000 ms.
                val request = CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                    .setDurationMillis(30000)
                    .setMaxUpdateAgeMillis(0)
                    .build()

                LocationTracker2.requestLog.activeLocationFusedAPIStartTime = LocationTracker2.elapsedTime

                // No cancellation token is passed, so timer expiry does not cancel the request;
                // only its result is ignored.
                val task = fusedClient.getCurrentLocation(request, null)

                task.addOnSuccessListener { location ->
                    if (timerFinished) return@addOnSuccessListener
                    if (location == null) {
                        logDebug("Current Location Null")
                        cancelTimer()
                        failureCallback?.handleException(DynamicLocationException.BadLocationException())
                    } else {
                        // Logs accuracy and age; a fix stamped 4000 ms before now logs an age of
                        // 4000.
                        logDebug("${location.accuracy} ${System.currentTimeMillis() - location.time}")
                        cancelTimer()
                        LocationTracker2.requestLog.activeLocationFusedAPIEndTime = LocationTracker2.elapsedTime
                        // Passes false where the last-location path passes true, along with the
                        // same failure handler.
                        GeocodeHelper.geocodeLocation(
                            location,
                            false,
                            d,
                            failureCallback
                        )
                    }
                }
                    .addOnFailureListener { e ->
                        logDebug("Current Location Failure")
                        cancelTimer()
                        failureCallback?.handleException(
                            DynamicLocationException.UnknownException(
                                "Current Location Fused Failure",
                                e
                            )
                        )
                    }
            }
    }

    /**
     * Requests the last known location and passes it on for geocoding
     */
    private fun requestLastLocation() {
        val d = getActivity() ?: run {
            failureCallback?.handleException(DynamicLocationException.ActivityMissingException())
            return
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(d)

        if (ContextCompat.checkSelfPermission(d, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(d, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            logDebug("Last Location Permission Failure")
            failureCallback?.handleException(DynamicLocationException.PermissionUnavailableBeforeHittingFuseException())
            return
        }

        // A true flag makes timer expiry fall back to requestCurrentLocation instead of reporting
        // a timeout.
        startTimer(true)
        DynamicLocationController.isLocationEnabled = true
        // The max update age accepts only cached fixes no older than
        // LocationConfig.refreshIntervalMillis; an older or absent fix gives null and falls
        // through to the active request.
        fusedLocationClient?.let { fusedClient ->

            val lastLocationRequest = LastLocationRequest.Builder()
                .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                .setMaxUpdateAgeMillis(LocationConfig.refreshIntervalMillis)
                .build()

            LocationTracker2.requestLog.passiveLocationFusedAPIStartTime = LocationTracker2.elapsedTime

                val task = fusedClient.getLastLocation(lastLocationRequest)

                task.addOnSuccessListener { location ->
                    if (timerFinished) return@addOnSuccessListener
                    if (location == null) {
                        logDebug("Last Location Null")
                        // Falls back without cancelling the timer, because the startTimer call
                        // inside requestCurrentLocation cancels and restarts it.
                        requestCurrentLocation()
                    } else {
                        logDebug("${location.accuracy}, ${System.currentTimeMillis() - location.time}")
                        logDebug("Last Location Success")
                        cancelTimer()

                        LocationTracker2.requestLog.passiveLocationFusedAPIEndTime = LocationTracker2.elapsedTime
                        // Age of the cached fix; a location stamped 60000 ms ago stores 60000.
                        LocationTracker2.requestLog.passiveLocationTimeElapsed = System.currentTimeMillis() - location.time
                        GeocodeHelper.geocodeLocation(
                            location,
                            true,
                            d,
                            failureCallback
                        )
                    }
                }
                    .addOnFailureListener { e ->
                        logDebug("Last Location Failure $e")
                        // The failure is not reported; the active request is tried instead.
                        requestCurrentLocation()
                    }
        }
    }

    /**
     * Called with the denied permission after the system prompt, and records the dismissal as
     * rejected.
     */
    override fun onPermissionMissing(
        missingPermission: LocationPermissionLevel,
        askCount: Int
    ) {
        DynamicLocationController.dataCallback?.onPermissionResult("app", "system", false)
        LocationTracker2.requestLog.systemLocationPromptDismissTime = LocationTracker2.elapsedTime
        LocationTracker2.requestLog.systemLocationPromptAccepted = false

        // When no further prompt is allowed, the custom prompt is reported as shown and the
        // request log stays open for its timing; otherwise the log is flushed and reset after the
        // denial.
        if (!missingPermission.canAskPermission) {
            failureCallback?.handleException(DynamicLocationException.PermissionPromptLimitReachedException())
            DynamicLocationController.dataCallback?.onPopupShown("app", "custom", DynamicLocationController.statusMessage)
            LocationTracker2.requestLog.customLocationPromptDisplayedTime = LocationTracker2.elapsedTime
        } else {
            failureCallback?.handleException(DynamicLocationException.LocationDeniedException())
            LocationTracker2.flushAndReset()
        }
    }

    /**
     * Resumes the chain at the Play Services check once permission is granted, then records the
     * accepted prompt.
     */
    override fun onPermissionsGranted() {
        checkPlayServicesThenSettings()
        DynamicLocationController.dataCallback?.onPermissionResult("app", "system", true)
        LocationTracker2.requestLog.systemLocationPromptDismissTime = LocationTracker2.elapsedTime
        LocationTracker2.requestLog.systemLocationPromptAccepted = true
    }

    /**
     * Success of the GPS prompt flow registered in attach; it resumes at the Play Services check
     * just as a permission grant does.
     */
    override fun onComplete() {
        checkPlayServicesThenSettings()
        DynamicLocationController.dataCallback?.onPermissionResult("device", "system", true)
        LocationTracker2.requestLog.gpsPromptDismissTime = LocationTracker2.elapsedTime
        LocationTracker2.requestLog.gpsLocationPromptAccepted = true
    }

    /**
     * Failure of that flow reports the exception, records a rejected GPS prompt and flushes the
     * log.
     */
    override fun onError(dynamicLocationException: DynamicLocationException) {
        failureCallback?.handleException(dynamicLocationException)
        DynamicLocationController.dataCallback?.onPermissionResult("device", "system", false)
        LocationTracker2.requestLog.gpsPromptDismissTime = LocationTracker2.elapsedTime
        LocationTracker2.requestLog.gpsLocationPromptAccepted = false
        LocationTracker2.flushAndReset()
    }

    /**
     * State here is shared by every instance: one timer and one last-location flag for the whole
     * process.
     */
    companion object {
        var lastLocationRequested = false
        private var activeTimer: CountDownTimer? = null
        /**
         * Clearing the reference makes the next startTimer build a new timer bound to the calling
         * instance.
         */
        fun cancelTimer() {
            activeTimer?.cancel()
            activeTimer = null
        }
    }
}

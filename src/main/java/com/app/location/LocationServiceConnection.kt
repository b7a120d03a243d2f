/*
 * Binds to LocationService and forwards start, stop and GPS-prompt requests to it, including
 * requests arriving through the AppDataContainer interfaces it registers itself for. startLocation
 * either reuses a connected service or marks a pending start and binds. onServiceConnected then
 * initialises the service with the activity, listener and LocationInitModel intervals, and carries
 * out any pending start. unbindLocationService stops updates, drops the service reference and
 * unbinds.
 */
package com.app.location

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.a23.games.common.AppDataContainer
import com.a23.logger.Logger
import com.google.android.gms.common.api.ResolvableApiException
import java.lang.ref.WeakReference

class LocationServiceConnection(
    activity: Activity,
    private val locationCallbacks: LocationStateListener,
    private val locationInitModel: LocationInitModel
) : ServiceConnection, AppDataContainer.LocationServiceConnection, AppDataContainer.LocationResultHandler,
    AppDataContainer.ActivityResultHandler, AppDataContainer.LocationSettingsCallback {
    /**
     * Held weakly so the connection does not keep a finished activity alive; once it is cleared,
     * binding and service initialisation are skipped.
     */
    var activityRef: WeakReference<Activity> = WeakReference(activity)
    private val appContext: Context = activity.applicationContext
    private var locationService: LocationService? = null

    /**
     * Set when a start is requested before the service connects; onServiceConnected consumes it
     * once.
     */
    private var pendingStart = false
    /**
     * True from a successful bindService until unbindLocationService, so a second start while
     * connecting only queues, and unbindService runs only when bound.
     */
    private var isBound = false

    init {
        logMessage("Init For Fetch Location Object")
        unbindLocationService()
        // The GPS prompt that resolveLocationSettings launches answers on the launching screen, which hands it here.
        AppDataContainer.getInstance().locationResultHandler = this
        AppDataContainer.getInstance().activityResultHandler = this
        AppDataContainer.getInstance().locationSettingsCallback = this
    }

    fun unbindLocationService() {
        logMessage("LocationService Exiting")
        // Updates are stopped before the reference is dropped, because afterwards this connection
        // can no longer reach the service.
        locationService?.stopUpdates()
        locationService = null
        if (isBound) {
            isBound = false
            // The application context is kept, so the unbind runs even if the activity is gone.
            appContext.unbindService(this)
        }
    }

    fun handleGpsPromptResult(activityResult: ActivityResult) {
        logMessage("LocationService - GPS Prompt - Handle")
        // A prompt result that arrives while no service is connected is dropped.
        locationService?.let {
            logMessage("LocationService - GPS Prompt - Handling")
            locationService?.onGpsPromptResult(activityResult)
        }
    }

    private fun logMessage(message: String) {
        Logger.logMessage(message, "FetchLocation")
    }

    fun stopLocation() {
        // Unlike unbindLocationService, this keeps both the binding and the service reference.
        locationService?.restartUpdates(shouldRestart = false)
    }

    fun showGpsPrompt(
        resolvableApiException: ResolvableApiException,
        gpsPromptResult: ActivityResultLauncher<IntentSenderRequest>?
    ) {
        logMessage("LocationService - GPS Prompt - Show")
        locationService?.let {
            logMessage("LocationService - GPS Prompt - Showing")
            locationService?.launchGpsPrompt(resolvableApiException, gpsPromptResult)
        }
    }

    fun startLocation() {
        // There are three cases: a connected service is started directly, a bound but not yet
        // connected service only queues the start, and otherwise binding begins with the start
        // queued.
        if (locationService != null) {
            logMessage("LocationService Exists - Re-using")
            locationService?.startUpdates()
        } else if (isBound) {
            logMessage("LocationService Processing - Added to queue")
            pendingStart = true
        } else {
            logMessage("LocationService Not Bound - New")
            // The flag is set before binding because onServiceConnected is what performs the
            // queued start.
            pendingStart = true
            // If the activity has been collected, nothing is bound, isBound stays false and the
            // pending flag remains set.
            activityRef.get()?.let {
                val serviceIntent = Intent(it, LocationService::class.java)
                // putExtra requires LocationInitModel to be Parcelable or Serializable.
                serviceIntent.putExtra("LocationInitModel", locationInitModel)
                // Binding through the application context pairs with the application-context
                // unbind; bindService returns false when the service cannot be bound.
                isBound = it.applicationContext.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)
                logMessage("Bind Status - $isBound")
            }
        }
    }

    // The names under which AppDataContainer.locationServiceConnection callers (LocationTracker) reach this connection.
    override fun disconnect() = unbindLocationService()

    override fun fetchLocation() = startLocation()

    override fun removeLocationUpdates() = stopLocation()

    override fun handleResult(arg0: ActivityResult) = handleGpsPromptResult(arg0)

    override fun onResult(arg0: ActivityResult) = handleGpsPromptResult(arg0)

    @Suppress("UNCHECKED_CAST")
    override fun resolveLocationSettings(arg0: ResolvableApiException?, arg1: ActivityResultLauncher<*>?) {
        // A null exception is ignored, and the launcher is cast unchecked to one that takes
        // IntentSenderRequest.
        if (arg0 != null) showGpsPrompt(arg0, arg1 as ActivityResultLauncher<IntentSenderRequest>?)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        logMessage("LocationService Connected")
        // The cast assumes a LocationService.CustomBinder; any other binder throws
        // ClassCastException.
        locationService = (service as LocationService.CustomBinder).getService()
        locationService?.let { locService ->
            activityRef.get()?.let { activity ->
                logMessage("LocationService Connected - Init")
                locService.initService(
                    activity,
                    locationCallbacks,
                    locationInitModel.intervalMinutes,
                    locationInitModel.retryMinutes
                )
                // If the activity was already gone, this block is skipped, so the service stays
                // uninitialised and pendingStart stays set.
                if (pendingStart) {
                    logMessage("LocationService Connected - Starting")
                    pendingStart = false
                    locService.startUpdates()
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        logMessage("LocationService Disconnected")
        // Only updates are stopped here. locationService and isBound keep their values, so a later
        // startLocation calls startUpdates on the same reference.
        if (locationService != null) {
            logMessage("LocationService Disconnected - Stopping Location Process")
            locationService?.stopUpdates()
        }
    }
}

/*
 * Requests fine and coarse location for a weakly held activity and turns the launcher's grant map
 * into a callback, keeping per-level ask counts in LocationPermissionStore's shared preferences. A
 * fine grant sets the stored flag and reports success. Otherwise counts are read on the IO
 * dispatcher and the missing level is reported on the main dispatcher, becoming a DISABLED level
 * once the count exceeds one and no rationale is to be shown.
 */
package com.app.location

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LocationPermissionHelper internal constructor(
    activity: AppCompatActivity,
    locationPermissionsCallbacks: LocationPermissionCallback,
) {
    private val callbacks: LocationPermissionCallback = locationPermissionsCallbacks
    /**
     * Held weakly; once cleared, askPermissionForGPS and the coarse-only and denied branches do
     * nothing.
     */
    private val activityRef = WeakReference(activity)

    init {
        // Runs at construction, before any count is read or written through the store's
        // sharedPreferences and editor.
        LocationPermissionStore.init(activity.application, true)
    }

    fun handleResultForPermission(result: MutableMap<String, Boolean>) {
        // A permission absent from the map counts as denied.
        val fineLocationGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

        if (fineLocationGranted) {
            LocationPermissionStore.hasPermission = true
            callbacks.onPermissionsGranted()
        } else if (coarseLocationGranted) {
            getActivity()?.let { aActivity ->
                aActivity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    // Only reads the Fine count; nothing is incremented on this path. Example:
                    // count 2 with no rationale to show gives FINE_DISABLED, while count 1 always
                    // gives FINE.
                    val count = getPermissionCount(true)
                    val missingPermission =
                        if ((count > 1) && (!ActivityCompat.shouldShowRequestPermissionRationale(
                                aActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ))
                        ) LocationPermissionLevel.FINE_DISABLED else LocationPermissionLevel.FINE
                    log("Activity Result - Location Permissions Missing - $missingPermission")
                    // The callback is delivered on the main dispatcher after the count and
                    // rationale checks ran on IO.
                    aActivity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        callbacks.onPermissionMissing(missingPermission, count)
                    }
                }
            }
        } else {
            // User didn't grant either permission
            getActivity()?.let { aActivity ->
                aActivity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    // The Coarse count is read before the Fine count is incremented, and only the
                    // Coarse value drives the decision and the callback. Example: count 3 with no
                    // rationale gives COARSE_DISABLED.
                    val count = getPermissionCount(false)
                    log("Incrementing Count for Fine - Why not")
                    addPermissionCount(true)
                    val missingPermission =
                        if ((count > 1) && (!ActivityCompat.shouldShowRequestPermissionRationale(
                                aActivity,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ))
                        ) LocationPermissionLevel.COARSE_DISABLED else LocationPermissionLevel.COARSE
                    log("Activity Result - Location Permissions Missing - $missingPermission")
                    aActivity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        callbacks.onPermissionMissing(missingPermission, count)
                    }
                }
            }
        }
    }

    /**
     * Counts the attempt, then requests fine and coarse location through the given launcher
     */
    fun askPermissionForGPS(locationPermissionRequest: ActivityResultLauncher<Array<String>>?) {
        getActivity()?.let { aActivity ->
            if (!LocationPermissionStore.hasPermission) {
                // True while coarse is not granted, in which case the increment below uses the
                // Coarse key; once coarse is granted it uses the Fine key.
                val isFine =
                    ContextCompat.checkSelfPermission(
                        aActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) != PackageManager.PERMISSION_GRANTED
                log("Incrementing Count for ${if (isFine) "Fine" else "Coarse"}")
                // Runs on its own coroutine and is not awaited before the launcher fires.
                aActivity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    addPermissionCount(!isFine)
                }
            }
            // Launched even when the store already records permission; a null launcher skips it.
            locationPermissionRequest?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
    }

    // region util
    fun getActivity(): AppCompatActivity? {
        return activityRef.get()
    }

    private suspend fun getPermissionCount(isFine: Boolean): Int {
        return withContext(Dispatchers.IO) {
            // A level never counted reads as 0.
            val count = LocationPermissionStore.sharedPreferences.getInt(
                if (isFine) "Fine" else "Coarse",
                0,
            )
            log("Get - Permission Count for ${if (isFine) "Fine" else "Coarse"} - $count")
            count
        }
    }

    private suspend fun addPermissionCount(isFine: Boolean) {
        withContext(Dispatchers.IO) {
            // Read-modify-write of the stored count; apply updates the in-memory value at once and
            // writes to disk in the background.
            val count = getPermissionCount(isFine) + 1
            log("Set - Permission Count for ${if (isFine) "Fine" else "Coarse"} - $count")
            LocationPermissionStore.editor.putInt(
                if (isFine) "Fine" else "Coarse",
                count,
            )
            LocationPermissionStore.editor.apply()
        }
    }
//endregion
}

/*
 * Wraps the Play services fused location client behind LocationSource. Updates arrive through one
 * LocationCallback that forwards each result's last location to whatever LocationCallback2 was set
 * last. The updating flag keeps repeated startUpdates calls from registering again until
 * stopUpdates clears it.
 */
package com.calveria.android.device

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

/**
 * Locations from Google Play services' fused provider, every 30 seconds at balanced accuracy.
 */
internal class FusedLocationSource(context: Context) : LocationSource {

    private val client = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Null until setCallback runs; results arriving before that are dropped.
     */
    private var callback: LocationCallback2? = null
    /**
     * Set after a registration and cleared by stopUpdates, so a second start without a stop does
     * nothing.
     */
    private var updating = false

    private val updates = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // lastLocation can be null, and that null is passed on unchanged.
            callback?.getLocation(result.lastLocation)
        }
    }

    override fun setCallback(callback: LocationCallback2) {
        this.callback = callback
    }

    /**
     * Tasks.await blocks, and the Tasks API refuses to block the main thread, so main-thread
     * callers get null at once; elsewhere a failure or a wait over 2 seconds also gives null.
     */
    @SuppressLint("MissingPermission")
    override fun lastKnownLocation(): Location? =
        if (Looper.myLooper() == Looper.getMainLooper()) null
        else runCatching { Tasks.await(client.lastLocation, 2, TimeUnit.SECONDS) }.getOrNull()

    @SuppressLint("MissingPermission")
    override fun startUpdates() {
        if (updating) return
        // Asks for an update every 30 000 ms, that is every 30 seconds.
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 30_000L).build()
        // Results are delivered on the main looper, so LocationCallback2.getLocation runs on the
        // main thread.
        client.requestLocationUpdates(request, updates, Looper.getMainLooper())
        updating = true
    }

    /**
     * Clearing the flag lets a later startUpdates register again.
     */
    override fun stopUpdates() {
        client.removeLocationUpdates(updates)
        updating = false
    }
}

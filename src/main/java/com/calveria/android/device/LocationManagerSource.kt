/*
 * Wraps the platform LocationManager behind LocationSource. One LocationListener forwards every
 * fix to the LocationCallback2 set last, and the updating flag prevents double registration.
 * Updates use the network provider if it is enabled, else GPS, and are delivered on the main
 * looper.
 */
package com.calveria.android.device

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Locations from the platform's location manager (network provider, else GPS), every 30 seconds.
 */
internal class LocationManagerSource(context: Context) : LocationSource {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var callback: LocationCallback2? = null
    private var updating = false

    private val listener = LocationListener { location -> callback?.getLocation(location) }

    override fun setCallback(callback: LocationCallback2) {
        this.callback = callback
    }

    /**
     * Asks every enabled provider for its last fix, skips providers that throw or have none, and
     * returns the newest by time, or null when nothing is left.
     */
    @SuppressLint("MissingPermission")
    override fun lastKnownLocation(): Location? =
        manager.getProviders(true).mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }

    @SuppressLint("MissingPermission")
    override fun startUpdates() {
        if (updating) return
        // Prefers the network provider. If neither provider is enabled it returns before setting
        // updating, so a later call can still start once one is enabled.
        val provider = when {
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> return
        }
        // 30 000 ms minimum interval and 0 minimum distance, so only time limits the update rate.
        manager.requestLocationUpdates(provider, 30_000L, 0f, listener, Looper.getMainLooper())
        updating = true
    }

    override fun stopUpdates() {
        manager.removeUpdates(listener)
        updating = false
    }
}

package com.calveria.android.device

import android.location.Location

/**
 * A provider of the device location that reports updates to its callback.
 */
interface LocationSource {
    fun setCallback(callback: LocationCallback2)

    fun lastKnownLocation(): Location?

    fun startUpdates()

    fun stopUpdates()
}

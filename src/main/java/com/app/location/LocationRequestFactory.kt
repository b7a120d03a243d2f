/*
 * Builds the location request for the settings check; a lazy delegate invokes it as a function.
 */
package com.app.location

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

object LocationRequestFactory : () -> LocationRequest {
    override fun invoke(): LocationRequest {
        // Interval 2000 ms, fastest 1000 ms.
        return LocationRequest.Builder(2000L)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMinUpdateIntervalMillis(1000L)
            .setWaitForAccurateLocation(true)
            .build()
    }
}

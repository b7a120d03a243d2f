package com.calveria.android.device

import android.location.Location

/**
 * Receives each new location of a [LocationSource].
 */
interface LocationCallback2 {
    fun getLocation(location: Location?)
}

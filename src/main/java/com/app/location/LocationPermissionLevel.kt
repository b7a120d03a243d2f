/*
 * Four permission states, each combining coarse or fine precision with whether the permission may
 * still be requested.
 */
package com.app.location

enum class LocationPermissionLevel(var isPreciseLocation : Boolean, var canAskPermission: Boolean) {
    COARSE(false, true),
    COARSE_DISABLED(false, false),
    FINE(true, true),
    FINE_DISABLED(true, false)
}

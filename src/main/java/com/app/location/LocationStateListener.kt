/*
 * Receives location request lifecycle events, the location source, failures, timeouts and updates
 * flagged passive or active.
 */
package com.app.location

interface LocationStateListener {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onLocationSource(source: String?)
    fun onFailure(exception: Exception?)
    fun onTimeout()
    fun onLocationUpdate(isPassiveLocation: Boolean, locationDataModel: LocationDataModel?)
}

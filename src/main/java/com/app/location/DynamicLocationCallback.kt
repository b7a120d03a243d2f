/*
 * Callback contract for the start, success or failure of a dynamic location request, with failures
 * carried as DynamicLocationException.
 */
package com.app.location

interface DynamicLocationCallback {
    fun onStart()
    fun onSuccess()
    fun onError(locationException: DynamicLocationException)
}

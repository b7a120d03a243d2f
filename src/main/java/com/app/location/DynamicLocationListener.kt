/*
 * Signals that a location operation completed, or failed with a DynamicLocationException.
 */
package com.app.location

interface DynamicLocationListener {
    fun onComplete()
    fun onError(dynamicLocationException: DynamicLocationException)
}

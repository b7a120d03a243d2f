/*
 * Runs through AndroidX App Startup to initialize LocationPermissionStore with the Application,
 * then returns the store.
 */
package com.app.location

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class LocationRepoInitializer : Initializer<LocationPermissionStore> {
    override fun create(context: Context): LocationPermissionStore {
        // Throws ClassCastException if the application context isn't an Application.
        val app = context.applicationContext as Application
        LocationPermissionStore.init(app)
        return LocationPermissionStore
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

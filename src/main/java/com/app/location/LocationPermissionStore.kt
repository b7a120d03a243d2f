/*
 * Decides at startup whether a private preferences file is needed. When both coarse and fine
 * location permissions are granted it does nothing; otherwise it opens the file and its editor in
 * a launched coroutine. hasPermission stays true once set, so later calls skip the runtime checks.
 */
package com.app.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LocationPermissionStore {
    var hasPermission = false
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    fun init(application: Application, waitForInit: Boolean = false) {
        log("Init - Attempting - With Fine Location")

        // Already initialized
        if (::sharedPreferences.isInitialized && ::editor.isInitialized) {
            return
        }

        // If permission isn't granted yet, check runtime permissions
        if (!hasPermission) {
            val coarseGranted = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val fineGranted = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            hasPermission = coarseGranted && fineGranted
        }

        if (hasPermission) {
            log("Init - Permission Success - Not creating Preference File")
            return // ✅ Early success case
        }

        // Permission not granted → create SharedPreferences
        val dispatcher = if (waitForInit) Dispatchers.Main else Dispatchers.IO
        GlobalScope.launch(dispatcher) {
            log("Init - Permission Failure - Creating Preference File")
            sharedPreferences =
                application.getSharedPreferences("LocationPermissions", Context.MODE_PRIVATE)
            editor = sharedPreferences.edit()
        }
    }

}

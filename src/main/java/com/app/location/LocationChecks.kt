/*
 * Answers single yes/no questions about location readiness: GPS provider status, fine-location
 * permission, the controller's enabled flag and Play Services availability, plus a helper that
 * picks between two strings.
 */
package com.app.location

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal object LocationChecks {

    // True when GPS is enabled and fine location permission is granted
    fun isLocationUnavailable(activity: Activity): Boolean =
        !isGpsDisabled(activity) && !isFineLocationDenied(activity)

    fun isGpsDisabled(activity: Activity?): Boolean =
        !(activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun isFineLocationDenied(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

    fun isLocationNotEnabled(): Boolean = !DynamicLocationController.isLocationEnabled

    fun isPlayServicesAvailable(context: Context?): Boolean {
        // A null context, or any exception from the availability check, yields false instead of a
        // crash.
        if(context==null)
            return false
        return try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns [variable] if it is non-null, otherwise [inString] when it matches
     * the allowed character pattern, or null.
     */
    fun selectValidString(variable: String?, inString: String?): String? {
        // matches tests the whole string, so "Home 2" passes while an empty string or "a-b"
        // returns null; a non-null variable is returned without this check.
        val validStringRegex = "[a-zA-Z_0-9 ]+$".toRegex()

        return when {
            variable != null -> variable
            inString != null && validStringRegex.matches(inString) -> inString
            else -> null
        }
    }
}

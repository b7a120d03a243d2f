/*
 * Chooses a fused or a platform location source at construction and registers itself as that
 * source's callback. It keeps the latest fix in lastLocation, which is shared by the polling
 * methods and the callback. collectLocationSnapshot returns one request; when its producer runs,
 * it checks permissions and the location setting, starts updates, and maps the last known fix to
 * one formatted entry or writes a status entry. Each callback fix is compared with the previous
 * one for a change in the mock-provider flag, which triggers a device signature report, and
 * updates then stop unless the gating keeps them running.
 */
package com.calveria.android.device

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import com.calveria.android.Shield
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.ShieldUtils
import com.calveria.android.logging.Logger
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class LocationReporter(
        private val context: Context,
        private val permissionGated: Boolean,
        private val nativeUtils: NativeUtils
) : LocationCallback2 {

    /**
     * isLastLocationMock, the snapshot producer and getLocation all overwrite this field, so a
     * poll between two callbacks changes which fix getLocation treats as previous.
     */
    private var lastLocation: Location? = null
    private lateinit var provider: LocationSource

    /**
     * If this block fails before provider is assigned, later uses of provider throw, and each use
     * sits inside a try block that logs the error and continues.
     */
    init {
        try {
            if (ShieldUtils.isPlayServicesInstalled(context)) {
                provider = FusedLocationSource(context)
            } else {
                provider = LocationManagerSource(context)
            }

            // Registering after either branch means fixes from both source kinds arrive in
            // getLocation.
            provider.setCallback(this)
        } catch (exception: Exception) {
            Logger.getInstance().log(exception)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun isLastLocationMock(): Boolean {
        try {
            // Polling also replaces lastLocation as a side effect. The method returns false when
            // there is no fix or when an exception is logged.
            lastLocation = provider.lastKnownLocation()

            if (lastLocation != null) {
                if (lastLocation!!.isFromMockProvider == true) {
                    return true
                }
            }
        } catch (exception: Exception) {
            Logger.getInstance().log(exception)
        }

        return false
    }

    fun collectLocationSnapshot(): List<ConfigRequest> {
        // Callers get zero requests, not a request with empty values, when NativeUtils reports it
        // is unavailable.
        if (!NativeUtils.isAvailable()) {
            return listOf()
        }

        // The request name is the class simple name plus '1', for example LocationReporter1. Each
        // run of the producer builds a fresh map.
        return listOf(
                ConfigRequest(
                        TAG + '1',
                        producer = {
                            val values = ConcurrentHashMap<String, String>()

                            // Either of the two permissions is enough for a snapshot
                            val permissions1 =
                                    ShieldUtils.isPermissionGranted(context, "")
                            if ((permissions1 ||
                                            ShieldUtils.isPermissionGranted(context, ""))) {
                                // Ensure the location services are on as well
                                if (ShieldUtils.isLocationEnabled(context)) {
                                    try {
                                        // Updates start before the read so the callback can later
                                        // stop them. When no fix exists yet, this branch leaves
                                        // the map empty.
                                        provider.startUpdates()

                                        lastLocation = provider.lastKnownLocation()

                                        val location = lastLocation
                                        if (location != null) {
                                            // Locale.ENGLISH keeps the decimal separators
                                            // independent of the device locale. Vertical accuracy
                                            // exists only from API 26, so earlier devices report
                                            // 0f.
                                            values.put(
                                                    nativeUtils.getKeyValue(""),
                                                    String.format(
                                                            Locale.ENGLISH,
                                                            "",
                                                            location.latitude,
                                                            location.longitude,
                                                            location.altitude,
                                                            location.speed,
                                                            location.accuracy,
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                                                    location
                                                                            .verticalAccuracyMeters
                                                            else 0f
                                                    )
                                            )
                                        }
                                    } catch (exception: Exception) {
                                        // After a logged exception, the map returned for this
                                        // branch is empty.
                                        Logger.getInstance().log(exception)
                                    }
                                } else {
                                    // Location services are off, so a status entry takes the place
                                    // of coordinates.
                                    values.put(nativeUtils.getKeyValue(""), "")
                                }
                            } else {
                                // Neither permission is granted.
                                values.put(nativeUtils.getKeyValue(""), "")
                            }
                            return@ConfigRequest values
                        }
                )
        )
    }

    @SuppressLint("DefaultLocale")
    override fun getLocation(location: Location?) {
        try {
            // A previous fix must exist, and API 18 or later must provide the flag. For a null new
            // fix, the ?. call yields null, which never equals the previous Boolean, so a null fix
            // after a real one also triggers a report.
            if (lastLocation != null &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                            (location?.isFromMockProvider !=
                                    lastLocation?.isFromMockProvider)
            ) {
                // The mock-provider state changed since the previous location
                Shield.getInstance().sendDeviceSignature(decode(""))
            }

            // The fix is stored after the comparison, so the next callback compares against it,
            // including when it is null.
            lastLocation = location

            // Updates stop when not permission-gated, or on API 29 and above when the checked
            // permission is missing. For example, gated on API 28 keeps updates running.
            if (!permissionGated ||
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                    !ShieldUtils.hasPermission(context, decode("")))
            ) {
                provider.stopUpdates()
            }
        } catch (exception: Exception) {
            Logger.getInstance().log(exception)
        }
    }

    companion object {
        private const val DECODE_KEY = 0x4C18

        /**
         * This also prefixes the snapshot request name.
         */
        private val TAG = LocationReporter::class.java.simpleName

        // Decodes an obfuscated string by XOR-ing every character with a fixed key
        @JvmStatic
        fun decode(value: String): String {
            // XOR with the same key cancels out, so decoding twice returns the input. Empty input
            // gives an empty string.
            val builder = StringBuilder()
            for (index in 0 until value.length) {
                builder.append((value[index].code xor DECODE_KEY).toChar())
            }
            return builder.toString()
        }
    }
}

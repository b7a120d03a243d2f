package com.calveria.android

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's advertising identifier from Google Play services, read once per process and kept;
 * empty when it cannot be read or the user limited ad tracking.
 */
class IdentifierStore private constructor(private val context: Context) {

    val identifier: String by lazy {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (info.isLimitAdTrackingEnabled) "" else info.id ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        @Volatile
        private var store: IdentifierStore? = null

        @JvmStatic
        fun instance(context: Context): IdentifierStore =
            store ?: synchronized(this) {
                store ?: IdentifierStore(context.applicationContext ?: context).also { store = it }
            }
    }
}

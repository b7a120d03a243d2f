/*
 * Resolves an advertising identifier string on the IO dispatcher under a three-second overall
 * timeout, picking the source by which services the device offers. Failures become fixed marker
 * strings instead of thrown exceptions.
 */
package com.calveria.android.identity

import android.content.Context
import androidx.ads.identifier.AdvertisingIdClient
import com.calveria.android.IdentifierStore
import com.calveria.android.internal.ShieldUtils
import com.calveria.android.logging.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AdvertisingIdProvider(
    val context: Context,
) {
    /**
     * Fetches the advertising ID, falling back to the stored identifier when the AndroidX
     * advertising ID provider is not available. Returns "error" on failure, timeout or an
     * empty ID, and "disabled" when the stored identifier cannot be read.
     */
    suspend fun fetchAdvertisingId(): String =
        withContext(Dispatchers.IO) {
            // The outer catch turns a TimeoutCancellationException from withTimeout, or anything
            // else that escapes, into "error".
            try {
                withTimeout(3000) {
                    // Starting at "error" means an empty ID in the first two branches, or an
                    // exception logged below, leaves that marker as the result.
                    var advertisingId = "error"
                    try {
                        when {
                            // Branches are tried in order; once this check passes, the stored
                            // identifier is used and the AndroidX client is never consulted.
                            ShieldUtils.isPlayServicesAvailable(context) -> {
                                val identifier = IdentifierStore.instance(context).identifier
                                if (identifier.isNotEmpty()) {
                                    advertisingId = identifier
                                }
                            }
                            // && short-circuits, so AdvertisingIdClient is only called after
                            // isClassPresent returns true.
                            ShieldUtils.isClassPresent() &&
                                AdvertisingIdClient.isAdvertisingIdProviderAvailable(context) -> {
                                // get blocks this IO thread for up to 3000 ms; its
                                // TimeoutException is caught and logged below, and the result
                                // stays "error".
                                val idInfo =
                                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                                        .get(3000, TimeUnit.MILLISECONDS)
                                if (idInfo.id.isNotEmpty()) {
                                    advertisingId = idInfo.id
                                }
                            }
                            else -> {
                                try {
                                    // Unlike the first branch, an empty stored identifier is
                                    // returned unchanged here.
                                    advertisingId = IdentifierStore.instance(context).identifier
                                } catch (exception: Exception) {
                                    advertisingId = "disabled"
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // Logged exceptions do not reach the outer catch, so the result is
                        // whatever advertisingId held when the exception was thrown.
                        Logger.instance().log(exception)
                    }
                    return@withTimeout advertisingId
                }
            } catch (exception: Exception) {
                return@withContext "error"
            }
        }
}

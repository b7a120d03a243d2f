/*
 * Reads the App Set ID and its scope from Google Play services and returns them as a JSON object
 * string. The client and its task are created at construction, so the lookup starts then.
 * collectAppSetInfo attaches a completion listener and waits on a latch for at most 500 ms. The
 * listener fills the shared JSONObject and releases the latch; if the wait runs out first, the
 * JSON is returned in its current state, possibly "{}".
 */
package com.calveria.android.identity

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.calveria.android.Shield
import com.calveria.android.network.ErrorReporter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Collects the App Set ID and its scope as a JSON string.
 */
internal class AppSetIdProvider(
    context: Context,
) {
    private var appSetClient = AppSet.getClient(context.applicationContext)
    /**
     * The task is obtained once per instance, so repeated collectAppSetInfo calls add listeners to
     * the same task.
     */
    private var task = appSetClient.appSetIdInfo
    private val scopeKey = decode("")
    private val idKey = decode("")

    fun collectAppSetInfo(): Any? {
        val appSetJson = JSONObject()
        try {
            // A count of one suits the listener, which counts down exactly once on both its
            // success and failure paths.
            val countDownLatch = CountDownLatch(1)
            task.addOnCompleteListener { onAppSetIdResult(appSetJson, this, countDownLatch, it) }

            try {
                // The boolean from await is ignored; a timeout simply falls through to return the
                // JSON as it is.
                countDownLatch.await(500, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                ErrorReporter.instance(Shield.LOG_LEVEL)
                    .log(e, decode(""))
            }
        } catch (exception: Exception) {
            // silent catch
        }
        return appSetJson.toString()
    }

    companion object {
        /**
         * Restores an obfuscated string by masking every character with a fixed 16-bit key.
         */
        @JvmStatic
        fun decode(encoded: String): String {
            val builder = StringBuilder()
            for (index in encoded.indices) {
                // Each UTF-16 code unit is XORed with 0xA5D4; XOR is its own inverse, so applying
                // this function twice returns the input.
                builder.append((encoded[index].code xor 0xA5D4).toChar())
            }
            return builder.toString()
        }

        private fun onAppSetIdResult(
            appSetJson: JSONObject,
            provider: AppSetIdProvider,
            countDownLatch: CountDownLatch,
            task: Task<AppSetIdInfo>,
        ) {
            try {
                // task.result throws if the task failed, which skips both puts and goes to the
                // catch.
                val appSetIdInfo: AppSetIdInfo = task.result
                val scope = appSetIdInfo.scope
                val id = appSetIdInfo.id
                appSetJson.put(provider.scopeKey, scope)
                appSetJson.put(provider.idKey, id)
            } catch (exception: Exception) {
                // Counting down on failure as well lets the waiting caller return at once instead
                // of waiting out the full 500 ms.
                countDownLatch.countDown()
                return
            }
            countDownLatch.countDown()
        }
    }
}

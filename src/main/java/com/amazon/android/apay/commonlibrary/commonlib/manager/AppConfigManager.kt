/*
 * Reads the app configuration as a JSON object and can refresh it in the background. getConfigData
 * asks RemoteConfigProvider for the remote configuration and falls back to the bundled default
 * file when none is open. createArcusConnection runs syncConfig on its own thread, so the caller
 * is not blocked.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.content.Context

import com.amazon.android.apay.commonlibrary.commonlib.arcus.ConfigSyncCallback
import com.amazon.android.apay.commonlibrary.commonlib.utils.RemoteConfigProvider
import com.amazon.android.apay.commonlibrary.interfaces.model.RemoteConfigRequest

import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

class AppConfigManager {
    /**
     * Any exception from fetching or syncing is swallowed here, so a failed sync gives the caller
     * no signal.
     */
    private fun syncConfig(context: Context, merchantId: String?) {
        try {
            val remoteConfig = RemoteConfigProvider.getRemoteConfig(context, merchantId)
            remoteConfig.sync(ConfigSyncCallback(context))
        } catch (e: Exception) {
            e.message
        }
    }
    fun createArcusConnection(context: Context, merchantId: String) {
        // A new single-thread executor is created per call and shut down once the task is queued,
        // so its worker thread ends after the sync completes.
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.submit(Runnable {
            syncConfig(context, merchantId)
        })
        executorService.shutdown()
    }

    // Uses the remote configuration if available, otherwise the bundled default config
    @Throws(IOException::class, JSONException::class)
    fun getConfigData(context: Context, merchantId: String?): JSONObject {
        val remoteConfigRequest = RemoteConfigRequest(
            "arn:aws:remote-config:us-west-2:000000000000:appConfig:APP_CONFIG_ID",
            "defaultArcusConfig.json", "UTF-8"
        )
        // A null from openConfiguration selects the bundled default, while exceptions from
        // getRemoteConfig are not caught here and reach the caller.
        var jsonObject: JSONObject? = RemoteConfigProvider.getRemoteConfig(context, merchantId).openConfiguration()?.asJsonObject
        if(jsonObject == null){
           jsonObject = RemoteConfigProvider.loadDefaultConfig(context, remoteConfigRequest)
        }
        return jsonObject
    }
}

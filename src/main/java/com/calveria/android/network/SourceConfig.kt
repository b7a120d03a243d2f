/*
 * Requests the SDK settings from a fixed url with the app key and package name as headers.
 * ConnectionManager sends it as GET, because it sets no method, body or params. Each setting from
 * the answer is copied into shieldConfig, and the outcome of the last attempt is left in error.
 */
package com.calveria.android.network

import com.calveria.android.ShieldException
import com.calveria.android.internal.ShieldConfig
import org.json.JSONObject

/**
 * Fetches the SDK settings for the app key; the answer is read into [shieldConfig], a failure is
 * kept in [error].
 */
class SourceConfig(
    private val appId: String,
    private val url: String,
    private val packageName: String
) : BaseRequest() {

    var error: ShieldException? = null
    val shieldConfig = ShieldConfig()

    override fun getAppId(): String = appId

    override fun getUrl(): String = url

    /**
     * The map from buildHeaders is copied into a HashMap: X-Api-Key, X-Client-Id and a JSON
     * Content-Type.
     */
    override fun getHeaders(): HashMap<String, String> = HashMap(buildHeaders(appId, packageName))

    /**
     * Each key is read with the current value as its default, so a key missing from the answer
     * leaves that setting unchanged. Text that is not a JSON object fails in the constructor,
     * before any field is touched.
     */
    override fun parseResponse(json: String) {
        try {
            val settings = JSONObject(json)
            shieldConfig.enabled = settings.optBoolean("enabled", shieldConfig.enabled)
            shieldConfig.version = settings.optInt("version", shieldConfig.version)
            shieldConfig.attempts = settings.optInt("attempts", shieldConfig.attempts)
            shieldConfig.timestamp = settings.optLong("timestamp", shieldConfig.timestamp)
            shieldConfig.timeoutMs = settings.optInt("timeout_ms", shieldConfig.timeoutMs)
            shieldConfig.maxRetries = settings.optInt("max_retries", shieldConfig.maxRetries)
            shieldConfig.endpoint = settings.optString("endpoint", shieldConfig.endpoint)
            shieldConfig.active = settings.optBoolean("active", shieldConfig.active)
            shieldConfig.paused = settings.optBoolean("paused", shieldConfig.paused)
            shieldConfig.logging = settings.optBoolean("logging", shieldConfig.logging)
            shieldConfig.tracing = settings.optBoolean("tracing", shieldConfig.tracing)
            val keys = settings.optJSONArray("keys")
            // The keys list is replaced only when the answer has a "keys" array.
            if (keys != null) shieldConfig.keys = List(keys.length()) { keys.optString(it) }
            // A successful parse clears an error left by an earlier attempt.
            error = null
        } catch (e: Exception) {
            error = ShieldException.unexpectedError(e)
        }
    }

    /**
     * Only stores the error; unlike the base method, it does not go on to onError.
     */
    override fun handleError(error: ShieldException) {
        this.error = error
    }
}

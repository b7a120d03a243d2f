package co.belrabex.hyperkyc.data.network

import co.belrabex.hyperkyc.core.hv.models.HSDefaultRemoteConfig
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.utils.extensions.logE

import java.io.File

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton; the prefetch handle is shared by every caller, so once set, all fetches
 * reuse the same deferred result.
 */
object NetworkRepo {
    private var prefetchDefaultRemoteConfigDeferred: Deferred<HSDefaultRemoteConfig>? = null

    /**
     * Runs on the IO dispatcher, so callers may invoke it from the main thread.
     */
    suspend fun fetchDefaultRemoteConfig(
        cacheDir: File,
        defaultRemoteConfigJson: String
    ): HSDefaultRemoteConfig = withContext(Dispatchers.IO) {
        // Failures are logged here and then rethrown unchanged by getOrThrow, so callers still see
        // the original exception.
        runCatching {
            logD("fetchDefaultRemoteConfig() called with cacheDir = $cacheDir")

            // Prefer the prefetched config; fall back to fetching it now
            prefetchDefaultRemoteConfigDeferred?.await() ?: callDefaultRemoteConfigFetchAPI(
                cacheDir = cacheDir,
                defaultRemoteConfigJson = defaultRemoteConfigJson
            )
        }.onFailure { error ->
            logE("fetchDefaultRemoteConfig() failed", error)
        }.getOrThrow()
    }

}

package co.belrabex.hyperkyc.data.network

import co.belrabex.hyperkyc.core.hv.models.HSDefaultRemoteConfig
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.utils.FormWebViewDriver
import co.belrabex.hyperkyc.core.models.HyperKycConfig
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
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


    internal var prefetchWorkflowConfigDeferred: Deferred<WorkflowConfig?>? = null

    private val gson = Gson()

    /**
     * The default remote config from [defaultRemoteConfigJson] (kept in [cacheDir] for the next
     * run); the one kept earlier when no JSON is given.
     */
    internal fun callDefaultRemoteConfigFetchAPI(cacheDir: File, defaultRemoteConfigJson: String): HSDefaultRemoteConfig {
        val cached = File(cacheDir, "hv/defaultRemoteConfig.json")
        val json = defaultRemoteConfigJson.ifBlank { cached.takeIf { it.exists() }?.readText().orEmpty() }
        if (defaultRemoteConfigJson.isNotBlank()) runCatching { cached.parentFile?.mkdirs(); cached.writeText(json) }
        return gson.fromJson(json, HSDefaultRemoteConfig::class.java) ?: HSDefaultRemoteConfig()
    }

    /** Where workflow configs are fetched from (the KYC service; appId and workflowId go as query parameters). */
    var workflowConfigUrl: String? = null

    /**
     * The config of [workflowId] of [appId]: from [workflowConfigJson] when given, else the copy
     * kept in [cacheDir] when it is at most [cacheMaxAgeSeconds] old, else from the server
     * ([workflowConfigUrl]). The raw JSON is kept in FormWebViewDriver's store. Throws when there is none.
     */
    internal suspend fun callWorkflowConfigFetchAPI(
        appId: String,
        workflowId: String,
        cacheDir: File?,
        cacheMaxAgeSeconds: Int = 0,
        workflowConfigJson: String? = null,
    ): WorkflowConfig = withContext(Dispatchers.IO) {
        val cached = cacheDir?.let { File(it, "hv/workflows/${appId}_$workflowId.json") }
        val keep: (String) -> Unit = { json -> cached?.let { runCatching { it.parentFile?.mkdirs(); it.writeText(json) } } }
        val json = workflowConfigJson?.takeIf { it.isNotBlank() }?.also(keep) ?: cached?.takeIf {
            it.exists() && System.currentTimeMillis() - it.lastModified() <= cacheMaxAgeSeconds * 1000L
        }?.readText() ?: workflowConfigUrl?.let { url ->
            httpClient.newCall(Request.Builder().url("$url?appId=$appId&workflowId=$workflowId").build()).execute()
                .use { if (it.isSuccessful) it.body?.string() else null }
        }?.also(keep) ?: throw java.io.IOException("no workflow config for $appId/$workflowId")
        FormWebViewDriver.jsonConfigStore.workflowConfig = json
        gson.fromJson(json, WorkflowConfig::class.java)
    }

    /** Where apps' remote configs are fetched from (the KYC service; appId goes as a query parameter). */
    var remoteConfigUrl: String? = null

    /** The remote config of [appId] from the server ([remoteConfigUrl]); null when none is set or it can't be had. */
    internal suspend fun callRemoteConfigFetchAPI(appId: String): HSRemoteConfig? = withContext(Dispatchers.IO) {
        val url = remoteConfigUrl ?: return@withContext null
        runCatching {
            httpClient.newCall(Request.Builder().url("$url?appId=$appId").build()).execute()
                .use { if (it.isSuccessful) it.body?.string() else null }
                ?.let { gson.fromJson(it, HSRemoteConfig::class.java) }
        }.onFailure { logE("callRemoteConfigFetchAPI() failed", it) }.getOrNull()
    }

    /** Forgets the prefetched configs and their raw JSON, so the next run loads them afresh. */
    internal fun resetPrefetchDataAndRawConfigJSONs() {
        prefetchWorkflowConfigDeferred?.cancel()
        prefetchWorkflowConfigDeferred = null
        prefetchDefaultRemoteConfigDeferred?.cancel()
        prefetchDefaultRemoteConfigDeferred = null
        FormWebViewDriver.jsonConfigStore.workflowConfig = null
        FormWebViewDriver.jsonConfigStore.textConfig = null
        FormWebViewDriver.jsonConfigStore.uiConfig = null
    }

    /** Stops the web core prefetch (its off-screen WebView), if one runs. */
    internal fun stopWebCorePrefetch() {
        OffScreenWebView.getInstance().closeWebView()
    }

    /** Where the start of a transaction is posted; none set leaves the start to the platform. */
    var startTransactionUrl: String? = null

    private val httpClient by lazy { OkHttpClient() }

    /** Posts the start of [config]'s transaction to [startTransactionUrl]: loading, then its response or failure. */
    internal fun startTransaction(config: HyperKycConfig): Flow<NetworkUIState<Result<Response>>> = flow {
        emit(NetworkUIState.Loading)
        val url = startTransactionUrl
        if (url.isNullOrBlank()) {
            logD("startTransaction(): no start-transaction url set")
            return@flow
        }
        val body = gson.toJson(
            mapOf("appId" to config.appId, "workflowId" to config.workflowId, "transactionId" to config.transactionId)
        ).toRequestBody("application/json".toMediaType())
        val result = withContext(Dispatchers.IO) {
            runCatching { httpClient.newCall(Request.Builder().url(url).post(body).build()).execute() }
        }
        emit(
            when {
                result.isFailure -> NetworkUIState.NetworkFailure
                result.getOrNull()?.isSuccessful == true -> NetworkUIState.Success(result)
                else -> NetworkUIState.Failed(result.getOrNull()?.use { it.code.toString() }.orEmpty())
            }
        )
    }

    /** Calls [url] with [method] ("get", "post"…), [headers] and [body], on the IO dispatcher. */
    internal suspend fun customApiCall(
        url: String,
        method: String,
        headers: Map<String, String>,
        body: RequestBody?,
    ): Result<Response> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(url).apply {
                headers.forEach { (name, value) -> header(name, value) }
                method(method.uppercase(), body)
            }.build()
            httpClient.newCall(request).execute()
        }
    }
}

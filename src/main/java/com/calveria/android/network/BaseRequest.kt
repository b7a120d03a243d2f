package com.calveria.android.network

import com.calveria.android.ShieldException

/**
 * One request that ConnectionManager sends: where it goes (host or url plus path), how (method
 * and payload format), with what (params, headers) and what it does with the answer or the error.
 * Each request overrides the members that apply to it.
 */
abstract class BaseRequest {

    enum class RequestMethod { GET, POST }

    enum class ReportFormat { DEFAULT, JSON }

    enum class Method2 { GET, POST }

    enum class RequestType { CONFIG, SESSION, HEARTBEAT }

    open val host: String?
        get() = null

    open val category: RequestMethod
        get() = RequestMethod.GET

    open val encoding: ReportFormat
        get() = ReportFormat.DEFAULT

    open fun getAppId(): String? = null

    open fun getUrl(): String? = null

    open fun getPath(): String? = null

    open fun getVersion(): String? = null

    open fun getMessage(): String? = null

    open fun getDefaultMessage(): String? = null

    /** A [Method2] or [RequestType]; null means [category]. */
    open fun getMethod(): Any? = null

    /** The raw body ([String]) or the body format ([ReportFormat]). */
    open fun getBody(): Any? = null

    open fun getPayload(): ReportFormat? = null

    open fun getParams(): Map<String, Any?>? = null

    open fun getExtras(): Map<String, Any?> = mutableMapOf()

    open fun getHeaders(): HashMap<String, String> = HashMap()

    open fun setToken(id: String?) {}

    open fun onResponse(response: String) {
        parseResponse(response)
    }

    open fun parseResponse(json: String) {}

    open fun handleError(error: ShieldException) {
        onError(error)
    }

    open fun onError(e: ShieldException?) {}

    /** Headers that name the calling host and carry the request's secret. */
    protected fun createHeaders(host: String?, secret: String?): HashMap<String, String> {
        val headers = HashMap<String, String>()
        if (!host.isNullOrEmpty()) headers["Host-Name"] = host
        if (!secret.isNullOrEmpty()) headers["Authorization"] = secret
        return headers
    }

    companion object {
        /** Headers that identify the app key and the calling package or device. */
        @JvmStatic
        fun buildHeaders(appId: String?, clientId: String?): Map<String, String> {
            val headers = HashMap<String, String>()
            if (!appId.isNullOrEmpty()) headers["X-Api-Key"] = appId
            if (!clientId.isNullOrEmpty()) headers["X-Client-Id"] = clientId
            headers["Content-Type"] = "application/json"
            return headers
        }
    }
}

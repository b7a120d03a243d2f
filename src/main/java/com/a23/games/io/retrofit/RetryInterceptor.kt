package com.a23.games.io.retrofit

import com.a23.games.common.MLTLoggerHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Retries a request only when it carries the header doRetry set to "true"; up to maxRetries extra
 * attempts, so at most maxRetries + 1 calls.
 */
class RetryInterceptor(
    private val maxRetries: Int
) : Interceptor {

    /**
     * A missing header or any value other than "true" (case-insensitive) disables retrying.
     */
    private val shouldRetry: (Request) -> Boolean = { request ->
        request.header("doRetry")?.toBoolean() ?: false // Use custom header check
    }

    private fun logRetry(url: String?, code: String?, retryCount: Int) {
        val json = JSONObject().apply {
            put("url", url)
            put("code", code)
            put("retryCount", retryCount)
        }
        MLTLoggerHelper.logJsonWithJourney(
            jsonObject = json,
            dataStr = "retryLog",
            journey = "RetryJourney"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var retryCount = 0

        while (true) {
            try {
                val request = chain.request()
                // A failed response is closed before the next attempt, so no retry leaves
                // the previous body open.
                response = chain.proceed(request)

                if (response.isSuccessful) {
                    if (retryCount > 0) {
                        logRetry("${chain.request().url}", "${response.code}", retryCount)
                    }
                    return response // Return immediately if successful
                }

                // HTTP failures retry at once; only thrown exceptions wait 1 s first. With
                // maxRetries 3 and a non-retryable request, one failure is logged with retryCount
                // 0.
                if (retryCount < maxRetries && shouldRetry(request)) {
                    response.close()
                    retryCount++
                } else {
                    logRetry("${chain.request().url}", "${response.code}", retryCount)
                    return response // Return the failed response when no further retry applies
                }
            } catch (e: Exception) {
                // When retries run out, the last exception is rethrown to the caller after logging
                // its message.
                if (retryCount < maxRetries && shouldRetry(chain.request())) {
                    retryCount++
                    Thread.sleep(1000) // Wait before retrying
                } else {
                    logRetry("${chain.request().url}", e.localizedMessage, retryCount)
                    throw e // Rethrow the exception when no further retry applies
                }
            }
        }
    }
}

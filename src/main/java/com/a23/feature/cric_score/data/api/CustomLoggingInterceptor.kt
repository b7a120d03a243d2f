/*
 * OkHttp interceptor that builds a text summary of each request before sending it and of each
 * response after it returns. intercept takes the request from the chain and summarises it. It then
 * records the start time and passes the request on with chain.proceed. Finally it summarises the
 * response together with the elapsed milliseconds and returns the same response object. Exceptions
 * from proceed are rethrown, so failed calls get no response summary.
 */
package com.a23.feature.cric_score.data.api

import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class CustomLoggingInterceptor : Interceptor {

    private val logTag = "API_LOGGER"

    private fun logRequest(request: Request) {
        val url = request.url.toString()
        val method = request.method
        val headers = request.headers


        // The body is copied into a separate Buffer and read as UTF-8 text. A null body gives "No
        // body", and an IOException gives its message instead.
        val requestBody = request.body?.let { body ->
            try {
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readString(StandardCharsets.UTF_8)
            } catch (e: IOException) {
                "Could not read request body: ${e.message}"
            }
        } ?: "No body"

        val formattedLog = buildString {
            appendLine("│ URL: $url")
            appendLine("│ METHOD: $method")
            headers.forEach { (name, value) -> appendLine("│   $name: $value") }
            appendLine("│ BODY: $requestBody")
        }

    }

    private fun logResponse(response: Response, durationMs: Long) {
        val url = response.request.url.toString()
        val code = response.code
        val message = response.message
        val headers = response.headers
        val body = response.body
        val contentLength = body?.contentLength() ?: 0L

        val responseBody = body?.let {
            // Only bodies under 10,000 bytes are read. OkHttp reports -1 for an unknown length,
            // which also passes this check.
            if (contentLength < 10_000) {
                try {
                    val source = it.source()
                    // Requesting Long.MAX_VALUE buffers the whole body. Reading from a clone of
                    // that buffer leaves the source's bytes in place for the code that consumes
                    // the response later.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer.clone()
                    buffer.readString(StandardCharsets.UTF_8)
                } catch (e: IOException) {
                    "Could not read response body: ${e.message}"
                }
            } else {
                "Body not logged (too large or null)"
            }
        } ?: "Body not logged (too large or null)"

        val formattedLog = buildString {
            appendLine("│ URL: $url")
            appendLine("│ DURATION: ${durationMs}ms")
            appendLine("│ CODE: $code (${message})")
            headers.forEach { (name, value) -> appendLine("│   $name: $value") }
            appendLine("│ BODY: $responseBody")
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logRequest(request)
        // The clock starts after the request summary, so the duration covers only proceed and the
        // rest of the chain.
        val startTime = System.currentTimeMillis()
        val response: Response

        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            val errorMsg = "REQUEST FAILED: ${e.message}"
            throw e
        }

        val duration = System.currentTimeMillis() - startTime
        logResponse(response, duration)
        return response
    }


}

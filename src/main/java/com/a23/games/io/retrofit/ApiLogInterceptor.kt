/*
 * Times each HTTP exchange passing through it and sends a JSON record of URL, method, status code
 * and elapsed milliseconds to MLTLoggerHelper, adding the reason phrase for non-2xx responses.
 * intercept reads the whole response body into memory to finish the timing. It then hands the
 * caller a rebuilt response carrying those same bytes, since the original body can be read only
 * once.
 */
package com.a23.games.io.retrofit

import com.a23.games.common.MLTLoggerHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * OkHttp Interceptor to log HTTP responses in JSON format.
 */
class ApiLogInterceptor : Interceptor {

    private fun logSuccess(url: String?, method: String?, statusCode: Int, apiTime: String?) {
        val json = JSONObject().apply {
            put("url", url)
            put("method", method)
            put("statusCode", statusCode)
            put("responseTime", apiTime)
        }
        MLTLoggerHelper.logJsonWithJourney(
            jsonObject = json,
            dataStr = "ApiResponse",
            journey = "Journey"
        )
    }

    /**
     * Same record as logSuccess plus errorResponse, which intercept fills with the HTTP status
     * message, not the response body.
     */
    private fun logError(
        url: String?,
        method: String?,
        statusCode: Int,
        errorResponse: String?,
        apiTime: String?
    ) {
        val json = JSONObject().apply {
            put("url", url)
            put("method", method)
            put("statusCode", statusCode)
            put("errorResponse", errorResponse)
            put("responseTime", apiTime)
        }
        MLTLoggerHelper.logJsonWithJourney(
            jsonObject = json,
            dataStr = "ApiResponse",
            journey = "Journey"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        // Original request
        val originalRequest: Request = chain.request()
        val rUrl = "${originalRequest.url}"
        val rMethod = originalRequest.method

        // Proceed with the request
        val response: Response = chain.proceed(originalRequest)

        // Get response body properly
        val responseBodyBytes = response.body?.bytes() ?: "None".toByteArray()

        // Calculate the difference
        val endTime = System.currentTimeMillis()
        // Elapsed time covers the network call and the full body read, e.g. start 1000 and end
        // 1245 give "245".
        val difference = endTime - startTime

        // isSuccessful means codes 200 to 299, so a 304 or 404 goes to logError; an exception from
        // proceed skips logging and propagates.
        if (response.isSuccessful) {
            logSuccess(rUrl, rMethod, response.code, "$difference")
        } else {//failed
            logError(rUrl, rMethod, response.code, response.message, "$difference")
        }

        // Rebuild the response so OkHttp can still read the body downstream
        return response.newBuilder()
            .body(
                ResponseBody.create(response.body?.contentType(), responseBodyBytes)
            )
            .build()
    }
}

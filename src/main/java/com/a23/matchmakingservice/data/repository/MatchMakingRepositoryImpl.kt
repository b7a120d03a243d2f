/*
 * Sends a match-making POST request with retries and timing logs, and lets another caller cancel
 * it by request id. fetchMatches runs all attempts inside one async coroutine on its own
 * SupervisorJob scope. It puts that Deferred into the shared jobs map under the request id, then
 * awaits it. cancelRequest looks the id up in that map and cancels the job. Before each retry, the
 * getNewData callback decides whether to go on and which URL to use. When the await returns
 * normally, a background sweep removes finished or cancelled entries from the map.
 */
package com.a23.matchmakingservice.data.repository

import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.ErrorResponse
import com.a23.matchmakingservice.domain.model.MatchMakingApiResponse
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.ResponseLogDetails
import com.a23.matchmakingservice.domain.model.UpdatedDetails
import com.a23.matchmakingservice.domain.repository.MatchMakingRepository
import com.a23.matchmakingservice.platfrom.handleException
import com.a23.matchmakingservice.utils.ThreadSafeMap
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.util.date.getTimeMillis
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchMakingRepositoryImpl(
    private val httpClient: HttpClient
) : MatchMakingRepository {

    /**
     * Used only by the background cleanup coroutine. The request attempts themselves run on
     * Dispatchers.Default.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    companion object {
        /**
         * Lives in the companion, so every repository instance shares one map keyed by request id.
         */
        val jobs = ThreadSafeMap<String, Job>()
    }


    /**
     * An unknown id does nothing. Cancelling the stored Deferred makes the pending await in
     * fetchMatches throw, so that caller gets ProcessTerminated. The entry is removed here because
     * that cancelled path never runs the cleanup sweep.
     */
    override suspend fun cancelRequest(requestId: String) {
        println("MMS cancel request id : $requestId")
        try {
            // The cleanup sweep may remove the entry between this check and the lookup below, so
            // job is treated as nullable.
            if (jobs.containsKey(requestId)) {
                val job = jobs.get(requestId)
                println("MMS before cancelling job with request id : $requestId and job is canceled - ${job?.isCancelled} :  completed - ${job?.isCompleted} :  active - ${job?.isActive}")
                job?.cancel()
                println("MMS after cancelling job with request id : $requestId and job is canceled - ${job?.isCancelled} :  completed - ${job?.isCompleted} :  active - ${job?.isActive}")
                jobs.remove(requestId)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Launches a separate coroutine and returns at once. The caller of fetchMatches is never held
     * up by the sweep, and entries are removed only when isCompleted or isCancelled is true.
     */
    private fun removeCompletedAndCancelledJobs() {
        try {
            CoroutineScope(dispatcher).launch {
                println("MMS entered remove request coroutine")

                println("MMS removing completed jobs - total jobs : ${jobs.size()}")
                for (key in jobs.keys()) {
                    if (jobs.get(key)?.isCompleted == true || jobs.get(key)?.isCancelled == true) {
                        println("MMS job with id : $key is removed from request map")
                        jobs.remove(key)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loops from attempt 0 up to maxRetries. The first non-200 response, a parsed 200, a callback
     * refusal or a final exception ends the loop. A non-200 status is never retried.
     */
    override suspend fun fetchMatches(
        requestModel: MatchMakingRequestModel, getNewData: suspend (Int, Boolean) -> UpdatedDetails
    ): ApiResult<MatchMakingApiResponse> {

        // A negative setting is clamped to 0, which still allows exactly one attempt.
        var maxRetries =
            if (requestModel.retryConfig.maxRetries >= 0) requestModel.retryConfig.maxRetries else 0
        val retryDelay = requestModel.retryConfig.retryDelay
        val timeout = requestModel.requestConfig.timeOut
        val requestId = requestModel.requestConfig.requestId

        // Passed to getNewData so the callback knows whether the attempt before this retry failed
        // by timing out.
        var timeOutOccured = false


        // Taken once before the first attempt, so later totals include every earlier attempt and
        // every retry delay.
        val startTime = getTimeMillis()


        var url = requestModel.requestConfig.apiURL

        try {
            // This scope is not a child of the caller's coroutine. Cancelling the caller does not
            // stop these attempts; only the Job stored in jobs can.
            val result = CoroutineScope(SupervisorJob() + Dispatchers.Default).async {

                // maxRetries may grow while looping, so the bound is re-read on every attempt
                var count = 0
                while (count <= maxRetries) {

                    // Attempt 0 uses the configured URL. From attempt 1 on, the callback may end
                    // the process or supply a URL. If it returns null, the loop stops instead of
                    // sending to a missing address.
                    if (count > 0) {

                        val newResult = getNewData(count, timeOutOccured)
                        if (!newResult.retryNeeded) {
                            return@async ApiResult.ProcessTerminated("Process Terminated due to retry not needed")
                        }

                        if (newResult.matchMakingURL == null) {
                            return@async ApiResult.ProcessTerminated("Process Terminated due to invalid url")
                        }
                        // The new URL stays in use for all later attempts unless the callback
                        // replaces it again.
                        url = newResult.matchMakingURL
                    }



                    // Capture count for logging
                    val attemptNumber = count
                    // Taken per attempt, so timeTakenByServer covers only this attempt's round
                    // trip.
                    val responseTime = getTimeMillis()
                    try {
                        println("MMS sending the request")

                        // Reset before each send, so the flag reflects only the latest attempt.
                        timeOutOccured = false

                        val response: HttpResponse =
                            httpClient.request(
                                HttpRequestBuilder().apply {
                                    url(url)
                                    contentType(ContentType.Application.Json)
                                    requestModel.requestConfig.headers
                                        .forEach { (key, value) -> header(key, value) }

                                    setBody(requestModel.requestBody)


                                    timeout {
                                        socketTimeoutMillis = timeout
                                        connectTimeoutMillis = timeout
                                    }
                                    method = HttpMethod.Post
                                }
                            )


                        println("MMS_Log response for id : $requestId is : ${response.bodyAsText()}")

                        // Only status 200 counts as success. Any other status returns through
                        // handleError immediately, even when retries remain.
                        if (response.status == HttpStatusCode.OK) {
                            val endTime = getTimeMillis()
                            val totalTime = endTime - startTime
                            // Example: start 0, attempt 2, delay 1000, this attempt sent at 4200
                            // and ended at 5000. That gives total 5000, retry time 3000, server
                            // 800 and io 2200.
                            val totalRetryTime = totalTime - (attemptNumber * retryDelay)
                            val timeTakenByServer = endTime - responseTime
                            val io = totalRetryTime - timeTakenByServer
                            val log = ResponseLogDetails(
                                retryCount = attemptNumber,
                                retryTimeInSeconds = retryDelay,
                                totalTimeInMillis = totalTime,
                                totalRetryTimeInMillis = totalRetryTime,
                                timeTakenByServerInMillis = timeTakenByServer,
                                ioTimeInMillis = io
                            )

                            val mmResponse = response.body<MatchMakingApiResponse>().apply {
                                this.responseLogDetails = log
                            }

                            return@async ApiResult.Success(mmResponse)
                        } else {
                            val endTime = getTimeMillis()
                            val totalTime = endTime - startTime
                            return@async handleError(response, attemptNumber, retryDelay, totalTime)
                        }
                    } catch (e: Exception) {
                        if (e is HttpRequestTimeoutException || e is ConnectTimeoutException) {
                            timeOutOccured = true
                        }

                        // If handleException reports the error as retryable and continuous retry
                        // is enabled, the bound grows by one. The failure then does not use up the
                        // retry budget, so such errors can repeat with no limit.
                        val retryNeeded = handleException(e)
                        println("MMS exception is : ${e}")
                        if (retryNeeded && requestModel.requestConfig.doContinuousRetryOnIOException) {
                            maxRetries++
                            println("MMS IOException : $attemptNumber :: $maxRetries")
                        }

                        // Compared after any increment above. With maxRetries 2, a third failure
                        // at attempt 2 ends here. If that failure raised the bound to 3 first, the
                        // loop delays and tries again.
                        if (attemptNumber == maxRetries) {
                            val totalTime = getTimeMillis() - startTime
                            val totalRetryTime = totalTime - (attemptNumber * retryDelay)
                            val log = ResponseLogDetails(
                                retryCount = attemptNumber,
                                retryTimeInSeconds = retryDelay,
                                totalTimeInMillis = totalTime,
                                totalRetryTimeInMillis = totalRetryTime,
                                timeTakenByServerInMillis = 0L,
                                ioTimeInMillis = totalRetryTime
                            )

                            // No server response exists on this path, so server time is 0 and all
                            // remaining time is counted as io.
                            return@async ApiResult.Error(
                                "Unknown error occurred: ${e.message}", null, log
                            )
                        } else {
                            delay(retryDelay)
                        }

                    }
                    count++
                }

                // Reached only if the loop condition fails without any attempt returning a result.
                ApiResult.Error("Unknown error occurred", null, null)
            }

            println("MMS before adding request with id : $requestId to map")
            // The Deferred is stored only after async has already started its first attempt.
            jobs.put(requestId, result)
            println("MMS request with id : $requestId added to map")

            // If cancelRequest cancels this Deferred, await throws a CancellationException that is
            // caught below.
            val output = result.await()

            // Runs only after a normal await. The sweep is asynchronous, so output can return
            // before the entries are gone.
            removeCompletedAndCancelledJobs()

            return output
        } catch (e: CancellationException) {
            println("MMS exception is due to cancelling the request : $e")
            return ApiResult.ProcessTerminated("Request is cancelled")
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("Exception : $e ", null, null)
        }
    }

    /**
     * Builds the log with server time 0 and io equal to the retry time. Example: count 1, delay
     * 500, total 1800 gives retry time 1300 and io 1300. If the error body does not parse as
     * ErrorResponse, it returns a generic message with the raw HTTP status code.
     */
    private suspend fun handleError(
        response: HttpResponse,
        count: Int,
        delayTime: Long,
        totalTimeTaken: Long
    ): ApiResult.Error {

        val totalRetryTime = totalTimeTaken - (count * delayTime)
        val io = totalRetryTime - 0

        val log = ResponseLogDetails(
            retryCount = count,
            retryTimeInSeconds = delayTime,
            totalTimeInMillis = totalTimeTaken,
            totalRetryTimeInMillis = totalRetryTime,
            timeTakenByServerInMillis = 0,
            ioTimeInMillis = io
        )

        return try {
            val errorResponse = response.body<ErrorResponse>()
            ApiResult.Error(errorResponse.message, errorResponse.status, log)
        } catch (e: Exception) {
            ApiResult.Error("Failed to parse error response", response.status.value, log)
        }
    }

}

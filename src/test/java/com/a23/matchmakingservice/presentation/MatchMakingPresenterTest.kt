package com.a23.matchmakingservice.presentation

import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.MatchMakingApiResponse
import com.a23.matchmakingservice.domain.model.MatchMakingRequestBody
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.RequestConfig
import com.a23.matchmakingservice.domain.model.RetryConfig
import com.a23.matchmakingservice.domain.model.UpdatedDetails
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Matchmaking job: the presenter posts the request to a stand-in matchmaking server on 127.0.0.1 and returns the table address. */
@RunWith(RobolectricTestRunner::class)
class MatchMakingPresenterTest {

    private lateinit var server: HttpServer
    /**
     * Holds up to four request bodies; add throws once the queue is full.
     */
    private val bodies = ArrayBlockingQueue<String>(4)

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back later from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/mm") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            // Only the exact token "Bearer t0k" gets the table answer; any other header gets a 403
            // body.
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer t0k"
            val body = if (authorized) {
                """{"gameServerIp":"127.0.0.1","gameServerPort":7789,"cookie":"c1","gameId":"g1","tableId":"T-42"}"""
            } else {
                """{"message":"forbidden","status":403}"""
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(if (authorized) 200 else 403, bytes.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun fetch(token: String): ApiResult<MatchMakingApiResponse> {
        val results = ArrayBlockingQueue<ApiResult<MatchMakingApiResponse>>(1)
        // The URL is built from the live port, and maxRetries 0 keeps a refused request from being
        // sent again.
        val request = MatchMakingRequestModel(
            RequestConfig(
                headers = mapOf("Authorization" to "Bearer $token"),
                apiURL = "http://127.0.0.1:${server.address.port}/mm",
                requestId = "req-$token",
                timeOut = 3000L
            ),
            MatchMakingRequestBody(101, null, "udid", null, null, null, false, null, null, false),
            RetryConfig(maxRetries = 0, retryDelay = 10L)
        )
        MatchMakingPresenter.fetchMatches(request, { _, _ -> UpdatedDetails(false, null) }) { results.add(it) }
        // Waits up to 15 s for the callback; a missing result fails the test instead of hanging.
        return results.poll(15, TimeUnit.SECONDS) ?: throw AssertionError("no matchmaking result")
    }

    @Test
    fun matchmakingReturnsTheTableAddress() {
        val result = fetch("t0k")

        assertTrue("result was $result", result is ApiResult.Success)
        val data = (result as ApiResult.Success).data
        assertEquals("127.0.0.1", data.gameServerIp)
        assertEquals(7789, data.gameServerPort)
        assertEquals("T-42", data.tableId)
        // The first MatchMakingRequestBody argument, 101, must go out as "gdid".
        assertTrue(bodies.poll()!!.contains("\"gdid\":101"))
    }

    @Test
    fun refusedRequestReportsTheServersError() {
        val result = fetch("wrong")

        // The expected error copies the result's own responseLogDetails, so only "forbidden" and
        // 403 can make the two differ.
        assertEquals(ApiResult.Error("forbidden", 403, (result as? ApiResult.Error)?.responseLogDetails), result)
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()
}

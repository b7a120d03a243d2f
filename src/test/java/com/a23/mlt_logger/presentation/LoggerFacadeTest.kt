package com.a23.mlt_logger.presentation

import org.junit.After
import com.a23.games.common.AppDataContainer
import com.a23.games.common.MLTLoggerHelper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MLT logger job: a logged event is built from the stored logger config and sent to the log server (a stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class LoggerFacadeTest {

    @Test
    fun loggedEventIsSentWithTheStoredConfig() {
        // The handler runs on the server's thread; the queue passes method and body back to the
        // test thread.
        val received = ArrayBlockingQueue<Pair<String, String>>(4)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/logs") { exchange ->
            received.add(exchange.requestMethod to exchange.requestBody.readBytes().decodeToString())
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            // "PROD" and "device-1" reappear as the channel and deviceId fields of the sent JSON.
            LoggerFacade.initialize("PROD", "device-1", "http://127.0.0.1:${server.address.port}/logs", "Pixel,7,14", "7.6.2")
            LoggerFacade.setUserName("player7")
            // The extra map entry must appear as a top-level field of the sent JSON, next to type
            // GAME_JOIN.
            LoggerFacade.logEvent("2026-01-01 12:00:00.000 +0530", "GAME_JOIN", hashMapOf<String, Any>("tableId" to "T-42"))

            // Waits up to 15 s for the post; none at all fails the test.
            val (method, body) = received.poll(15, TimeUnit.SECONDS) ?: throw AssertionError("no log was sent")
            assertEquals("POST", method)
            val json = Json.parseToJsonElement(body).jsonObject
            assertEquals("player7", json["userName"]!!.jsonPrimitive.content)
            assertEquals("PROD", json["channel"]!!.jsonPrimitive.content)
            assertEquals("device-1", json["deviceId"]!!.jsonPrimitive.content)
            assertEquals("GAME_JOIN", json["type"]!!.jsonPrimitive.content)
            assertEquals(JsonPrimitive("T-42"), json["tableId"])
        } finally {
            server.stop(0)
        }
    }

    /** With the server's DB flow on (batches of 1), a batch the log server refuses is sent again after a wait, not at once and without end. */
    @Test
    fun refusedDbBatchIsNotResentAtOnce() {
        // Counted atomically because posts arrive on the server's thread while the test thread
        // reads them.
        val posts = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        // The root context catches every path under the base URL.
        server.createContext("/") { exchange ->
            posts.incrementAndGet()
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        try {
            AppDataContainer.getInstance().getConfig().mltLogsBaseUrl = "http://127.0.0.1:${server.address.port}/"
            // DB flow on with a batch size of 1, so this single event is a full batch and is sent
            // at once.
            AppDataContainer.getInstance().setUpgradeUrl("""{"isMLTEnabled":true,"isMLTDBEnabled":true,"mltDBBatchSize":1}""")
            MLTLoggerHelper.logWithJourney("LoginGoogleClick", "loginJourney")

            val start = System.currentTimeMillis()
            // Polls every 50 ms for up to 15 s until the first post arrives.
            while (posts.get() == 0 && System.currentTimeMillis() - start < 15_000) Thread.sleep(50)
            assertEquals(1, posts.get())
            Thread.sleep(1500)
            // Allows one resend in the 1.5 s window, but more means the refused batch was retried
            // at once.
            assertTrue("the refused batch was sent ${posts.get()} times", posts.get() <= 2)
        } finally {
            server.stop(0)
        }
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()
}

package com.a23.mlt_logger.presentation

import org.junit.After
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MLT logger job: a logged event is built from the stored logger config and sent to the log server (a stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class LoggerFacadeTest {

    @Test
    fun loggedEventIsSentWithTheStoredConfig() {
        val received = ArrayBlockingQueue<Pair<String, String>>(4)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/logs") { exchange ->
            received.add(exchange.requestMethod to exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            LoggerFacade.initialize("PROD", "device-1", "http://127.0.0.1:${server.address.port}/logs", "Pixel,7,14", "7.6.2")
            LoggerFacade.setUserName("player7")
            LoggerFacade.logEvent("2026-01-01 12:00:00.000 +0530", "GAME_JOIN", hashMapOf<String, Any>("tableId" to "T-42"))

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

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()
}

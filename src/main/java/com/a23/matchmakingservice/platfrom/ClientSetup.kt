/*
 * Builds a Ktor HTTP client on the Android engine; createClient runs one configuration pass that
 * installs JSON content negotiation and timeouts, each set up by its own private helper.
 */
package com.a23.matchmakingservice.platfrom

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.net.SocketException

// Logs the exception and reports whether it was a socket-level failure.
fun handleException(e: Exception): Boolean {
    println("MMS handleException the exception is $e")
    // The is check also matches SocketException subclasses.
    return e is SocketException
}
fun createClient(): HttpClient {
    return HttpClient(Android) {
        configureClient(this)
    }
}
private fun configureClient(config: HttpClientConfig<*>) {
    config.install(ContentNegotiation) { configureContentNegotiation(this) }
    config.install(HttpTimeout) { configureTimeouts(this) }
}
private fun configureContentNegotiation(config: ContentNegotiationConfig) {
    config.json(Json { configureJson(this) })
}
private fun configureJson(builder: JsonBuilder) {
    builder.apply {
        // Lenient parsing and ignored unknown keys let loose JSON or responses with extra fields
        // still decode; encodeDefaults writes default-valued properties into request bodies too.
        isLenient = true
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
private fun configureTimeouts(config: HttpTimeoutConfig) {
    // Applies to both the whole request and connecting; the socket timeout stays unset.
    val timeout = 5000L
    config.apply {
        requestTimeoutMillis = timeout
        connectTimeoutMillis = timeout
    }
}

/*
 * Builds the Ktor client on the Android engine with JSON content negotiation. create calls
 * extension functions in a chain that set up the client, then the negotiation plugin, then the
 * Json parser.
 */
package com.a23.mlt_logger.platform

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal object HttpClientFactory {

    fun create(): HttpClient {
        return HttpClient(Android) {
            configure()
        }
    }

    private fun HttpClientConfig<*>.configure() {
        install(ContentNegotiation) {
            configureContentNegotiation()
        }
    }

    private fun ContentNegotiationConfig.configureContentNegotiation() {
        json(
            Json {
                configureJson()
            }
        )
    }

    private fun JsonBuilder.configureJson() {
        // Skips response fields that have no matching property.
        ignoreUnknownKeys = true
        // Also accepts loosely formatted JSON, such as unquoted strings.
        isLenient = true
        // Replaces nulls or unknown enum values with the property's default, when that property
        // has one.
        coerceInputValues = true
    }
}

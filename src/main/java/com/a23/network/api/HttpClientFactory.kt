/*
 * Builds Ktor HTTP clients on the Android engine whose ContentNegotiation uses Gson for JSON,
 * pretty-printing output, writing null fields and parsing leniently.
 */
package com.a23.network.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.gson.gson

object HttpClientFactory {
    fun createClient(): HttpClient{
        return HttpClient(Android) {

            // Install ContentNegotiation for JSON
            install(ContentNegotiation) {
                gson {
                    setPrettyPrinting()
                    serializeNulls()
                    setLenient()
                }
            }
        }
    }
}

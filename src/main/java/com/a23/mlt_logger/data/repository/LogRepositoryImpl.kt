/*
 * Sends one log entry as a JSON POST. The LogModel is encoded to a JSON object, entries from the
 * extra map are merged into it, and the resulting string is posted to the configured base URL.
 * saveLog reads the configuration from LoggerConfigManager on every call. serializeLog relies on
 * toJsonElement for map values that are neither strings nor JSON objects.
 */
package com.a23.mlt_logger.data.repository

import com.a23.mlt_logger.config.LoggerConfigManager
import com.a23.mlt_logger.domain.model.LogModel
import com.a23.mlt_logger.domain.repository.LogRepository
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class LogRepositoryImpl(private val httpClient: HttpClient) : LogRepository {

    override suspend fun saveLog(logModel: LogModel, log: HashMap<String, Any>?) {
        // Any exception is printed and swallowed, so callers never see a failed send. This
        // includes the one getConfig throws when nothing is configured.
        try {
            val config = LoggerConfigManager.getConfig()
            val requestBody = serializeLog(
                Json.encodeToJsonElement(logModel).jsonObject,
                log
            )
            println("request body is $requestBody ")
            val client = httpClient
            val url = config.baseURL
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(requestBody)
                header("X-Apikey", "YOUR_API_KEY")
            }
            println("response is : ${response.status} | logModel : $logModel | url ")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun serializeLog(logModelObject: JsonObject, logMap: HashMap<String, Any>?): String {
        val mapObject = logModelObject.toMutableMap()
        logMap?.forEach {
            // JsonObject and String values are copied; numbers, booleans, JSON elements and lists
            // are converted; other types are dropped. A map key equal to a logModel field
            // overrides that field.
            if (it.value is JsonObject) {
                mapObject[it.key] = it.value as JsonObject
            } else if (it.value is String) {
                mapObject[it.key] = JsonPrimitive(it.value as String)
            } else {
                val key = it.key
                toJsonElement(it.value)?.let { element -> mapObject[key] = element }
            }
        }
        // Example: model fields {"a":1} merged with map {"a":"x","b":true} encode to
        // {"a":"x","b":true}.
        return Json.encodeToString(JsonObject(mapObject))
    }

    /**
     * Returns null for unsupported types so the caller skips them. Inside a list, such items are
     * removed by mapNotNull, while a null item becomes JsonNull and is kept.
     */
    private fun toJsonElement(value: Any?): JsonElement? = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Iterable<*> -> JsonArray(value.mapNotNull { item -> toJsonElement(item) })
        else -> null
    }

}

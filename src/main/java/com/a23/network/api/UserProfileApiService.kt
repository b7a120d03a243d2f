/*
 * Posts a fetchPlayerProfile request with the player list, event name and A/B flag, authorised by
 * a bearer token. It returns the decoded PlayerProfileResponseDTO together with the raw JSON text.
 * The request body is encoded to a string with kotlinx Json before sending, and the reply is
 * decoded the same way. Failures become Result.Error with a message and a status code: the HTTP
 * code from response exceptions, and 500 for network and other errors.
 */
package com.a23.network.api

import com.a23.network.model.PlayerProfileRequest
import com.a23.network.model.PlayerProfileResponseDTO
import com.a23.common.utils.Result
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class UserProfileApiService( private val client: HttpClient,
                          private val baseUrl: String) {
    suspend fun getUserProfiles(
        playersList: List<String>,
        eventName: String,
        isABEnabled: Boolean,
        token: String,
    ): Result<Pair<PlayerProfileResponseDTO, String>> {
        return try {
            val requestDto = PlayerProfileRequest(
                eventName = eventName,
                players = playersList,
                isABEnabled = isABEnabled)

            val bodyString = Json.encodeToString(PlayerProfileRequest.serializer(), requestDto)

            // baseUrl is joined by plain concatenation, so it must end with a slash: a base ending
            // in "/api/" gives ".../api/fetchPlayerProfile".
            val statement: HttpStatement = client.prepareRequest(baseUrl + "fetchPlayerProfile") {
                headers {
                    append(HttpHeaders.Authorization, "Bearer $token")
                }
                contentType(ContentType.Application.Json)
                setBody(bodyString)
                method = HttpMethod.Post
            }

            val response = statement.execute()
            val jsonString = response.bodyAsText()
            val responseDto = Json.decodeFromString(PlayerProfileResponseDTO.serializer(), jsonString)

            Result.Success(Pair(responseDto, jsonString))

        } catch (e: ClientRequestException) { // 4xx
            Result.Error("Client Error: ${e.message}", e.response.status.value)
        } catch (e: ResponseException) { // 3xx, 5xx, or other server issues
            Result.Error("Server Error: ${e.message}", e.response.status.value)
        } catch (e: IOException) { // Network issues
            Result.Error("Network error: ${e.localizedMessage}", 500)
        } catch (e: Exception) { // Other issues
            // Cancellation is rethrown so that the calling coroutine still cancels instead of
            // returning an error.
            if (e is CancellationException) throw e
            Result.Error(e.localizedMessage ?: "Unknown error", 500)
        }
    }
}

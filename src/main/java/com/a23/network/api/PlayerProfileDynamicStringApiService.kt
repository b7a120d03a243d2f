/*
 * Fetches a player-profile strings JSON file with a GET request and decodes it into a
 * PlayerProfileDynamicStringsDTO wrapped in Result. The URL is rebuilt from the template on each
 * call, with channel and environment filled in from AppState.languageCode, so a change to that
 * value takes effect on the next fetch.
 */
package com.a23.network.api

import com.a23.common.AppState
import com.a23.network.model.PlayerProfileDynamicStringsDTO
import com.a23.common.utils.Result
import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json

class PlayerProfileDynamicStringApiService(private val client: HttpClient) {
    private val urlFormat = "https://upgrades.gamehub.example/cardgame/DS/<CHANNEL>/<ENV>/player_profile.json"
    private fun getChannel(): String {
        return AppState.languageCode.uppercase()
    }

    private fun getEnvironment(): String {
        // The match ignores case: a languageCode of "en" gives channel "EN" and environment "QA",
        // while a code containing "prod" is used, uppercased, for both.
        return if (AppState.languageCode.contains("PROD",true)) AppState.languageCode.uppercase() else "QA"
    }

    private fun buildProfileUrl(): String {
        return urlFormat
            .replace("<CHANNEL>", getChannel())
            .replace("<ENV>", getEnvironment())
    }

    suspend fun fetchStringsFromS3(
        lastUpdated: String? = null
    ): Result<PlayerProfileDynamicStringsDTO> = try {
        val statement: HttpStatement = client.prepareRequest(buildProfileUrl()) {
            accept(ContentType.Application.Json)
            method = HttpMethod.Get
        }
        val response = statement.execute()
        val jsonString = response.bodyAsText()
        // The body text is decoded with the default kotlinx Json instance rather than the client's
        // Gson setup, so an unknown key throws and ends up in the catch below.
        val data =
            Json.decodeFromString<PlayerProfileDynamicStringsDTO>(jsonString)
        Result.Success(data)
    } catch (e: Exception) {
        Result.Error(e.localizedMessage ?: "Unknown error")
    }
}

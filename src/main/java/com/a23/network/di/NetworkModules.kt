package com.a23.network.di

import com.a23.network.api.HttpClientFactory
import com.a23.network.api.PlayerProfileDynamicStringApiService
import com.a23.network.api.UserProfileApiService
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

object NetworkModules {

    /**
     * Base URL of the player-profile API. UserProfileApiService appends its path to it, so it ends
     * with a slash. Read when the service is first taken from Koin.
     */
    var userProfileBaseUrl: String = "https://profile.cardgames.example/api/v1/"

    fun getNetworkModule(): Module = module {
        // One Ktor client for every service of this module.
        single<HttpClient> { HttpClientFactory.createClient() }
        single { UserProfileApiService(get(), userProfileBaseUrl) }
        single { PlayerProfileDynamicStringApiService(get()) }
    }
}

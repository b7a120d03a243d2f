/*
 * Builds the matchmaking object graph once per process: the HTTP client feeds the repository,
 * which feeds the use case, which feeds the service.
 */
package com.a23.matchmakingservice.di

import com.a23.matchmakingservice.data.repository.MatchMakingRepositoryImpl
import com.a23.matchmakingservice.data.service.MatchMakingService
import com.a23.matchmakingservice.domain.repository.MatchMakingRepository
import com.a23.matchmakingservice.domain.usecase.MatchMakingUseCase
import com.a23.matchmakingservice.platfrom.createClient
import io.ktor.client.HttpClient

object ServiceLocator {

    /**
     * Default lazy mode synchronizes, so concurrent first reads share one client.
     */
    val httpClient: HttpClient by lazy {
        createHttpClient()
    }

    val repository: MatchMakingRepository by lazy {
        createRepository()
    }
    val useCase: MatchMakingUseCase by lazy {
        createUseCase()
    }
    /**
     * This property is eager, so initializing the object reads useCase and builds the whole lazy
     * chain at once.
     */
    val matchMakingService: MatchMakingService = MatchMakingService(useCase)

   private fun createHttpClient(): HttpClient {
      return createClient()
    }
    private fun createRepository(): MatchMakingRepository  {
        return MatchMakingRepositoryImpl(httpClient)
    }
    private fun createUseCase(): MatchMakingUseCase {
        return MatchMakingUseCase(repository)
    }
}

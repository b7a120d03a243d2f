/*
 * Builds the logger's objects the first time they are read. Each lazy property creates its object
 * from the one before it, so reading service creates useCase, then repository, then httpClient in
 * turn. Each object is built once and then shared.
 */
package com.a23.mlt_logger.di

import com.a23.mlt_logger.data.repository.LogRepositoryImpl
import com.a23.mlt_logger.data.service.LoggerService
import com.a23.mlt_logger.domain.usecase.LogUseCase
import com.a23.mlt_logger.platform.HttpClientFactory
import io.ktor.client.HttpClient

internal object ServiceLocator {

    /**
     * Kotlin's default lazy is synchronized, so threads reading this at the same time for the
     * first time still get a single client.
     */
    val httpClient by lazy { createHttpClient() }
    val repository by lazy { createRepository() }
    val useCase by lazy { createUseCase() }
    val service by lazy { createService() }

    private fun createHttpClient(): HttpClient {
        return HttpClientFactory.create()
    }

    private fun createRepository(): LogRepositoryImpl {
        return LogRepositoryImpl(httpClient)
    }

    private fun createUseCase(): LogUseCase {
        return LogUseCase(repository)
    }

    private fun createService(): LoggerService {
        return LoggerService(useCase)
    }
}

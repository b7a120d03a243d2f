package com.a23.feature.cric_score.domain.usecase

import com.a23.feature.cric_score.domain.repository.CricketRepository

/**
 * UseCase for refreshing cricket data
 */
class RefreshCricketDataUseCase(
    private val repository: CricketRepository
) {
    /**
     * Invoke the use case to refresh cricket data
     */
    suspend fun refreshCricketData() {
        // Suspends until the repository finishes. Any exception it throws reaches the caller
        // uncaught.
        repository.refresh()
    }
}

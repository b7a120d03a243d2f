package com.a23.feature.cric_score.domain.usecase

import com.a23.feature.cric_score.domain.model.CricketDataResult
import com.a23.feature.cric_score.domain.repository.CricketRepository
import kotlinx.coroutines.flow.Flow

/**
 * UseCase for observing cricket data at regular intervals
 */
class ObserveCricketDataUseCase(
    private val repository: CricketRepository
) {
    /**
     * Invoke the use case to get cricket data at regular intervals
     */
    fun observeCricketData(intervalMs: Long): Flow<CricketDataResult> {
        // intervalMs is passed through as given. Zero or negative values are not checked here and
        // are left to the repository.
        return repository.observeResults(intervalMs)
    }
}

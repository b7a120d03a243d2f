package com.a23.feature.cric_score.domain.usecase

import com.a23.feature.cric_score.domain.model.CricketDataResult
import com.a23.feature.cric_score.domain.repository.CricketRepository
import kotlinx.coroutines.flow.Flow

/**
 * UseCase for getting cricket data
 */
class GetCricketDataUseCase(
    private val repository: CricketRepository
) {
    /**
     * Invoke the use case to get the latest cricket data
     */
    fun getCricketData(): Flow<CricketDataResult> {
        // Hands back the repository's flow unchanged. Nothing is collected here, so work starts
        // only when a caller collects it.
        return repository.observeLatest()
    }
}

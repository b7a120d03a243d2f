package com.a23.feature.cric_score.domain.repository

import com.a23.feature.cric_score.domain.model.CricketDataResult
import kotlinx.coroutines.flow.Flow

/**
 * Results arrive as a Flow, so loading and error states travel inside CricketDataResult, not as
 * exceptions.
 */
interface CricketRepository {
    /**
     * Refreshes the data
     */
    suspend  fun refresh()
    
    /**
     * Observes the latest results
     */
    fun observeLatest(): Flow<CricketDataResult>
    
    /**
     * Observe results with automatic polling at specified intervals
     */
    fun observeResults(intervalMs: Long): Flow<CricketDataResult>
}

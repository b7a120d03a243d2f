/*
 * Polls the cricket API on a fixed interval in a background coroutine and publishes each result
 * into one shared state flow. Starting observation first cancels any earlier loop, so only one
 * runs at a time, and both observe methods expose the same state.
 */
package com.a23.feature.cric_score.data.repository

import com.a23.feature.cric_score.data.api.CricketApi
import com.a23.feature.cric_score.data.model.toMatches
import com.a23.feature.cric_score.domain.model.CricketDataResult
import com.a23.feature.cric_score.domain.repository.CricketRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CricketRepositoryImpl(
    private val cricketApiService: CricketApi
) : CricketRepository {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds the running polling job, or null when stopped.
     */
    private var job: Job? = null

    /**
     * Each update copies the previous value, so matches survive failures and restarts.
     */
    private val resultState = MutableStateFlow(CricketDataResult())

    private val loadingState = MutableStateFlow(false)

    override fun observeResults(intervalMs: Long): Flow<CricketDataResult> {

        // Cancels any running loop so two loops never write the state at once.
        reset()
        job = scope.launch {
            while (isActive) {
                // A failed fetch is reported but does not stop the polling loop
                try {
                    resultState.value = resultState.value.copy(isLoading = true)
                    val response = cricketApiService.fetchMatches()
                    val matches = response.toMatches()

                    // A success clears any error left by an earlier failure.
                    resultState.value = resultState.value.copy(
                        matches = matches,
                        lastUpdated = System.currentTimeMillis(),
                        isLoading = false,
                        error = null
                    )
                } catch (e: CancellationException) {
                    // Rethrown so cancellation ends the loop instead of being caught below and
                    // shown as an error.
                    throw e
                } catch (e: Exception) {
                    // Earlier matches stay; a null message becomes "Unknown Error".
                    resultState.value = resultState.value.copy(
                        isLoading = false,
                        error = e.localizedMessage ?: "Unknown Error"
                    )
                }

                // The wait starts after the fetch ends, so with intervalMs 5000 and a 1-second
                // fetch, fetches begin about 6 seconds apart.
                delay(intervalMs)
            }
            loadingState.value = false
        }

        // Returned at once, holding the current state before the first fetch finishes.
        return resultState.asStateFlow()
    }

    override suspend fun refresh() {
        // Stops polling without starting a new fetch.
        reset()
    }

    override fun observeLatest(): Flow<CricketDataResult> = resultState.asStateFlow()

    fun reset() {
        job?.cancel()
        job = null
        loadingState.value = false
        // Clears the loading flag that a fetch cancelled mid-request leaves set.
        resultState.value = resultState.value.copy(isLoading = false)
    }
}

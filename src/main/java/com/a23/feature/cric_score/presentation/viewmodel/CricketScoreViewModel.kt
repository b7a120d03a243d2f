/*
 * Drives a cricket score widget's UI state from one long-lived stream of cached results, collected
 * from construction onward, while separate calls start and stop polling whose own output is
 * discarded. UI events map onto tooltip visibility changes plus polling start or stop, and every
 * emitted result is copied field by field into the single state flow exposed as uiState. The
 * polling interval should be set before polling starts, since each start reads it at that moment.
 */
package com.a23.feature.cric_score.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a23.feature.cric_score.domain.model.CricketDataResult
import com.a23.feature.cric_score.domain.usecase.GetCricketDataUseCase
import com.a23.feature.cric_score.domain.usecase.ObserveCricketDataUseCase
import com.a23.feature.cric_score.domain.usecase.RefreshCricketDataUseCase
import com.a23.feature.cric_score.presentation.model.CricketScoreEvent
import com.a23.feature.cric_score.presentation.model.CricketScoreState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CricketScoreViewModel(
    private val startCricketPollingUseCase: ObserveCricketDataUseCase,
    private val stopCricketPollingUseCase: RefreshCricketDataUseCase,
    private val getCachedCricketDataUseCase: GetCricketDataUseCase,
) : ViewModel() {
    /**
     * Defaults to 10000 ms and is read only when startPolling launches, so a later change affects
     * only later starts.
     */
    private var pollingIntervalMillis = 10000L

    // Mutable state flow to hold the UI state
    private val _mutableState = MutableStateFlow(CricketScoreState())
    var scoreWidgetCallbacks: ScoreWidgetCallbacks? = null
        private set

    // Expose immutable state flow to UI
    val uiState: StateFlow<CricketScoreState> = _mutableState.asStateFlow()

    init {
        // Collect cached scores when ViewModel starts and always keep updated
        viewModelScope.launch {
            // Results from this flow are the only source of score fields in uiState, and the
            // collection runs until viewModelScope is cancelled.
            getCachedCricketDataUseCase.getCricketData()
                .collect(ScoreResultCollector())
        }
    }

    // Handle UI events
    fun onEvent(event: CricketScoreEvent) {
        // ShowTooltip shows the tooltip and polls, HideTooltip hides it and stops polling, and
        // RefreshData polls with the tooltip state left as it is.
        when (event) {
            CricketScoreEvent.ShowTooltip -> onRefresh()
            CricketScoreEvent.HideTooltip -> resetAndStop()
            CricketScoreEvent.RefreshData -> onStart()
        }
    }

    fun resetAndStop() {
        // The state changes at once, while the stop request runs later in its own coroutine.
        _mutableState.update { it.copy(isTooltipVisible = false) }
        stopPolling()
    }

    /** Starts polling without changing the tooltip state */
    fun onStart() {
        startPolling()
    }

    fun setPollingTimeInMillis(pollingTimeInMillis: Long) {
        pollingIntervalMillis = pollingTimeInMillis
    }

    fun setScoreWidgetCallbacks(scoreWidgetCallBacks: ScoreWidgetCallbacks?) {
        this.scoreWidgetCallbacks = scoreWidgetCallBacks
    }

    /** Shows the tooltip and starts polling */
    fun onRefresh() {
        _mutableState.update { it.copy(isTooltipVisible = true) }
        startPolling()
    }

    /** Start polling with the configured interval in millis */
    fun startPolling() {
        // Each call launches a separate collection whose results are dropped, because uiState is
        // fed by the cached flow collected in init.
        viewModelScope.launch {
            startCricketPollingUseCase.observeCricketData(pollingIntervalMillis)
                .collect(IgnoreResultCollector)
        }
    }

    /** Stop polling */
    fun stopPolling() {
        viewModelScope.launch {
            stopCricketPollingUseCase.refreshCricketData()
        }
    }

    // Stop polling when the ViewModel is cleared
    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch {
            stopCricketPollingUseCase.refreshCricketData()
        }
    }

    private inner class ScoreResultCollector : FlowCollector<CricketDataResult> {
        override suspend fun emit(value: CricketDataResult) {
            with(value) {
                // isLoading, matches, error and lastUpdated are replaced from the result, while
                // other fields such as isTooltipVisible keep their current values.
                _mutableState.update {
                    it.copy(
                        isLoading = isLoading,
                        matches = matches,
                        error = error,
                        lastUpdated = lastUpdated,
                    )
                }
            }
        }
    }

    private object IgnoreResultCollector : FlowCollector<CricketDataResult> {
        override suspend fun emit(value: CricketDataResult) {
            /* Ignore result */
        }
    }
}

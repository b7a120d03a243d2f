/*
 * Holds the tourney rebuy timer's active and maximum times as read-only StateFlows for observers,
 * with setters that replace each value; both start at 20.
 */
package com.pelnetec.game.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TourneyReBuyTimerViewModel : ViewModel() {

    private val _activeTime = MutableStateFlow(20)
    val activeTime: StateFlow<Int> = _activeTime.asStateFlow()

    private val _maxTime = MutableStateFlow(20)
    val maxTime: StateFlow<Int> = _maxTime.asStateFlow()


    fun setActiveTime(seconds: Int) {
        _activeTime.value = seconds
    }

    fun setMaxTime(time: Int) {
        _maxTime.value = time
    }

}

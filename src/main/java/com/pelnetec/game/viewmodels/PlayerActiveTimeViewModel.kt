/*
 * Holds a player's active time and maximum time as read-only StateFlows for observers, with
 * setters that replace each value; both start at 0.
 */
package com.pelnetec.game.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerActiveTimeViewModel : ViewModel() {

    private val _activeTime = MutableStateFlow(0)
    val activeTime: StateFlow<Int> = _activeTime.asStateFlow()

    private val _maxTime = MutableStateFlow(0)
    val maxTime: StateFlow<Int> = _maxTime.asStateFlow()


    fun setActiveTime(seconds: Int) {
        _activeTime.value = seconds
    }

    fun setMaxTime(time: Int) {
        _maxTime.value = time
    }

}

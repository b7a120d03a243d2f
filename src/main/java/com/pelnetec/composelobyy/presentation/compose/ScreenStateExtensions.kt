package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.State
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState

/** The screen state that a compose State holds now. */
fun State<AdvancedLobbyScreenState>.unwrapScreenState(): AdvancedLobbyScreenState = value

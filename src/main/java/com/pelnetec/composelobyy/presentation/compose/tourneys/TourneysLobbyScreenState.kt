package com.pelnetec.composelobyy.presentation.compose.tourneys

/**
 * Data class representing the state of the tourney lobby screen,
 * including tourney tabs, page count and default start index.
 */
data class TourneysLobbyScreenState(
    val tourneyTabsList: List<TourneysPagerStripState> = emptyList(),
    val tourneyPageCount: Int = 1000,
    val defaultScreenStartIndex: Int = 1,
)

package com.a23.feature.cric_score.presentation.model

/**
 * Sealed class to represent events
 */
sealed class CricketScoreEvent {
    /**
     * Event for refreshing cricket data
     */
    data object RefreshData : CricketScoreEvent()
    
    /**
     * Event for showing the tooltip
     */
    data object ShowTooltip : CricketScoreEvent()
    
    /**
     * Event for hiding the tooltip
     */
    data object HideTooltip : CricketScoreEvent()
}

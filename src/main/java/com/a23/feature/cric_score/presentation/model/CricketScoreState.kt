package com.a23.feature.cric_score.presentation.model

import com.a23.feature.cric_score.domain.model.CricketMatch

/**
 * State class for Cricket Score UI
 */
data class CricketScoreState(
    val isLoading: Boolean = true,
    val matches: List<CricketMatch> = emptyList(),
    val error: String? = null,
    val lastUpdated: Long = 0,
    val isTooltipVisible: Boolean = false
)

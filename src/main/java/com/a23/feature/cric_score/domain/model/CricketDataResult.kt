/*
 * Holds matches along with loading and error state. lastUpdated defaults to the construction time,
 * in milliseconds.
 */
package com.a23.feature.cric_score.domain.model

data class CricketDataResult(
    val matches: List<CricketMatch> = emptyList(),
    val lastUpdated: Long = System.currentTimeMillis(),
    val isLoading: Boolean = false,
    val error: String? = null
)

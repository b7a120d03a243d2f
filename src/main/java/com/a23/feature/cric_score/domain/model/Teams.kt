/*
 * Pairs the two sides of a single match as teamA and teamB.
 */
package com.a23.feature.cric_score.domain.model

data class Teams(
    val teamA: Team,
    val teamB: Team
)

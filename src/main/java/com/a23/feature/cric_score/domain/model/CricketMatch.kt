/*
 * Describes one match: its names, Long timestamps, status and score text, a parsed MatchStatus,
 * and both teams.
 */
package com.a23.feature.cric_score.domain.model

data class CricketMatch(
    val matchId: String,
    val matchName: String,
    val matchDateTimeGMT: Long,
    val matchResult: String,
    val matchStatus: MatchStatus,
    val statusMessage: String,
    val startDateTimestamp: Long,
    val scoreText: String,
    val teams: Teams
)

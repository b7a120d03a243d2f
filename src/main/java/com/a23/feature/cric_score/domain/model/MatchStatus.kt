/*
 * Classifies a match's state. fromString maps a text status to one of the four constants.
 */
package com.a23.feature.cric_score.domain.model

enum class MatchStatus {
    UPCOMING, LIVE, COMPLETED, UNKNOWN;

    companion object {
        fun fromString(status: String): MatchStatus {
            // Matching ignores case, so "Live" gives LIVE. Any other text, including an empty one,
            // gives UNKNOWN.
            return when (status.lowercase()) {
                "upcoming" -> UPCOMING
                "live" -> LIVE
                "completed" -> COMPLETED
                else -> UNKNOWN
            }
        }
    }
}

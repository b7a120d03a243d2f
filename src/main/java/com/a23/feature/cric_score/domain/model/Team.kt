/*
 * Holds one side's ids, names, score text and flag, and whether it is batting.
 */
package com.a23.feature.cric_score.domain.model

data class Team(
    val isBatting : Boolean,
    val teamName: String,
    val teamShortName: String,
    val teamId: String,
    val teamScore: String,
    val teamFlag: String
)

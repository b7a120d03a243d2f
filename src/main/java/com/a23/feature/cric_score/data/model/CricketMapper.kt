/*
 * Extension functions that turn the Gson DTOs into domain models. toMatches maps each match
 * through toMatch, which converts the nested teams through toTeams and toTeam. Most fields are
 * copied one-to-one.
 */
package com.a23.feature.cric_score.data.model

import com.a23.feature.cric_score.domain.model.CricketMatch
import com.a23.feature.cric_score.domain.model.MatchStatus
import com.a23.feature.cric_score.domain.model.Team
import com.a23.feature.cric_score.domain.model.Teams

fun CricketMatchDto.toMatch(): CricketMatch {
    return CricketMatch(
        matchId = matchId,
        matchName = matchName,
        matchDateTimeGMT = matchDateTimeGMT,
        matchResult = matchResult,
        matchStatus = MatchStatus.fromString(matchStatus),
        statusMessage = statusMessage,
        startDateTimestamp = startDateTimestamp,
        scoreText = scoreText,
        teams = teams.toTeams()
    )
}

fun TeamDto.toTeam(): Team {
    return Team(
        isBatting = isBatting,
        teamName = teamName,
        teamShortName = teamShortName,
        teamId = teamId,
        teamScore = teamScore,
        teamFlag = teamFlag
    )
}

fun TeamsDto.toTeams(): Teams {
    return Teams(
        teamA = teamA.toTeam(),
        teamB = teamB.toTeam()
    )
}

fun CricketApiResponseDto.toMatches(): List<CricketMatch> {
    // Match order is kept, and an empty data list gives an empty result.
    return data.map { it.toMatch() }
}

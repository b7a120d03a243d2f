/*
 * Holds a list of tourney definitions, empty when none are given.
 */
package com.pelnetec.lobby.handlers

data class TourneyResponse(
    val tourneysData: List<NewTourneyGameDef> = emptyList()
)

package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.composelobyy.model.TourneyGameDef

/**
 * Function object that ignores the tourney it is given, usable where a callback must be supplied.
 */
object TourneyItemPreviewAction2 : (TourneyGameDef) -> Unit {
    override fun invoke(p1: TourneyGameDef) {
        acceptTourney(p1)
    }

    fun acceptTourney(it: TourneyGameDef)
    {}
}

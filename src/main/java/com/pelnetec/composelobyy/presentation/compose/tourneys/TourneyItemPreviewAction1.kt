/*
 * This is a no-op (TourneyGameDef) -> Unit callback: invoke hands the tourney to acceptTourney,
 * whose body is empty.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import com.pelnetec.composelobyy.model.TourneyGameDef

object TourneyItemPreviewAction1 : (TourneyGameDef) -> Unit {
    override fun invoke(tourney: TourneyGameDef) {
        acceptTourney(tourney)
    }

    fun acceptTourney(it: TourneyGameDef)
    {}
}

package com.pelnetec.composelobyy.presentation

import com.pelnetec.GVModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import java.util.HashMap

/**
 * Pairs the tourney status map with the game list
 */
internal suspend fun combineTourneyStatus(
    state: HashMap<String, HashMap<String, TourneyGameDefStatus>>,
    value: List<GVModel>
): Pair<HashMap<String, HashMap<String, TourneyGameDefStatus>>, List<GVModel>> {
    // Plain pairing so a combine step can pass both values downstream unchanged.
    return state to value
}

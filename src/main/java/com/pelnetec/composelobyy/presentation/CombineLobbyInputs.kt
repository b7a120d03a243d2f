/*
 * Packs the game definitions, the selected index, the KYC flag pair and the location state into
 * one nested pair shaped as LobbyUpdateCollector expects, with nulls passed through as they are.
 */
package com.pelnetec.composelobyy.presentation

import com.app.location.DynamicLocationState
import com.pelnetec.db.GameDef

class CombineLobbyInputs {

    suspend operator fun invoke(
        gamesDefs: List<GameDef>?,
        selectedCashIndex: Int?,
        kyc: Pair<Boolean, Boolean>,
        locState: DynamicLocationState?
    ): Pair<Pair<List<GameDef>?, Int?>, Pair<Pair<Boolean, Boolean>, DynamicLocationState?>> {
        return Pair(
            Pair(gamesDefs, selectedCashIndex),
            Pair(kyc, locState)
        )
    }
}

/*
 * Declares how game definitions are read, either filtered once or observed as a flow.
 */
package com.pelnetec.composelobyy.domain.repository

import com.pelnetec.db.GameDef
import kotlinx.coroutines.flow.Flow

interface GameDefRepository {
    /**
     * isCash defaults to null when callers omit it.
     */
    suspend fun getFilteredGameDefs(
        gameType: String,
        isPlayerBeginner: Boolean,
        isOwnJoker: Boolean,
        isJoker: Boolean,
        playerAceLevel: Int,
        isVip: Boolean,
        isCash: Boolean? = null
    ): List<GameDef>

    suspend fun getGameDefs() : Flow<List<GameDef>>

}

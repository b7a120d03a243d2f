/*
 * Serves game definitions from a GameDefDao, by default RummyDBAccess.gameDefDao. It offers either
 * a one-shot filtered query or a flow of all games.
 */
package com.pelnetec.composelobyy.data.repository

import com.pelnetec.composelobyy.domain.repository.GameDefRepository
import com.pelnetec.db.GameDef
import com.pelnetec.db.GameDefDao
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.RummyDBAccess
import kotlinx.coroutines.flow.Flow

class GameDefRepositoryImpl constructor(private val gameDefDao: GameDefDao = RummyDBAccess.gameDefDao) :
    GameDefRepository {
    /**
     * Forwards the caller's flags and adds segment game IDs from PlayerRepository. The ace level
     * is used only for visibility, and player count, eligibility and sorting are passed as null.
     */
    override suspend fun getFilteredGameDefs(
        gameType: String,
        isPlayerBeginner: Boolean,
        isOwnJoker: Boolean,
        isJoker: Boolean,
        playerAceLevel: Int,
        isVip: Boolean,
        isCash: Boolean?
    ): List<GameDef> = gameDefDao.getFilteredGames(
            gameType = gameType,
            isCashGame = isCash,
            isBeginner = isPlayerBeginner,
            isJoker = isJoker,
            isOwnJoker = isOwnJoker,
            playerCount = null,
            segmentGIDs = PlayerRepository.getGameIds(),
            aceLevelVisibility = playerAceLevel,
            aceLevelEligibility = null,
            playerVIP = isVip,
            sortName = null,
            sortOrder = null
        )

    /**
     * Returns the DAO's flow of all games unfiltered.
     */
    override suspend fun getGameDefs(): Flow<List<GameDef>> {
        return gameDefDao.observeAllGames()
    }

}

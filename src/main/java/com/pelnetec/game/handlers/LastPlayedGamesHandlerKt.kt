/*
 * Builds web game-definition entries for the last-played and recommended games and stores the
 * result in PlayerRepository. buildLastPlayedGameDef loads a game definition by id, checks it
 * against the player's game passes, and hands a copy with an adjusted type and run count to
 * ComposeLobbyUtils. updateDataToLastPlayedJSONInfo runs that builder on an IO coroutine and
 * assembles a WebViewGameDefData in one of three ways, chosen by its two flags. It then saves the
 * result with setLastPlayedJSONInfoData.
 */
package com.pelnetec.game.handlers

import com.pelnetec.composelobyy.model.LastPlayedGamesModel
import com.pelnetec.composelobyy.model.WebGameDef
import com.pelnetec.composelobyy.model.WebViewGameDefData
import com.pelnetec.composelobyy.utils.ComposeLobbyUtils
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.RummyDBAccess
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun getLastPlayedGameDef(
    gameId: Int,
    runCount: Int,
    isLastPlayedGame: Boolean
): WebGameDef? {
    // Callers must state isLastPlayedGame; the builder behind it defaults that flag to false.
    return buildLastPlayedGameDef(gameId, runCount, isLastPlayedGame)
}

fun buildLastPlayedGameDef(
    gameId: Int,
    runCount: Int,
    isLastPlayedGame: Boolean = false
): WebGameDef? {
    // Any exception from the pass check, the DAO or the conversion is printed and turned into
    // null, so callers skip that entry.
    return try {
        val isGamePassGame = GamePassUtils.hasPassForGame(gameId, PlayerRepository.getGamePasses())
        val gameDef = RummyDBAccess.gameDefDao.getGameById(gameId)
        // The match is case-insensitive, so "gunshot" also becomes "BestOf1". When no definition
        // is found the type is null and ends up as "".
        val finalgameType = if (gameDef?.gameType.equals("GunShot", true))
            "BestOf1" else gameDef?.gameType
        // winUpto is overwritten with the run count passed in, so a call with runCount 0 yields a
        // definition with winUpto 0.
        ComposeLobbyUtils.toWebGameDef(
            gameDef?.copy(gameType = finalgameType ?: "", winUpto = runCount),
            isGamePassGame,
            isLastPlayedGame
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun updateDataToLastPlayedJSONInfo(
    lastPlayedModel: LastPlayedGamesModel,
    isLastGameUpdated: Boolean = false,
    isFromRunCount: Boolean = false
) {
    CoroutineScope(Dispatchers.IO).launch {
        // isLastGameUpdated is checked first, so when both flags are true the run-count branch is
        // never taken.
        val webViewGameDefData = if (isLastGameUpdated) {
            // Only lastPlayed is replaced, with run count 0. The stored recommended games are kept
            // and isDefault is forced to false.
            PlayerRepository.getGameDefData().copy(
                lastPlayed = getLastPlayedGameDef(
                    lastPlayedModel.lastPlayed.gameDefId,
                    0,
                    true
                ),
                isDefault = false
            )
        } else if (isFromRunCount) {
            // This branch keeps the isDefault already stored rather than the one sent in the
            // model.
            val oldGameDef = PlayerRepository.getGameDefData()
            WebViewGameDefData(
                lastPlayed = getLastPlayedGameDef(
                    lastPlayedModel.lastPlayed.gameDefId,
                    lastPlayedModel.lastPlayed.runCount, true
                ),
                recommendedGames = mutableListOf<WebGameDef>().apply {
                    lastPlayedModel.recommended.forEach {
                        // Recommended games whose build fails are dropped, so the list can be
                        // shorter than the model's list.
                        buildLastPlayedGameDef(it.gameDefId, it.runCount)?.let { gameDef -> add(gameDef) }
                    }
                }, isDefault = oldGameDef.isDefault
            )
        } else {
            // In the default path isDefault comes from the incoming model's last-played entry.
            WebViewGameDefData(
                lastPlayed = getLastPlayedGameDef(
                    lastPlayedModel.lastPlayed.gameDefId,
                    lastPlayedModel.lastPlayed.runCount, true
                ),
                recommendedGames = mutableListOf<WebGameDef>().apply {
                    lastPlayedModel.recommended.forEach {
                        buildLastPlayedGameDef(it.gameDefId, it.runCount)?.let { gameDef -> add(gameDef) }
                    }
                }, isDefault = lastPlayedModel.lastPlayed.isDefault
            )
        }

        PlayerRepository.setLastPlayedJSONInfoData(webViewGameDefData)
    }
}

/*
 * Asks the lobby server for run counts of the player's last-played game and first recommended
 * game. Both ids are sent as one comma-separated string through the lobby encoder and message
 * handler.
 */
package com.pelnetec.game.handlers

import com.pelnetec.composelobyy.model.LastPlayedGamesModel
import com.pelnetec.db.PlayerRepository
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.LobbyEncoder
import com.pelnetec.game.utils.GameDefUtils
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.utils.FlavorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LastPlayedGamesHelper {
    fun requestRunCount() {
        try {
            val model: LastPlayedGamesModel = PlayerRepository.lastPlayedGames
            val gameDefIdLast = model.lastPlayed.gameDefId
            // An empty recommended list throws here, and the catch below swallows it, so nothing
            // is sent.
            val gameDefIdRecommend = model.recommended[0].gameDefId

            if (gameDefIdLast == gameDefIdRecommend) {
                // When both ids match, an upsell game is looked up on an IO coroutine, so that
                // message goes out asynchronously. Otherwise the message is sent on the calling
                // thread.
                CoroutineScope(Dispatchers.IO).launch {
                    var bestOf = GameDefUtils.getUpsellBet(gameDefIdRecommend)
                    // Fall back to the recommended id when no upsell game is found
                    if (bestOf == -1) {
                        bestOf = gameDefIdRecommend
                    }
                    // For example, last 12 with upsell 15 sends "12,15". With no upsell found it
                    // sends "12,12".
                    sendGameIdsToServer("$gameDefIdLast,$bestOf")
                }
            } else {
                sendGameIdsToServer("$gameDefIdLast,$gameDefIdRecommend")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The string is passed unchanged to buildGetRunCountMessage and sent on the "Lobby" channel.
     */
    private fun sendGameIdsToServer(sentGIDTOServer: String) {
        val lobbyEncoder = EncoderLocator.getInstance().getEncoder(
            "Lobby",
            FlavorUtils.getInstance().isProductionBuild
        ) as LobbyEncoder
        val message: String = lobbyEncoder.buildGetRunCountMessage(sentGIDTOServer)
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message)
    }
}

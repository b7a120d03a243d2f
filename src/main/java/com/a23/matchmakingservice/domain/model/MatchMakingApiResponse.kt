/*
 * Serializable matchmaking reply with the game server address, cookie, and game and table ids, all
 * nullable.
 */
package com.a23.matchmakingservice.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MatchMakingApiResponse(
    val gameServerIp: String?,
    val gameServerPort: Int?,
    val cookie: String?,
    val gameId:String?,
    val tableId:String?,
    var responseLogDetails: ResponseLogDetails? = null
)

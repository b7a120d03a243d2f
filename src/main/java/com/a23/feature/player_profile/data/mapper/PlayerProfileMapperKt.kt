/*
 * Converts network player-profile DTOs into domain models. A response's player list maps each
 * non-null entry to a Player, and each Player's recent games map through the game record and game
 * definition converters.
 */
package com.a23.feature.player_profile.data.mapper

import com.a23.network.model.GameDefinitionDto
import com.a23.network.model.GameRecordDto
import com.a23.network.model.PlayerDto
import com.a23.network.model.PlayerProfileResponseDTO
import com.a23.feature.player_profile.domain.model.GameDefinition
import com.a23.feature.player_profile.domain.model.GameRecord
import unnamed.PlayerAceLevel
import com.a23.feature.player_profile.domain.model.Player
import com.a23.feature.player_profile.domain.model.PlayerProfiles
import com.a23.feature.player_profile.presentation.PlayerProfileTab

fun GameDefinitionDto.toPlayer():GameDefinition{
    return GameDefinition(gameType = gameType, bet = bet, isCashGame = isCashGame, playerCount = playerCount)
}

fun GameRecordDto.toMatch():GameRecord{
    // A game counts as won when its status starts with "Win", ignoring case, so "WIN" and "Winner"
    // give true and "Lost" gives false.
    return GameRecord(gameDef = gameDef.toPlayer(), isWon = status.startsWith("Win",true))
}

fun PlayerDto.toProfile(): Player {
    return Player(name = name, isKycVerified = isKycVerified,
        aceLevel = PlayerAceLevel.findByOldName(aceLevel),
        playingSince = playingSince, favGame = favGame,
        lastXWins = lastXWins, lastXDays = lastXDays,
        lastXGames =  this.lastXGames.map { it.toMatch() }, favouriteGameAssets = PlayerProfileTab.fromFavouriteGameName(favGame))
}
fun PlayerProfileResponseDTO.toPlayerProfileList(): PlayerProfiles {

    // Null entries are dropped, so the result can be shorter than the response list, or empty.
    return PlayerProfiles(
        player = player.mapNotNull { it?.toProfile() }
    )
}

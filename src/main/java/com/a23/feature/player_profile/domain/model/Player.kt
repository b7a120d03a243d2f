/*
 * Holds one player's profile data; profileImageUrl is the only mutable field and defaults to
 * empty, so it can be filled in after construction.
 */
package com.a23.feature.player_profile.domain.model

import com.a23.feature.player_profile.presentation.PlayerProfileTab
import unnamed.PlayerAceLevel

data class Player(
    val name: String,
    val isKycVerified: Boolean,
    val aceLevel: PlayerAceLevel,
    val playingSince: String,
    val favGame: String,
    var profileImageUrl: String = "",
    val lastXWins: Int,
    val lastXDays: Int,
    val lastXGames: List<GameRecord>,
    val favouriteGameAssets: PlayerProfileTab
)

/*
 * Wraps the profiles of several players as one list, one Player per entry.
 */
package com.a23.feature.player_profile.domain.model

data class PlayerProfiles(
    val player: List<Player>
)

package com.a23.feature.player_profile.domain.repository

import com.a23.feature.player_profile.domain.model.PlayerProfiles
import com.a23.common.utils.Result

/**
 * Repository contract for player profiles; callers receive the raw response string alongside the
 * parsed result so both can be forwarded together.
 */
interface UserProfileRepository {

    /**
     * Resolves a list of player names to their [PlayerProfiles].
     *
     * @param playersList  Player name keys to resolve.
     * @param isABEnabled  A/B flag passed along with the request.
     * @param eventName    Context event name.
     * @param token        Auth token.
     * @return             Pair of (Result<PlayerProfiles>, raw response string).
     */
    suspend fun fetchUserProfiles(
        playersList: List<String>,
        isABEnabled: Boolean,
        eventName: String,
        token: String
    ): Pair<Result<PlayerProfiles>, String?>
}

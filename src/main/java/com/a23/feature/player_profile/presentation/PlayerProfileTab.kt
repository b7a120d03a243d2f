/*
 * Lists the profile tabs, each with a drawable icon id, and maps a favourite game name to one of
 * them. Names are compared ignoring case, and unknown names fall back to DEALS.
 */
package com.a23.feature.player_profile.presentation

import com.app.feature.player_profile.PlayerProfileDrawableIds

enum class PlayerProfileTab(val icon: Int) {
    STAKE(PlayerProfileDrawableIds.points_tab_icon),
    SPIN(PlayerProfileDrawableIds.spin_tab_icon),
    POOL(PlayerProfileDrawableIds.pool_tab_icon),
    DEALS(PlayerProfileDrawableIds.deals_tab_icon);

    companion object {
        fun fromFavouriteGameName(favouriteGameName: String): PlayerProfileTab {
            // "Stake" and "Points" both map to STAKE, e.g. "POINTS" gives STAKE.
            if (listOf("Stake", "Points").any { favouriteGameName.equals(it, ignoreCase = true) }) {
                return STAKE
            }

            // "SPIN" gives SPIN and "Pool" gives POOL; any other name, such as "Cash", gives
            // DEALS.
            return when {
                favouriteGameName.equals("spin", ignoreCase = true) -> SPIN
                favouriteGameName.equals("pool", ignoreCase = true) -> POOL
                else -> DEALS
            }
        }
    }
}

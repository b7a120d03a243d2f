/*
 * Bundles a display game list with several boolean flags and a maximum icon count, so they pass
 * around as one immutable value.
 */
package com.pelnetec.composelobyy.presentation

import com.pelnetec.composelobyy.model.DisplayGameDef

data class N6Tuple(
    val games: List<DisplayGameDef>,
    val isIconAvailableForAnyGameDef: Boolean,
    val realCount: Boolean,
    val beginnerCount: Boolean,
    val lastPlayed: Boolean,
    val scheduledBet: Boolean,
    val maxIconsCount: Int
)

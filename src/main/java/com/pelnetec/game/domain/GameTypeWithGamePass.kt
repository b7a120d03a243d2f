/*
 * Pairs a game type string with a flag; both default to empty and false.
 */
package com.pelnetec.game.domain

data class GameTypeWithGamePass(
    val gameType: String = "",
    val isGameTypeContainsGP: Boolean = false
)

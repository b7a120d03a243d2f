/*
 * Holds a card selection as card strings, card indexes and a set of group indexes, all empty by
 * default.
 */
package com.pelnetec.game.domain

data class PlayCardInfo
    (
    val selectedCards: ArrayList<String> = ArrayList<String>(),
    val sourceCardIndex : ArrayList<Int> = arrayListOf<Int>(),
    val sourceGroupIndex: Set<Int> = setOf<Int>()
    )

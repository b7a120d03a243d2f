/*
 * Holds a list of string ids named lbIds, with no JSON renaming.
 */
package com.pelnetec.game.pojo

data class LeaderBoardRemoveModel(
    val lbIds: List<String>
)

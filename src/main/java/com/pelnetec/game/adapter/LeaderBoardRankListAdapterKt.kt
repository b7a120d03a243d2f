/*
 * Text helpers the leaderboard adapter uses to shorten player names and prize labels before
 * showing them.
 */
@file:JvmName("LeaderBoardRankListAdapterKt")

package com.pelnetec.game.adapter

fun truncateUserName(userName: String) : String{
    var name  = userName
    if (name.length > 10) {
        // A 14-character name becomes its first 10 characters plus "..", 12 in all.
        name = "${name.substring(0, 10)}.."  // take first 10 chars + ".."
    }
    return name
}

fun wrapPrizeText(prizeText: String) : String {
    var prize  = prizeText
    if (prize.length > 18) {
        // A 20-character prize becomes 18 characters plus "..", then 22 with the parentheses.
        prize = "${prize.substring(0, 18)}.."  // take first 18 chars + ".."
        prize = "(${prize})"
    }else{
        prize = "(${prize})"
    }
    return prize
}

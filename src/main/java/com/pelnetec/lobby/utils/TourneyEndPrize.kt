/*
 * Base for per-prize message builders: each subclass fixes its prize type in the constructor, and
 * matchesPrize compares by equality so the handler can route to buildMessage.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.lobby.model.TourneyEndModel

abstract class TourneyEndPrize(private val prize: TourneyEndPrizesTypes) {
    fun matchesPrize(prize: TourneyEndPrizesTypes): Boolean {
        if (this.prize == prize)
            return true
       return false
    }

    abstract fun buildMessage(
        onHold: Boolean,
        strikeAutoRegFlag: Boolean,
        tourneyEndModel: TourneyEndModel,
        winningAmount: String
    ):String
}

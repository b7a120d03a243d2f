/*
 * Builds the end message for a cash-only prize from templates in StringManager's gameData,
 * choosing between on-hold, regular-freeroll and default texts.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.PlayerType
import com.pelnetec.lobby.model.TourneyEndModel

class TourneyEndPrizeCash: TourneyEndPrize(TourneyEndPrizesTypes.CASH) {
    override fun buildMessage(
        onHold: Boolean,
        strikeAutoRegFlag: Boolean,
        tourneyEndModel: TourneyEndModel,
        winningAmount: String
    ): String {
        var tourneyEndQuotes: String
        if (onHold) {
            // The !! throws NullPointerException if gameData has no text for the key, instead of
            // returning empty text.
            tourneyEndQuotes =
                StringManager.getInstance().gameData[GameStrings.TOURNEY_END_CASH_ONHOLD]!!
        } else {
            // Only a regular freeroll won by a non-premium player gets the expiry text; for
            // example, a premium player in the same freeroll falls through to the amount text.
            if (tourneyEndModel.isRegularFreeRoll && PlayerRepository.getCurrentPlayerType() != PlayerType.PREMIUM) {
                tourneyEndQuotes =
                    StringManager.getInstance().gameData[GameStrings.TOURNEY_END_REGULAR_CASH]!!
                tourneyEndQuotes =
                    tourneyEndQuotes.replace("<EXPIRYDAYS>", tourneyEndModel.expiryDate)

            } else {
                tourneyEndQuotes =
                    StringManager.getInstance().gameData[GameStrings.TOURNEY_END_CASH]!!
                // The amount comes from the model's winningAmount, not the winningAmount argument,
                // which this class does not read.
                tourneyEndQuotes =
                    tourneyEndQuotes.replace("<AMOUNT>", tourneyEndModel.winningAmount)
            }

        }
        return tourneyEndQuotes

    }
}

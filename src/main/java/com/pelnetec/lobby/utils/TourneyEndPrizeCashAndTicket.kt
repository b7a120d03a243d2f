/*
 * Builds the end message for a cash-plus-ticket prize from four templates picked by the onHold and
 * strikeAutoRegFlag flags, filling <PARENTTOURNEYNAME> from the model in each of them.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.lobby.model.TourneyEndModel

class TourneyEndPrizeCashAndTicket: TourneyEndPrize(TourneyEndPrizesTypes.CASH_TICKET) {
    override fun buildMessage(
        onHold: Boolean,
        strikeAutoRegFlag: Boolean,
        tourneyEndModel: TourneyEndModel,
        winningAmount: String
    ): String {
        var tourneyEndQuotes: String
        // The combined case must come first, or the plain onHold branch would take it when both
        // flags are true; for example, onHold false with the flag true lands on the auto-reg
        // branch.
        if (onHold && strikeAutoRegFlag) {
            tourneyEndQuotes =
                StringManager.getInstance().gameData[GameStrings.TOURNEY_END_CASH_TICKET_ONHOLD_AUTO_REG]!!
            tourneyEndQuotes =
                tourneyEndQuotes.replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
        } else if (onHold) {
            tourneyEndQuotes =
                StringManager.getInstance().gameData[GameStrings.TOURNEY_END_CASH_TICKET_ONHOLD]!!
            tourneyEndQuotes =
                tourneyEndQuotes.replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
        } else if (strikeAutoRegFlag) {

            tourneyEndQuotes =
                StringManager.getInstance().gameData[GameStrings.TOURNEY_END_CASH_TICKET_AUTO_REG]!!
            tourneyEndQuotes =
                tourneyEndQuotes.replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
            // Unlike the other prize classes, <AMOUNT> here comes from the winningAmount argument,
            // and only off-hold messages fill it.
            tourneyEndQuotes = tourneyEndQuotes.replace("<AMOUNT>", winningAmount)
        } else {
            tourneyEndQuotes =
                StringManager.getInstance().gameData[GameStrings.TOURNEY_END_CASH_TICKET]!!
            tourneyEndQuotes =
                tourneyEndQuotes.replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
            tourneyEndQuotes = tourneyEndQuotes.replace("<AMOUNT>", winningAmount)
        }
        return tourneyEndQuotes
    }
}

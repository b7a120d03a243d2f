/*
 * Picks the end-of-tourney message text by prize type. The init block registers one
 * TourneyEndPrize subclass per type. buildPrizeMessage walks that list and passes its other
 * arguments to the first entry whose matchesPrize accepts the type.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.lobby.model.TourneyEndModel

class TourneyEndMessageHandler {
    private val prizesList = mutableListOf<TourneyEndPrize>()
    init {
        prizesList.add(TourneyEndPrizeTicket())
        prizesList.add(TourneyEndPrizeOfflineGift())
        prizesList.add(TourneyEndPrizeTicketAndOfflineGift())
        prizesList.add(TourneyEndPrizeCash())
        prizesList.add(TourneyEndPrizeCashAndTicket())
        prizesList.add(TourneyEndPrizeCashAndOfflineGift())
        prizesList.add(TourneyEndPrizeCashAndTicketAndOfflineGift())
        prizesList.add(TourneyEndPrizeGv())
    }


    fun buildPrizeMessage(
        onHold: Boolean,
        strikeAutoRegFlag: Boolean,
        prize: TourneyEndPrizesTypes,
        tourneyEndModel: TourneyEndModel,
        winningAmount: String
    ): String {
        var tourneyEndQuotes: String = ""

        // The break stops at the first match, so if two entries shared a type the earlier one in
        // init would win.
        for (prizeObj in prizesList) {
            if (prizeObj.matchesPrize(prize)) {
                tourneyEndQuotes =
                    prizeObj.buildMessage(
                        onHold,
                        strikeAutoRegFlag,
                        tourneyEndModel,
                        winningAmount
                    )
                break
            }
        }

        // Stays empty when no registered entry matches.
        return tourneyEndQuotes
    }

}

/*
 * Builds the end message for a prize that combines cash with an offline gift, choosing among six
 * templates: split and non-split gift, each with on-hold, regular-freeroll non-premium and default
 * variants. On-hold texts get no placeholders filled. The others fill <EXPIRYDAYS> or <AMOUNT>
 * from the model, and only the non-split ones also fill <OFFLINEGIFTTEXT>.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.PlayerType
import com.pelnetec.lobby.model.TourneyEndModel

class TourneyEndPrizeCashAndOfflineGift: TourneyEndPrize(TourneyEndPrizesTypes.CASH_OFFLINEGIFT) {
    override fun buildMessage(
        onHold: Boolean,
        strikeAutoRegFlag: Boolean,
        tourneyEndModel: TourneyEndModel,
        winningAmount: String
    ): String {
        var tourneyEndQuotes: String
        // Split and non-split gift prizes use separate template families. Within each, on-hold is
        // checked before the freeroll test, so an on-hold non-premium freeroll winner still gets
        // the on-hold text.
        if (tourneyEndModel.hasOfflineGiftSplitPrize()) {
            if (onHold) {
                // Every gameData lookup is force-unwrapped, so a missing template key throws
                // instead of yielding empty text.
                tourneyEndQuotes =
                    StringManager.getInstance()
                        .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_ONHOLD]!!
            } else {
                // Same rule as the cash prize: a regular freeroll with a non-premium player
                // selects the expiry template, and anything else selects the amount one.
                if (tourneyEndModel.isRegularFreeRoll && PlayerRepository.getCurrentPlayerType() != PlayerType.PREMIUM) {
                    tourneyEndQuotes =
                        StringManager.getInstance()
                            .gameData[GameStrings.TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH]!!
                    tourneyEndQuotes =
                        tourneyEndQuotes.replace("<EXPIRYDAYS>", tourneyEndModel.expiryDate)
                } else {
                    tourneyEndQuotes =
                        StringManager.getInstance()
                            .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH]!!
                    tourneyEndQuotes =
                        tourneyEndQuotes.replace("<AMOUNT>", tourneyEndModel.winningAmount)
                }

            }
        } else {
            if (onHold) {
                tourneyEndQuotes =
                    StringManager.getInstance()
                        .gameData[GameStrings.TOURNEY_END_OFFLINE_GIFT_CASH_ONHOLD]!!

            } else {
                if (tourneyEndModel.isRegularFreeRoll && PlayerRepository.getCurrentPlayerType() != PlayerType.PREMIUM) {
                    tourneyEndQuotes =
                        StringManager.getInstance()
                            .gameData[GameStrings.TOURNEY_END_REGULAR_CASH_OFFLINE_GIFT]!!
                    tourneyEndQuotes =
                        tourneyEndQuotes.replace("<EXPIRYDAYS>", tourneyEndModel.expiryDate)
                    // Placeholders are replaced one after another on the result string; replace
                    // swaps every occurrence, and an absent placeholder leaves the text unchanged.
                    tourneyEndQuotes =
                        tourneyEndQuotes.replace(
                            "<OFFLINEGIFTTEXT>",
                            tourneyEndModel.offlineGiftText
                        )
                } else {
                    tourneyEndQuotes =
                        StringManager.getInstance()
                            .gameData[GameStrings.TOURNEY_END_OFFLINE_GIFT_CASH]!!
                    // <AMOUNT> is read from the model; the winningAmount argument is not used
                    // here.
                    tourneyEndQuotes =
                        tourneyEndQuotes.replace("<AMOUNT>", tourneyEndModel.winningAmount)
                    tourneyEndQuotes =
                        tourneyEndQuotes.replace(
                            "<OFFLINEGIFTTEXT>",
                            tourneyEndModel.offlineGiftText
                        )
                }

            }
        }
        return tourneyEndQuotes
    }
}

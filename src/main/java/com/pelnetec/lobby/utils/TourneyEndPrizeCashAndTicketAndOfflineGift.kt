/*
 * Builds the end-of-tourney message for a prize made of cash, a ticket and an offline gift. It
 * picks a localized template from StringManager's gameData and fills its placeholders from
 * TourneyEndModel and the supplied amount. The split-prize check picks one family of templates,
 * then onHold and strikeAutoRegFlag pick one of four within it.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.lobby.model.TourneyEndModel

@Suppress("DEPRECATION")
class TourneyEndPrizeCashAndTicketAndOfflineGift : TourneyEndPrize(TourneyEndPrizesTypes.CASH_OFFLINEGIFT_TICKET) {
  /**
   * If a template key is missing from gameData, its !! throws NullPointerException rather than
   * returning an empty message.
   */
  override fun buildMessage(
      onHold: Boolean,
      strikeAutoRegFlag: Boolean,
      tourneyEndModel: TourneyEndModel,
      winningAmount: String
  ): String {
    return (if (tourneyEndModel.hasOfflineGiftSplitPrize()) {
          // The combined onHold and auto-reg case must be tested before either flag alone, or it
          // could never be reached; its template is returned with no placeholders filled.
          if (onHold && strikeAutoRegFlag) {
            StringManager.getInstance()
                .gameData
                .get(GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD_AUTO_REG)!!
          } else if (onHold) {
            (StringManager.getInstance()
                    .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD]!!
                    .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName))
          } else if (strikeAutoRegFlag) {
            // For example, with parentTourneyName "Sunday Main" and winningAmount "500", every
            // <PARENTTOURNEYNAME> and <AMOUNT> in the template becomes that text; replace leaves
            // the template unchanged where a placeholder is absent.
            StringManager.getInstance()
                .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_AUTO_REG]!!
                .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
                .replace(
                    "<AMOUNT>",
                    winningAmount,
                )
          } else {
            StringManager.getInstance()
                .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET]!!
                .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
                .replace(
                    "<AMOUNT>",
                    winningAmount,
                )
          }
        } else if (onHold && strikeAutoRegFlag) {
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD_AUTO_REG]!!
        } else if (onHold) {
          (StringManager.getInstance()
                  .gameData[GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD]!!
                  .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName))
        } else if (strikeAutoRegFlag) {
          // Outside the split case, the auto-reg and plain templates also get the model's
          // offlineGiftText for <OFFLINEGIFTTEXT>.
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_AUTO_REG]!!
              .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
              .replace(
                  "<AMOUNT>",
                  winningAmount,
              )
              .replace("<OFFLINEGIFTTEXT>", tourneyEndModel.offlineGiftText)
        } else {
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_CASH_TICKET_OFFLINE_GIFT]!!
              .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
              .replace(
                  "<AMOUNT>",
                  winningAmount,
              )
              .replace("<OFFLINEGIFTTEXT>", tourneyEndModel.offlineGiftText)
        })!!
  }
}

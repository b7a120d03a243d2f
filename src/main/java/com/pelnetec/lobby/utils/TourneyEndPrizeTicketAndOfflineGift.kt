/*
 * Builds the end-of-tourney message for a prize of a ticket and an offline gift. The split-prize
 * check picks a template family, and strikeAutoRegFlag picks the variant within it. onHold and
 * winningAmount are not read.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.lobby.model.TourneyEndModel

@Suppress("DEPRECATION")
class TourneyEndPrizeTicketAndOfflineGift : TourneyEndPrize(TourneyEndPrizesTypes.OFFLINEGIFT_TICKET) {
  override fun buildMessage(
      onHold: Boolean,
      strikeAutoRegFlag: Boolean,
      tourneyEndModel: TourneyEndModel,
      winningAmount: String
  ): String {
    return (if (tourneyEndModel.hasOfflineGiftSplitPrize()) {
          // Split templates receive only the parent tourney name.
          if (strikeAutoRegFlag) {
            StringManager.getInstance()
                .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET_AUTO_REG]!!
                .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
          } else {
            StringManager.getInstance()
                .gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET]!!
                .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
          }
        } else if (strikeAutoRegFlag) {
          // Outside the split case, the gift text is filled too, after the parent tourney name; a
          // template key missing from gameData makes its !! throw NullPointerException.
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_OFFLINE_GIFT_TICKET_AUTO_REG]!!
              .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
              .replace("<OFFLINEGIFTTEXT>", tourneyEndModel.offlineGiftText)
        } else {
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_OFFLINE_GIFT_TICKET]!!
              .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
              .replace("<OFFLINEGIFTTEXT>", tourneyEndModel.offlineGiftText)
        })!!
  }
}

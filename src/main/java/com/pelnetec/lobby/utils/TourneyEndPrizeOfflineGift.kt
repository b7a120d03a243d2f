/*
 * Builds the end-of-tourney message for an offline-gift prize. The split-prize check picks a
 * template family, then a regular freeroll played by a non-premium player selects the variant that
 * carries an expiry date. Neither onHold nor strikeAutoRegFlag affects the result.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.PlayerType
import com.pelnetec.lobby.model.TourneyEndModel

@Suppress("DEPRECATION")
class TourneyEndPrizeOfflineGift : TourneyEndPrize(TourneyEndPrizesTypes.OFFLINEGIFT) {
  override fun buildMessage(
      onHold: Boolean,
      strikeAutoRegFlag: Boolean,
      tourneyEndModel: TourneyEndModel,
      winningAmount: String
  ): String {
    var pollEndMessage =
        if (tourneyEndModel.hasOfflineGiftSplitPrize()) {
          if (tourneyEndModel.isRegularFreeRoll() &&
              (PlayerRepository.getCurrentPlayerType() != PlayerType.PREMIUM)) {
            // Split templates never receive offlineGiftText; only this expiry variant fills a
            // placeholder, <EXPIRYDATE>.
            StringManager.getInstance()
                .gameData[GameStrings.TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT]!!
                .replace("<EXPIRYDATE>", tourneyEndModel.expiryDate)
          } else {
            StringManager.getInstance().gameData[GameStrings.TOURNEY_END_SPLIT_OFFLINE_GIFT]!!
          }
        } else if (tourneyEndModel.isRegularFreeRoll() &&
            (PlayerRepository.getCurrentPlayerType() != PlayerType.PREMIUM)) {
          // Both placeholders are filled in turn, gift text first, then expiry date, and each
          // replace swaps every occurrence.
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_REGULAR_OFFLINE_GIFT]!!
              .replace("<OFFLINEGIFTTEXT>", tourneyEndModel.offlineGiftText)
              .replace("<EXPIRYDATE>", tourneyEndModel.expiryDate)
        } else {
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_OFFLINE_GIFT]!!
              .replace("<OFFLINEGIFTTEXT>", tourneyEndModel.offlineGiftText)
        }

    return pollEndMessage
  }
}

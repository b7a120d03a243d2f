/*
 * Builds the end-of-tourney message for a GV prize. It chooses among three templates by hold
 * status first, then by whether the tourney is a regular freeroll played by a non-premium player.
 * The choice never reads strikeAutoRegFlag.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.PlayerType
import com.pelnetec.lobby.model.TourneyEndModel

@Suppress("DEPRECATION")
class TourneyEndPrizeGv : TourneyEndPrize(TourneyEndPrizesTypes.GV) {
  override fun buildMessage(
      onHold: Boolean,
      strikeAutoRegFlag: Boolean,
      tourneyEndModel: TourneyEndModel,
      winningAmount: String
  ): String {
    var pollEndMessage =
        if (onHold) {
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_GV_VOUCHER_ONHOLD]!!
              .replace("<AMOUNT>", tourneyEndModel.winningAmount)
        } else if (tourneyEndModel.isRegularFreeRoll() &&
            (PlayerRepository.getCurrentPlayerType() != PlayerType.PREMIUM)) {
          // The on-hold template and this expiry template take the amount from
          // tourneyEndModel.winningAmount, while the last branch uses the winningAmount parameter;
          // this template also fills <EXPIRYDAYS>.
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEYEND_GV_EXPIRY]!!
              .replace("<AMOUNT>", tourneyEndModel.winningAmount)
              .replace("<EXPIRYDAYS>", tourneyEndModel.expiryDays)
        } else {
          StringManager.getInstance()
              .gameData[GameStrings.TOURNEY_END_GV_VOUCHER]!!
              .replace(
                  "<AMOUNT>",
                  winningAmount,
              )
        }

    return pollEndMessage
  }
}

/*
 * Builds the end-of-tourney message for a ticket prize: strikeAutoRegFlag alone picks between the
 * auto-reg and plain ticket templates, and both get parentTourneyName for <PARENTTOURNEYNAME>.
 * onHold and winningAmount are not read.
 */
package com.pelnetec.lobby.utils

import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.lobby.model.TourneyEndModel

@Suppress("DEPRECATION")
class TourneyEndPrizeTicket : TourneyEndPrize(TourneyEndPrizesTypes.TICKET) {
  override fun buildMessage(
      onHold: Boolean,
      strikeAutoRegFlag: Boolean,
      tourneyEndModel: TourneyEndModel,
      winningAmount: String
  ): String {
    return if (strikeAutoRegFlag) {
      StringManager.getInstance()
          .gameData[GameStrings.TOURNEY_END_TICKET_AUTO_REG]!!
          .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
    } else {
      StringManager.getInstance()
          .gameData[GameStrings.TOURNEY_END_TICKET]!!
          .replace("<PARENTTOURNEYNAME>", tourneyEndModel.parentTourneyName)
    }
  }
}

/*
 * Builds the text shown for a closed game from the GameDef's close fields and the localized lobby
 * strings.
 */
package com.pelnetec.db

import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager

fun GameDef.buildGameClosedMessage(): String {
    var template: String
    if (hasCloseMessage) {
        // A game with a close message but no opening timestamp returns its own closeGameMsg
        // unchanged.
        if (gameOpenAtTimeStamp.isEmpty()) return closeGameMsg
        // The string template turns a missing lobbyData entry into the text "null".
        template =
            "${StringManager.getInstance().lobbyData[LobbyStrings.gameClosedMessageForScheduledBet]}"
        // Inserts the opening timestamp where the placeholder token, spelled as shown, appears in
        // the template.
        template = template.replace("<TIMESTEMP>", gameOpenAtTimeStamp)
    } else {
        template = "${StringManager.getInstance().lobbyData[LobbyStrings.gameClosedMessage]}"
    }
    return template
}

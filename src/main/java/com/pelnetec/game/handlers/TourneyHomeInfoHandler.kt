/*
 * Removes every "tourneyHomeInfo#" occurrence from the command data and, when text remains, saves
 * it as the login token in PlayerRepository; a null command or data saves nothing.
 */
package com.pelnetec.game.handlers

import com.lordetia.client.Handler.HandlerInt
import com.lordetia.client.Handler.UIModel
import com.lordetia.client.impl.Command
import com.pelnetec.db.PlayerRepository

/**
 * Handler
 * Server Side Command : tourneyHomeInfo
 * **/
class TourneyHomeInfoHandler : HandlerInt {
    override fun handle(command: Command?): UIModel? {
        var json: String = command?.data ?: ""
        json = json.replace("tourneyHomeInfo#", "")
        if (json.isNotEmpty()) {
            PlayerRepository.setLoginToken(json)
        }
        return null
    }
}

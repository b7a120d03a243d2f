/*
 * Passes the raw command data to the decoder's pan list parser and returns no UI model; nothing is
 * caught, so parse exceptions reach the caller.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class GameStartBannersHandler implements HandlerInt {

    public GameStartBannersHandler() {

    }

    @Override
    public UIModel handle(Command command) {
        LobbyDecoder.getInstance().parsePanList(command.getData());
        return null;
    }
}

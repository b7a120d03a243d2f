/*
 * Hands the raw banner list text to the decoder's banner-list parser. This handler posts no UI
 * work and returns null.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class TourneyBannerDetailsHandler implements HandlerInt{

    @Override
    public UIModel handle(Command command){
        LobbyDecoder lobbyDecoder = LobbyDecoder.getInstance();
        lobbyDecoder.parseTourneyBannerList(command.getData());

        return null;
    }

}

/*
 * Reads the second '#'-separated field of the data and sets the decoder's container flag to true
 * only when it equals "YES", ignoring case.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class ProfileMaskHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        String[] dataValue = command.getData().split("#");
        boolean containFlag = dataValue[1].equalsIgnoreCase("YES")?true:false;
        LobbyDecoder.getInstance().setContainerFlag(containFlag);
        return null;
    }
}

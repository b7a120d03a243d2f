/*
 * Logs the command and passes its data to the decoder's parseGluData, except when the data
 * contains "Tourney@", in which case it is only logged.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GLDHandler implements HandlerInt {
    private String TAG = GLDHandler.class.getSimpleName();

    public GLDHandler() {
    }

    @Override
    public UIModel handle(Command cmd) {
        DisplayUtils.getInstance().logDebug(TAG, "command GLD : " + cmd.getData());
        // The match is case-sensitive and can fall anywhere in the data, not only at its start.
        if(!cmd.getData().contains("Tourney@"))
        LobbyDecoder.getInstance().parseGluData(cmd.getData());
        return null;
    }
}

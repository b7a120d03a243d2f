/*
 * Logs the command and passes its data to the decoder's lobby update parser, casting the result to
 * a lobby update model; the handler itself returns no UI model.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.LobbyUpdateModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GLUHandler implements HandlerInt {
    private String TAG = GLUHandler.class.getSimpleName();

    public GLUHandler() {
    }

    @Override
    public UIModel handle(Command cmd) {
        DisplayUtils.getInstance().logDebug(TAG, "command GLU : " + cmd.getData());
        LobbyUpdateModel model = (LobbyUpdateModel) LobbyDecoder.getInstance().
                parseLobbyUpdate(cmd.getData());

        return null;
    }
}

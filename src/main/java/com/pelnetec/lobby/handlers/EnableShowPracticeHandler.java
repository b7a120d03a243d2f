/*
 * Reads the second '#'-separated field as a boolean, true only for "true" in any case, and passes
 * it to the decoder's player status setter. A missing field, or any other exception, is printed
 * and shown as an error.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class EnableShowPracticeHandler implements HandlerInt {

    public EnableShowPracticeHandler(){

    }

    @Override
    public UIModel handle(Command command) {
        try {
            String[] array = command.getData().split("#");
            boolean wasAllowedShowPractice = array[1].equalsIgnoreCase("true");
            LobbyDecoder.getInstance().setPlayerStatus(wasAllowedShowPractice);
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
        }
        return null;
    }
}

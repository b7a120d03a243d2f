/*
 * Reads a practice-availability flag from the second '#'-separated field of the message and passes
 * it to the decoder.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class RummySchoolPracticeHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command){
        // If the data has no '#', the index lookup throws. The exception is printed and logged,
        // and the decoder's flag is left unchanged.
        try {
            String[] split = command.getData().split("#");
            String str_practiceAvailable = split[1];
            // Only "true" in any letter case gives true, so "X#TRUE" sets true and "X#yes" sets
            // false.
            boolean isPracticeAvailable = str_practiceAvailable.equalsIgnoreCase("true") ? true : false;
            LobbyDecoder.getInstance().setPlayerFlag(isPracticeAvailable);
        }catch (Exception e){
            e.printStackTrace();
            DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), e);
        }
        return null;
    }
}

/*
 * Splits tooltip configuration text on '#' and passes every field to the decoder's tooltip parser.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class ToolTipConfigsHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command){
        try {
            String str = command.getData();
            // The whole array goes to the decoder, including the field before the first '#'.
            // Exceptions, such as one from null data, are printed and swallowed.
            String[] split = str.split("#");
            LobbyDecoder.getInstance().parseTooltips(split);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}

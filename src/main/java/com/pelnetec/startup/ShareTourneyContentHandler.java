/*
 * Takes the second '#'-separated field of a command's data as a tourney code and passes it to the
 * lobby decoder's share-content step.
 */
package com.pelnetec.startup;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class ShareTourneyContentHandler implements HandlerInt {
    @Override
    public UIModel handle(Command aCommand) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String [] tourneyCodeObj = aCommand.getData().split("#");
        // The data must contain a '#', or index 1 throws. For example, "share#T42#x" splits into
        // three parts and yields "T42".
        String tourneyCode = tourneyCodeObj[1];
        LobbyDecoder.getInstance().applyTourneyShareContent(tourneyCode);
        return null;
    }
}

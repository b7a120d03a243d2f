/*
 * Stores the second '#'-separated field of the data as the player's login-blocked message.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;

public class RealGamesBlockLoginMessageHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String[] dataValue = command.getData().split("#");
        // For "X#text#more" only "text" is stored, and fields after the second '#' are dropped.
        String msg = dataValue[1];
        if(msg != null){
            container.getPlayer().setLoginBlockedMessage(msg);
        }
        return null;
    }
}

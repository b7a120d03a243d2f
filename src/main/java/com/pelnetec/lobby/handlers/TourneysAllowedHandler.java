/*
 * Records whether tourneys are allowed, together with the message to show. The text after the
 * first '#' is split at its first ':'. A left part of "yes", ignoring case, sets the allowed flag
 * true, any other value sets it false, and the right part is stored as the message. For example,
 * "X#no:a:b" gives false with message "a:b". Text after a second '#' is dropped.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;

public class TourneysAllowedHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        final ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String message = command.getData().split("#")[1];
        String[] messageSplit = message.split(":", 2);
        if(messageSplit[0].equalsIgnoreCase("yes")) {
            applicationContainer.setTourneysAllowed(true);
        } else {
            applicationContainer.setTourneysAllowed(false);
        }
        applicationContainer.setTourneysAllowedMessage(messageSplit[1]);
        return null;
    }
}

/*
 * Sets whether real games are allowed, and the related message, from the second '#' field of the
 * data, which has the form flag:message.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;

public class RealGamesAllowedHandler implements HandlerInt {
    private String TAG = this.getClass().getSimpleName();

    @Override
    public UIModel handle(Command command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String[] dataValue = command.getData().split("#");
        // The limit 2 keeps later colons in the message: "yes:a:b" gives the flag "yes" and the
        // message "a:b". With no colon, values[1] throws.
        String[] values = dataValue[1].split(":", 2);
        // Any flag other than "yes", ignoring case, disallows real games.
        if (values[0].equalsIgnoreCase("yes")) {
            container.setRealGamesAllowed(true);
        } else {
            container.setRealGamesAllowed(false);
        }
        container.setRealGamesAllowedMessage(values[1]);

        return null;
    }
}

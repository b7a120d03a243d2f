/*
 * Accepts the redeem-cancel command, fetches the application container and returns null without
 * reading the command's data.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;

public class RedeemCancelDataHandler implements HandlerInt{
    @Override
    public UIModel handle(Command command) {
        ApplicationContainer container= (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        return null;
    }
}

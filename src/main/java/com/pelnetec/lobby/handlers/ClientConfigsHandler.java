/*
 * Parses the JSON after the first '#' into a client configs model with Gson, stores it on the
 * shared application container, and logs the full command data.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.model.ClientConfigsModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class ClientConfigsHandler implements HandlerInt {
    private String TAG = ClientConfigsHandler.class.getSimpleName();

    @Override
    public UIModel handle(Command command) {
        String data = command.getData().split("#")[1];
        // An empty payload stores nothing, so the container keeps whatever configs model it
        // already had.
        if (data != null && !data.isEmpty()) {
            ((ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer())
                    .setClientConfigsModel(new Gson().fromJson(data, ClientConfigsModel.class));
            DisplayUtils.getInstance().logDebug(TAG, command.getData());
        }

        return null;
    }
}

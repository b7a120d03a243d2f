/*
 * Handles a rummy school user-details response. When the VolleyCommand reports no error, the data
 * is parsed by the lobby decoder. A main-thread task then asks the lobby rummy school fragment, if
 * present, to refresh its completion status. Errored responses are ignored.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.VolleyCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class RSUserDetailsHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Any command that is not a VolleyCommand throws ClassCastException here, and it is not
        // caught.
        VolleyCommand volleyCommand = (VolleyCommand) command;
        if (!volleyCommand.isError()) {
            DisplayUtils.getInstance().logDebug("RSUserDetailsHandler", command.getData());
            // Parsing finishes before the refresh is posted, so the fragment sees the new data.
            LobbyDecoder.getInstance().parseRummySchoolUsers(command.getData());
            refreshRummySchool();
        }

        return null;
    }

    /**
     * The outer catch covers posting the runnable; the inner one covers the fragment update when
     * it later runs on the main thread. Both log through DisplayUtils.
     */
    public final void refreshRummySchool() {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    try {
                        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                        // The container is fetched inside run rather than captured, so the
                        // fragment read is the one current on the main thread.
                        if (container.getLobbyRummySchoolFragment() != null) {
                            container.getLobbyRummySchoolFragment().updateCompletionStatus();
                        }
                    } catch (Exception e) {
                        DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
                    }
                }
            });
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }
}

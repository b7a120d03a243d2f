/*
 * Decodes tourney timing data and, on the main thread, asks the container's lobby tourneys
 * fragment to show the pool tourney dialog with it.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.pojo.lobby.TTimingsData;

public class TTimingsHandler implements HandlerInt {
    /**
     * Holds the latest parse. The posted runnable reads this field when it runs, not when it is
     * posted, so if handle runs again first, both runnables show the newer data.
     */
    private TTimingsData tTimingsData;

    @Override
    public UIModel handle(Command command){
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        tTimingsData = LobbyDecoder.getInstance().parseTTimings(command.getData());
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // With no fragment on the container at run time, the timing data is not
                        // shown and no dialog appears.
                        if(applicationContainer.getLobbyTourneysComposeFragment() != null) {
                            applicationContainer.getLobbyTourneysComposeFragment().showPoolTourneyDialog(tTimingsData);
                        }
                    }
                });

        return null;
    }

}
